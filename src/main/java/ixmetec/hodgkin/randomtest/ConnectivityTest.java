/*
 * Places n random points in the unit square, keyed by x and then y, and joins points within the
 * distance Connectivity.maxDistance gives for probability 0.99. It then bisects for the
 * connectivity threshold and prints it beside the model value sqrt(ln n / (pi n)).
 */
package ixmetec.hodgkin.randomtest;

import java.util.Map;
import java.util.TreeMap;

import net.sourceforge.pelretor.datastructures.UAdjListGraph;

public class ConnectivityTest {
    public static void main(String[] args) {
        TreeMap<Double,TreeMap<Double,Integer>> vertices = new TreeMap<Double,TreeMap<Double,Integer>>();
        
        // Create random points
        int n = 10000;
        for (int i = 0; i < n; i++)
        {
            final double x = Math.random();
            final double y = Math.random(); 

            if (!vertices.containsKey(x)) {
                vertices.put(x, new TreeMap<Double,Integer>());
            }
            // Points sharing an x share one inner map, and a repeated (x, y) pair overwrites the
            // earlier index.
            vertices.get(x).put(y,i);
        }
        
        double maxDistance = Connectivity.maxDistance(n, 0.99);
        
        UAdjListGraph g = new UAdjListGraph();
        Map<UAdjListGraph.Edge,Double> lengthMap = g.createEdgeMap();
        Connectivity.createGraph(vertices, maxDistance, g, lengthMap);
        
        double r = Connectivity.findLengthConnecivityThreshold(g, lengthMap, 0.0, maxDistance, g.getEdges().size());
        
        System.out.print("Threshold for connectivity is: ");
        System.out.println(r);
        System.out.print("Model threshold for connectivity is: ");
        System.out.println(Math.sqrt(Math.log(n)/Math.PI/n));
    }
}
