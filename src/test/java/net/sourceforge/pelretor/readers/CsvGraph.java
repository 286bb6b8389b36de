package net.sourceforge.pelretor.readers;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Graph;
import net.sourceforge.pelretor.interfaces.Vertice;

/**
 * Test helper: fills a graph from "start,end" or "start,end,weight" lines with CSVReader, as the
 * programs in net.sourceforge.pelretor.test do, and names its vertices and edges back.
 */
public class CsvGraph<V extends Vertice, E extends Edge> {
	public final Graph<V, E> graph;
	public final Map<V, String> names;
	public final Map<E, Integer> weights;

	public CsvGraph(Graph<V, E> graph, String lines) throws Exception {
		this.graph = graph;
		names = graph.createVerticeMap();
		weights = graph.createEdgeMap();
		CSVReader<V, E> reader = new CSVReader<>(graph);
		reader.joinStartVerticeMap(names, String.class);
		reader.joinEndVerticeMap(names, String.class);
		if (lines.split("\n")[0].split(",").length > 2)
			reader.joinEdgeMap(weights, Integer.class);
		reader.read(new ByteArrayInputStream(lines.getBytes()));
	}

	public V vertex(String name) {
		for (V v : graph.getVertices())
			if (name.equals(names.get(v)))
				return v;
		return null;
	}

	public E edge(String start, String end) {
		return graph.getEdge(vertex(start), vertex(end));
	}

	/** Edges as "start>end", in their order, separated by spaces. */
	public String path(Iterable<E> edges) {
		ArrayList<String> out = new ArrayList<>();
		for (E e : edges)
			out.add(names.get(graph.getStart(e)) + ">" + names.get(graph.getEnd(e)));
		return String.join(" ", out);
	}

	/** Vertex names, sorted and run together. */
	public String set(Collection<V> vertices) {
		ArrayList<String> out = new ArrayList<>();
		for (V v : vertices)
			out.add(names.get(v));
		Collections.sort(out);
		return String.join("", out);
	}
}
