/*
 * Loads a weighted triangle from inline CSV, builds a minimum spanning tree with Prim and passes
 * both graph and tree to TravellingSalesman.MinSpanningTreeHeuristic; nothing is printed here.
 */
package net.sourceforge.pelretor.test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sourceforge.pelretor.algorithms.MinSpanningTree;
import net.sourceforge.pelretor.algorithms.TravellingSalesman;
import net.sourceforge.pelretor.algorithms.interfaces.SpanningTree;
import net.sourceforge.pelretor.datastructures.UAdjListGraph;
import net.sourceforge.pelretor.readers.CSVReader;

public class TravellingSalesmanTest {

    public static void main(String[] args) {
        String graphString = "a,b,1\nb,c,1\nc,a,1";
        ByteArrayInputStream is = new ByteArrayInputStream(graphString.getBytes());
        UAdjListGraph g = new UAdjListGraph();
        Map<UAdjListGraph.Vertice, String> nameIdMap = g.createVerticeMap();
        Map<UAdjListGraph.Edge, Integer> weightMap = g.createEdgeMap();
        CSVReader<UAdjListGraph.Vertice, UAdjListGraph.Edge> reader = new CSVReader<>(g);

        reader.joinStartVerticeMap(nameIdMap, String.class);
        reader.joinEndVerticeMap(nameIdMap, String.class);
        // The third value on each line is joined to weightMap as Integer before read, the map Prim
        // then uses.
        reader.joinEdgeMap(weightMap, Integer.class);

        try {
            reader.read(is);
        } catch (IOException | InstantiationException | IllegalAccessException ex) {
            Logger.getLogger(TravellingSalesmanTest.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Prim takes the weights read above; with all three weights 1, any two-edge tree is
        // minimal.
        SpanningTree<UAdjListGraph.Vertice, UAdjListGraph.Edge> s = MinSpanningTree.Prim(g, weightMap);

        // Any result of the heuristic is not kept.
        TravellingSalesman.MinSpanningTreeHeuristic(g, s);

    }

}
