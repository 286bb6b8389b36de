/*
 * Loads an edge list into a BiAdjListGraph, runs StronglyConnectedComponents.Tarjan and prints
 * every part of the returned partition on its own line as names after a dash.
 */
package net.sourceforge.pelretor.test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sourceforge.pelretor.algorithms.StronglyConnectedComponents;
import net.sourceforge.pelretor.algorithms.interfaces.Partition;
import net.sourceforge.pelretor.datastructures.BiAdjListGraph;
import net.sourceforge.pelretor.readers.CSVReader;

public class StronglyConnectedComponentsTest {

    public static void main(String[] args) {
        // a,b then b,e then e,a close a loop; f,g and g,f, c,d and d,c, and d,h and h,d appear in
        // both orders, while b,f, e,f, b,c, c,g and h,g appear in one order only.
        String graphString = "a,b\nb,e\ne,a\nb,f\ne,f\nb,c\nf,g\ng,f\nc,g\nh,g\nc,d\nd,c\nd,h\nh,d";
        ByteArrayInputStream is = new ByteArrayInputStream(graphString.getBytes());
        BiAdjListGraph g = new BiAdjListGraph();
        Map<BiAdjListGraph.Vertice, String> nameIdMap = g.createVerticeMap();
        CSVReader reader = new CSVReader<>(g);

        reader.joinStartVerticeMap(nameIdMap, String.class);
        reader.joinEndVerticeMap(nameIdMap, String.class);

        try {
            reader.read(is);
        } catch (IOException | InstantiationException | IllegalAccessException ex) {
            Logger.getLogger(StronglyConnectedComponentsTest.class.getName()).log(Level.SEVERE, null, ex);
        }

        Partition<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> partition = StronglyConnectedComponents.Tarjan(g);

        // Each part starts a fresh line with " -", and its names follow separated by spaces.
        for (Collection<BiAdjListGraph.Vertice> c : partition.getPartitions()) {
            System.out.print(" -");
            for (BiAdjListGraph.Vertice v : c) {
                System.out.print(" ");
                System.out.print(nameIdMap.get(v));
            }
            System.out.println();
        }
    }
}
