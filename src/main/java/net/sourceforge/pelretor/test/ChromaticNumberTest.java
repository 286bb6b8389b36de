/*
 * Loads a fixed six-vertex graph from inline CSV text into a UAdjListGraph and passes it to
 * ChromaticNumber.MinDegreeHeuristic; no output is printed here.
 */
package net.sourceforge.pelretor.test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sourceforge.pelretor.algorithms.ChromaticNumber;
import net.sourceforge.pelretor.datastructures.UAdjListGraph;
import net.sourceforge.pelretor.readers.CSVReader;

public class ChromaticNumberTest {

    public static void main(String[] args) {
        // The first six pairs form the ring a-b-c-d-E-f, and the last six join each vertex to the
        // one two steps along, so every vertex has four neighbours.
        String graphString = "a,b\nb,c\nc,d\nd,E\nE,f\nf,a\na,c\nb,d\nc,E\nd,f\nE,a\nf,b";
        ByteArrayInputStream is = new ByteArrayInputStream(graphString.getBytes());
        UAdjListGraph g = new UAdjListGraph();
        Map<UAdjListGraph.Vertice, String> nameIdMap = g.createVerticeMap();
        CSVReader reader = new CSVReader<>(g);

        reader.joinStartVerticeMap(nameIdMap, String.class);
        reader.joinEndVerticeMap(nameIdMap, String.class);

        try {
            reader.read(is);
        } catch (IOException | InstantiationException | IllegalAccessException ex) {
            Logger.getLogger(ChromaticNumberTest.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Any result of the call is not kept.
        ChromaticNumber.MinDegreeHeuristic(g);

    }
}
