/*
 * Stores a directed graph as one successor list per vertex, where entry k of the outer list holds
 * the target indexes of vertex k's outgoing edges in insertion order. Vertex and edge objects are
 * built on demand: a vertex is just its index, and an edge is its start index plus its position in
 * that start's list, with the end read back from the list. Vertex and edge maps handed out by this
 * graph are registered, and each new vertex or edge is pushed to them so their slots stay aligned
 * with the lists. Vertex and edge removal are unsupported, so vertex indexes stay dense from 0 to
 * n-1.
 */
package net.sourceforge.pelretor.datastructures;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import net.sourceforge.pelretor.datastructures.adjlist.AbstractAdjListGraph;
import net.sourceforge.pelretor.datastructures.adjlist.AdjEdge;
import net.sourceforge.pelretor.datastructures.adjlist.AdjEdgeMap;
import net.sourceforge.pelretor.datastructures.adjlist.AdjEdgeSet;
import net.sourceforge.pelretor.datastructures.adjlist.AdjNeighbourSet;
import net.sourceforge.pelretor.datastructures.adjlist.AdjVertice;
import net.sourceforge.pelretor.datastructures.adjlist.AdjVerticeMap;
import net.sourceforge.pelretor.datastructures.adjlist.AdjVerticeSet;
import net.sourceforge.pelretor.datastructures.util.WeakHashSet;

/**
 * Calling the methods given in ConstGraph :).
 * Key Ideas: Adjacency list, each list stores (to) indexes
 * @see ConstGraph
 * @see Graph
 */
public class AdjListGraph extends AbstractAdjListGraph<AdjListGraph, AdjListGraph.Vertice, AdjListGraph.Edge> {
    /**
     * A vertex handle that carries only its index into _adjList; getVertice builds a fresh one on
     * each call.
     */
    public class Vertice extends AdjVertice<AdjListGraph, Vertice, Edge> {

        public Vertice(int index) {
            super(index);
        }
        
    }

    /**
     * An edge handle holding the start vertex index and the position of the target within that
     * vertex's successor list.
     */
    public class Edge extends AdjEdge<AdjListGraph, Vertice, Edge> {

        private Edge(int index, int adjIndex) {
            super(index, adjIndex);
        }
        
    }

    @Override
    public final Set<Edge> getSuccessors(final Vertice v) {
        // Returns a view over v's successor list; wrapEdge turns each (start, position) pair into
        // an Edge of this graph.
        return new AdjNeighbourSet(this, v.getIndex(), _adjList) {
            @Override
            public AdjEdge wrapEdge(int index, int adjIndex) {
                return new Edge(index, adjIndex);
            }
        };
    }

    @Override
    public final Set<Vertice> getVertices() {
        return new AdjVerticeSet<>(this, _adjList);
    }

    @Override
    public final Set<Edge> getEdges() {
        return new AdjEdgeSet<>(this, _adjList);
    }

    @Override
    public Edge getEdge(Vertice start, Vertice end) {
        // indexOf returns the first matching position, so with parallel edges the earliest one
        // added is returned; -1 means there is no edge.
        int adjIndex = _adjList.get(start.getIndex())
                            .indexOf(end.getIndex());
        if (adjIndex == -1) {
            return null;
        }
        return getEdge(start.getIndex(), adjIndex);
    }

    @Override
    public <T> Map<Vertice, T> createVerticeMap() {
        // Sized to the current vertex count and registered so that createVertice can grow it
        // later.
        AdjVerticeMap map = new AdjVerticeMap<>(this);
        map.resize(_adjList.size());
        _verticeMaps.add(map);
        return map;
    }

    @Override
    public <T> Map<Edge, T> createEdgeMap() {
        AdjEdgeMap map = new AdjEdgeMap<>(this);
        map.resize(_adjList.size());
        // Each vertex slot is registered and sized to that vertex's out-degree, so every existing
        // edge already has a slot in the map.
        for (Vertice v: getVertices()) {
            map.verticeAdded(v.getIndex());
            map.edgeResize(v.getIndex(), getSuccessors(v).size());
        }
        _edgeMaps.add(map);
        return map;
    }

    @Override
    public Vertice createVertice() {
        // Indexes stay dense because vertices are never removed, so the new vertex takes the next
        // index, e.g. 3 when there are already 3 vertices.
        int index = _adjList.size();
        _adjList.add(new ArrayList<Integer>());
        for (AdjVerticeMap map: _verticeMaps) {
            map.resize(_adjList.size());
            map.verticeAdded(index);
        }
        for (AdjEdgeMap map: _edgeMaps) {
            map.resize(_adjList.size());
            map.verticeAdded(index);
        }
        return getVertice(index);
    }

    @Override
    public void removeVertice(Vertice v) {
        throw new UnsupportedOperationException("Not supported yet.");
        
    }

    @Override
    public Edge createEdge(Vertice start, Vertice end) {
        // Appending keeps earlier positions stable, so the new edge is at the list's last
        // position; the maps learn of it before the handle is built.
        _adjList.get(start.getIndex()).add(end.getIndex());
        for (AdjEdgeMap map: _edgeMaps) {
            map.edgeAdded(start.getIndex());
        }
        _numEdges++;
        return getEdge(start.getIndex(), _adjList.get(start.getIndex()).size()-1);
    }

    @Override
    public void removeEdge(Edge e) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    
    @Override
    public int getNumVertices() {
        return _adjList.size();
    }

    @Override
    public int getNumEdges() {
        return _numEdges;
    }

    @Override
    public Vertice getVertice(int index) {
        return new Vertice(index);
    }

    @Override
    public Edge getEdge(int index, int adjIndex) {
        return new Edge(index, adjIndex);
    }

    @Override
    public Vertice getStart(Edge e) {
        return getVertice(e.getIndex());
    }

    @Override
    public Vertice getEnd(Edge e) {
        return getVertice(_adjList.get(e.getIndex()).get(e.getAdjIndex()));
    }
    /**
     * Counts createEdge calls; nothing lowers it because removal is unsupported.
     */
    private int _numEdges = 0;
    /**
     * Entry k is vertex k's successor list, holding target indexes in insertion order.
     */
    private ArrayList<ArrayList<Integer>> _adjList = new ArrayList<ArrayList<Integer>>();
    private WeakHashSet<AdjVerticeMap> _verticeMaps = new WeakHashSet<AdjVerticeMap>();
    private WeakHashSet<AdjEdgeMap> _edgeMaps = new WeakHashSet<AdjEdgeMap>();
}
