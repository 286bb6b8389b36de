/*
 * Reads a weighted triangle from inline CSV, runs MinSpanningTree.Prim with the weights and prints
 * each chosen edge as its two end names joined by a bar.
 */
package net.sourceforge.pelretor.test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sourceforge.pelretor.algorithms.MinSpanningTree;
import net.sourceforge.pelretor.algorithms.interfaces.SpanningTree;
import net.sourceforge.pelretor.datastructures.UAdjListGraph;
import net.sourceforge.pelretor.readers.CSVReader;

public class SpanningTreeTest {

    public static void main(String[] args) {
        // The third value on each line is the edge weight; all three edges weigh 1, so any two of
        // them make a minimum spanning tree of the three vertices.
        String graphString = "a,b,1\nb,c,1\nc,a,1";
        ByteArrayInputStream is = new ByteArrayInputStream(graphString.getBytes());
        UAdjListGraph g = new UAdjListGraph();
        Map<UAdjListGraph.Vertice, String> nameIdMap = g.createVerticeMap();
        Map<UAdjListGraph.Edge, Integer> weightMap = g.createEdgeMap();
        CSVReader<UAdjListGraph.Vertice, UAdjListGraph.Edge> reader = new CSVReader<>(g);

        reader.joinStartVerticeMap(nameIdMap, String.class);
        reader.joinEndVerticeMap(nameIdMap, String.class);
        // Integer.class goes with weightMap, the same map later handed to Prim.
        reader.joinEdgeMap(weightMap, Integer.class);

        try {
            reader.read(is);
        } catch (IOException | InstantiationException | IllegalAccessException ex) {
            Logger.getLogger(SpanningTreeTest.class.getName()).log(Level.SEVERE, null, ex);
        }

        SpanningTree<UAdjListGraph.Vertice, UAdjListGraph.Edge> s = MinSpanningTree.Prim(g, weightMap);

        for (UAdjListGraph.Edge e : s.getEdges()) {
            System.out.print(nameIdMap.get(g.getStart(e)));
            System.out.print("|");
            System.out.print(nameIdMap.get(g.getEnd(e)));
            System.out.println();
        }
    }

}
