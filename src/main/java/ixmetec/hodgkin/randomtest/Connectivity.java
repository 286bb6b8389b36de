package ixmetec.hodgkin.randomtest;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.sourceforge.pelretor.algorithms.ConnectedComponents;
import net.sourceforge.pelretor.algorithms.interfaces.Partition;
import net.sourceforge.pelretor.interfaces.ConstGraph;
import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Graph;
import net.sourceforge.pelretor.interfaces.UndirectedGraph;
import net.sourceforge.pelretor.interfaces.Vertice;
import net.sourceforge.pelretor.util.graph.SubUGraphView;

public class Connectivity {
	/**
	 * points maps x to (y to point number), which lets both axes be range-searched. Only points
	 * within distance of another point get a vertex. The result maps point numbers to vertices.
	 */
	public static <G extends Graph<V,E> & UndirectedGraph<V, E>, V extends Vertice, E extends Edge> 
	HashMap<Integer, V> createGraph(TreeMap<Double,TreeMap<Double,Integer>> points, double distance, G graph, Map<E, Double> lengthMap)
	{
		HashMap<Integer, V> vertices = new HashMap<Integer, V>();
		
		for (Map.Entry<Double,TreeMap<Double,Integer>> xEntry1 : points.entrySet())
		{
			double posX1 = xEntry1.getKey();
			
			for (Map.Entry<Double,Integer> yEntry1 : xEntry1.getValue().entrySet())
			{
				double posY1 = yEntry1.getKey();
				int verticeNum1 = yEntry1.getValue();
				
				// subMap includes its lower bound and excludes its upper bound. The square window
				// narrows candidates before the exact Euclidean test.
				for (Map.Entry<Double,TreeMap<Double,Integer>> xEntry2 : points.subMap(posX1 - distance, posX1 + distance).entrySet())
				{
					double posX2 = xEntry2.getKey();
					
					for (Map.Entry<Double,Integer> yEntry2 : xEntry2.getValue().subMap(posY1 - distance, posY1 + distance).entrySet())
					{
						double posY2 = yEntry2.getKey();
						int verticeNum2 = yEntry2.getValue();
						
						// Both loops might hit the same pair of points twice, and each point meets itself
						if (verticeNum1 <= verticeNum2)
							continue;
						
						// Have we found an intersection?
						double length = Math.sqrt(Math.pow(posX1 - posX2, 2) + Math.pow(posY1 - posY2, 2));
						if (length > distance)
							continue;

						// Do we already have a vertice for that node?
						if (!vertices.containsKey(verticeNum1))
							vertices.put(verticeNum1, graph.createVertice());
						if (!vertices.containsKey(verticeNum2))
							vertices.put(verticeNum2, graph.createVertice());
						
						V v1 = vertices.get(verticeNum1);
						V v2 = vertices.get(verticeNum2);

						E e = graph.createEdge(v1, v2);
						lengthMap.put(e, length);
					}
				}
			}
		}
		
		return vertices;
	}
	
	/**
	 * Bisects [minLength, maxLength] for the smallest edge length that leaves the graph connected.
	 * numEdges is the subgraph edge count from the previous step.
	 */
	public static <G extends ConstGraph<V, E> & UndirectedGraph<V, E>, V extends Vertice, E extends Edge> 
	double findLengthConnecivityThreshold(G graph, final Map<E, Double> lengthMap, 
			double minLength, double maxLength, int numEdges)
	{
		final double midLength = (minLength + maxLength) / 2;
		
		SubUGraphView<G,V,E> subGraph = new SubUGraphView<G,V,E>(graph) {
			@Override
			public boolean evaluate(Vertice v) {
				return true;
			}
			
			@Override
			public boolean evaluate(Edge e) {
				// Only edges strictly shorter than midLength are kept.
				return lengthMap.get(e) < midLength;
			}
		};
		
		// Check connectivity
		Partition partition = ConnectedComponents.HopcroftTarjan(subGraph);
		
		// An unchanged edge count means no edge length falls between the previous midpoint and
		// this one. On a connected graph bisecting further cannot change the answer; a disconnected
		// one still has its threshold above midLength. A midLength equal to minLength leaves
		// nothing to bisect.
		if ((subGraph.getEdges().size() == numEdges && partition.getPartitions().size() == 1)
				|| midLength == minLength)
		{
			// It's not possible to find a threshold length (it must be above/including minLength,
			//  but it can't be a real value)
			return minLength;
		}
		
		if (partition.getPartitions().size() == 1)
		{
			// The threshold must be below midLength
			return findLengthConnecivityThreshold(graph, lengthMap, minLength, midLength, 
					subGraph.getEdges().size());
		}
		
		// The threshold must be at least midLength
		return findLengthConnecivityThreshold(graph, lengthMap, midLength, maxLength, 
				subGraph.getEdges().size());
	}
	
	/**
     * Returns the maximum distance between vertices to 
     * create a connected graph on n vertices with probability at least p.
     * 
     * @param n The number of vertices
     * @param p The probability that the random geometric graph is connected
     * @return The distance between two vertices in the range [0,1]
     */
    public static double maxDistance(int n, double p)
    {
        return Math.sqrt(-Math.log(Math.log(1/p)/n)/n) / Math.sqrt(Math.PI);
    }
}
