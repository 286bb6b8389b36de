/*
 * Merges two vertices of a directed graph into one new vertex, rebuilding every edge that touched
 * either of them and reporting each step to a visitor so callers can carry data across. Successor
 * edges are handled first and predecessor edges second. On each side, every neighbour is keyed to
 * its edge, and each neighbour then gets exactly one new edge: through joinEdge if both vertices
 * reached it, or through singleEdge if only one did. Edges running between v1 and v2, and
 * self-loops, become innerEdge events and get no new edge. The visitor's joinVertice is called
 * before the two old vertices are removed.
 */
package net.sourceforge.pelretor.util;

import java.util.HashMap;
import java.util.HashSet;

import net.sourceforge.pelretor.interfaces.BidirectionalGraph;
import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Graph;
import net.sourceforge.pelretor.interfaces.Vertice;

public class Join{
	public static< V extends Vertice, E extends Edge, G extends BidirectionalGraph<V,E> & Graph<V, E>  >
	V JoinVertices(G graph, V v1, V v2, JoinVerticeVisitor joinVisitor){
		// The new vertex is created first because every new edge below has it as one of its ends.
		V joinedVertice = graph.createVertice();

		//find joined successors
		HashMap<V,E> succ1 = new HashMap<V,E>();
		{
            // Keyed by the far end, so if v1 has parallel edges to one neighbour, only the last
            // edge that getSuccessors yields stays in the map.
            for(E e: graph.getSuccessors(v1))
            	succ1.put(graph.getEnd(e), e);
            // An edge v1 to v2 would become a loop on the merged vertex, so it is reported as
            // inner and dropped before the neighbour sets are compared.
            if(succ1.containsKey(v2)){
            	joinVisitor.innerEdge(succ1.get(v2));
            	succ1.remove(v2);
            }
            // A self-loop is inner to the merged vertex as well.
            if(succ1.containsKey(v1)){
            	joinVisitor.innerEdge(succ1.get(v1));
            	succ1.remove(v1);
            }
		}
		HashMap<V,E> succ2 = new HashMap<V,E>();
		{
            for(E e: graph.getSuccessors(v2))
            	succ2.put(graph.getEnd(e), e);
            if(succ2.containsKey(v1)){
            	joinVisitor.innerEdge(succ2.get(v1));
            	succ2.remove(v1);
            }
            if(succ2.containsKey(v2)){
            	joinVisitor.innerEdge(succ2.get(v2));
            	succ2.remove(v2);
            }
		}
		// Neighbours shared by both maps: with v1 to {a, b} and v2 to {b, c}, only b is here, and
		// its two edges become one joined edge.
		HashSet<V> joinedSucc = new HashSet<V>();
		{
			joinedSucc.addAll(succ1.keySet());
			joinedSucc.retainAll(succ2.keySet());
			for(V v: joinedSucc ){
				E e1 = succ1.get(v);
				E e2 = succ2.get(v);
		    	E joinedEdge = graph.createEdge(joinedVertice, v);
		    	joinVisitor.joinEdge(e1, e2, joinedEdge);
			}
		}
		// Neighbours reached only from v1; in the example above that is a, whose edge is moved to
		// the new vertex one-for-one.
		HashSet<V> singleSucc1 = new HashSet<V>();
		{
			singleSucc1.addAll(succ1.keySet());
			singleSucc1.removeAll(succ2.keySet());
			for( V v: singleSucc1 ){
		    	E joinedEdge = graph.createEdge(joinedVertice, v);
		    	E e = succ1.get(v);
		    	joinVisitor.singleEdge(e, joinedEdge);
			}
		}
		HashSet<V> singleSucc2 = new HashSet<V>();
		{
			singleSucc2.addAll(succ2.keySet());
			singleSucc2.removeAll(succ1.keySet());
			for( V v: singleSucc2 ){
		    	E joinedEdge = graph.createEdge(joinedVertice, v);
		    	E e = succ2.get(v);
		    	joinVisitor.singleEdge(e, joinedEdge);
			}
		}
		
		//find joined predecessors
		HashMap<V,E> pred1 = new HashMap<V,E>();
		{
            for(E e: graph.getPredecessors(v1))
            	pred1.put(graph.getStart(e), e);
           // Edges between v1 and v2, and self-loops, were already reported as inner edges in the
           // successor pass, so here they are only dropped, not reported twice.
           pred1.remove(v2);
           pred1.remove(v1);
		}
		HashMap<V,E> pred2 = new HashMap<V,E>();
		{
            for(E e: graph.getPredecessors(v2))
            	pred2.put(graph.getStart(e), e);
           pred2.remove(v1);
           pred2.remove(v2);
		}
		HashSet<V> joinedPred = new HashSet<V>();
		{
			joinedPred.addAll(pred1.keySet());
			joinedPred.retainAll(pred2.keySet());
			for( V v: joinedPred ){
				E e1 = pred1.get(v);
				E e2 = pred2.get(v);
		    	// On the predecessor side the new edge runs from the neighbour into the merged
		    	// vertex, the reverse of the successor pass.
		    	E joinedEdge = graph.createEdge(v, joinedVertice);
		    	joinVisitor.joinEdge(e1, e2, joinedEdge);
			}
		}
		HashSet<V> singlePred1 = new HashSet<V>();
		{
			singlePred1.addAll(pred1.keySet());
			singlePred1.removeAll(pred2.keySet());
			for( V v: singlePred1 ){
		    	E joinedEdge = graph.createEdge(v, joinedVertice);
		    	E e = pred1.get(v);
		    	joinVisitor.singleEdge(e, joinedEdge);
			}
		}
		HashSet<V> singlePred2 = new HashSet<V>();
		{
			singlePred2.addAll(pred2.keySet());
			singlePred2.removeAll(pred1.keySet());
			for( V v: singlePred2 ){
		    	E joinedEdge = graph.createEdge(v, joinedVertice);
		    	E e = pred2.get(v);
		    	joinVisitor.singleEdge(e, joinedEdge);
			}
		}
		// Called while v1 and v2 still exist, so the visitor can read them before removeVertice
		// deletes them.
		joinVisitor.joinVertice(v1, v2, joinedVertice);
		graph.removeVertice(v1);
		graph.removeVertice(v2);
		return joinedVertice;
	}
}
