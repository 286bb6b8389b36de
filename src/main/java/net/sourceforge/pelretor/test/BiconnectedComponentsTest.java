/*
 * Builds an undirected graph from an inline comma-separated edge list, runs
 * BiconnectedComponents.HopcroftTarjan on it and prints each component's vertex names, then the
 * names of vertices reported in more than one component.
 */
package net.sourceforge.pelretor.test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sourceforge.pelretor.algorithms.BiconnectedComponents;
import net.sourceforge.pelretor.algorithms.interfaces.BiconnectedPartion;
import net.sourceforge.pelretor.datastructures.UAdjListGraph;
import net.sourceforge.pelretor.readers.CSVReader;

public class BiconnectedComponentsTest {

    public static void main(String[] args) {
        // Each line is one pair of names; d links the cycle a-b-d-c to the chain E-f-g, and l
        // links k to the triangle l-n-m.
        String graphString = "a,b\na,c\nb,d\nd,c\nd,E\nE,f\nf,g\ng,h\ng,i\ni,j\ni,k\nk,l\nn,l\nn,m\nm,l";
        ByteArrayInputStream is = new ByteArrayInputStream(graphString.getBytes());
        UAdjListGraph g = new UAdjListGraph();
        Map<UAdjListGraph.Vertice, String> nameIdMap = g.createVerticeMap();
        CSVReader reader = new CSVReader<>(g);

        // Both calls receive the same nameIdMap, so names from either column land in the one map
        // that the printing loops read back.
        reader.joinStartVerticeMap(nameIdMap, String.class);
        reader.joinEndVerticeMap(nameIdMap, String.class);

        try {
            reader.read(is);
        } catch (IOException | InstantiationException | IllegalAccessException ex) {
            Logger.getLogger(BiconnectedComponentsTest.class.getName()).log(Level.SEVERE, null, ex);
        }

        BiconnectedPartion<UAdjListGraph.Vertice, UAdjListGraph.Edge> partition = BiconnectedComponents.HopcroftTarjan(g);

        for (Collection<UAdjListGraph.Vertice> c : partition.getComponents()) {
            System.out.print(" -");
            for (UAdjListGraph.Vertice v : c) {
                System.out.print(" ");
                System.out.print(nameIdMap.get(v));
            }
            System.out.println();
        }

        System.out.print("Cut vertices are:");
        for (UAdjListGraph.Vertice v : g.getVertices()) {
            // Matching names print back to back with no separator and no closing newline.
            if (partition.getComponentsOf(v).size() > 1) {
                System.out.print(nameIdMap.get(v));
            }
        }

    }

}
