/*
 * Serializes a graph as GML text: one outer graph block holding a node block for each vertex and
 * then an edge block for each edge. Vertices get ids 0, 1, 2 and so on, in the order getVertices
 * yields them, and edges name their endpoints by those ids. Attribute maps registered before write
 * add one line per element that has a key in that map, in registration order, with the value
 * passed through escape. Text is encoded with the platform default charset.
 */
package net.sourceforge.pelretor.writers;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Graph;
import net.sourceforge.pelretor.interfaces.Vertice;

/**
 * Generate graph in GML format.
 */
public class GMLWriter<V extends Vertice, E extends Edge> implements Writer {
    /**
     * The graph is only read, and only during write.
     */
    private final Graph<V, E> _graph;

    private class VerticeMapWriter<T> {
        private final Map<V, T> _map;

        /**
         * The map is kept by reference, so entries added after joining still appear in a later
         * write.
         */
        public VerticeMapWriter(Map<V, T> map) {
            _map = map;
        }

        public boolean hasValue(V v) {
            return _map.containsKey(v);
        }

        public String write(V v) {
            return escape(_map.get(v));
        }
    }

  private class EdgeMapWriter<T> {
    private final Map<E, T> _map;

    public EdgeMapWriter(Map<E, T> map) {
      _map = map;
    }

    public boolean hasValue(E e) {
      return _map.containsKey(e);
    }

    public String write(E e) {
      return escape(_map.get(e));
    }
  }

    /**
     * A value that would not read back as one word, such as text with a space or a bracket, is
     * written as a quoted string with '"' and '\' escaped; other values are written bare.
     */
    private static String escape(Object value) {
        // A key mapped to null passes hasValue, and toString then throws NullPointerException.
        String s = value.toString();
        // For example, 42 and abc are written bare, while a b, the empty string and x"y are
        // quoted.
        if (!s.isEmpty() && !Pattern.compile("[\\s\\[\\]\"\\\\]").matcher(s).find())
            return s;
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
        // not doubled again.
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private class WriterPair<T> {
        String attributeName;
        T writer;

        public WriterPair(String attributeName, T writer) {
            this.attributeName = attributeName;
            this.writer = writer;
        }
    }

    /**
     * Constructor
     */
    public GMLWriter(Graph<V, E> graph) {
        _graph = graph;
    }

    /**
     * Write the graph to the OutputStream.
     */
    @Override
    public void write(OutputStream os) throws IOException {
        os.write("graph [\n".getBytes());
        // Ids must be recorded here because edge lines look them up.
        Map<V, Integer> idMap = _graph.createVerticeMap();
        int index = 0;
        for (V v : _graph.getVertices()) {
            idMap.put(v, index);
            os.write("\tnode [\n".getBytes());
            os.write(("\t\tid " + index + "\n").getBytes());
            // Attribute lines follow the id line in the order the maps were joined.
            for (WriterPair<VerticeMapWriter> entry : _verticeMapWriters) {
                if (entry.writer.hasValue(v)) {
                    os.write(("\t\t" + entry.attributeName + " " + entry.writer.write(v) + "\n").getBytes());
                }
            }
            os.write("\t]\n".getBytes());
            index++;
        }

        // Edges come after all nodes, so every vertex from getVertices already has an id.
        for (E e : _graph.getEdges()) {
            os.write("\tedge [\n".getBytes());
            // An endpoint not listed by getVertices has no id, and toString on its null lookup
            // throws NullPointerException.
            os.write(("\t\tsource " + idMap.get(_graph.getStart(e)).toString() + "\n").getBytes());
            os.write(("\t\ttarget " + idMap.get(_graph.getEnd(e)).toString() + "\n").getBytes());

            for (WriterPair<EdgeMapWriter> entry : _edgeMapWriters) {
              if (entry.writer.hasValue(e)) {
                os.write(("\t\t" + entry.attributeName + " " + entry.writer.write(e) + "\n").getBytes());
              }
            }
            os.write("\t]\n".getBytes());
        }
        // The closing bracket has no trailing newline.
        os.write("]".getBytes());
    }

    /**
     * Write additional attribute for vertice.
     */
    public <T> void joinVerticeMap(String attributeName, Map<V, T> map) {
        // Joining the same attribute name twice writes that attribute twice for each shared key.
        _verticeMapWriters.add(new WriterPair(attributeName, new VerticeMapWriter<T>(map)));
    }

  /**
   * Write additional attribute for edge.
   */
  public <T> void joinEdgeMap(String attributeName, Map<E, T> map) {
    _edgeMapWriters.add(new WriterPair(attributeName, new EdgeMapWriter<T>(map)));
  }

    private ArrayList<WriterPair<VerticeMapWriter> > _verticeMapWriters = new ArrayList<WriterPair<VerticeMapWriter>>();
    private ArrayList<WriterPair<EdgeMapWriter> > _edgeMapWriters = new ArrayList<WriterPair<EdgeMapWriter>>();
}
