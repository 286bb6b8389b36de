/*
 * Keeps an undirected graph as adjacency lists in which each edge appears twice, once in each
 * endpoint's list, so successors, predecessors and neighbours are the same view. An edge handle is
 * a (vertex, position) pair taken from either side, and equality and hashing compare the unordered
 * endpoint pair so both copies match. Removing a vertex nulls its slot and returns its index to a
 * min-queue for reuse, and trailing null slots are trimmed. _numEdges counts edges, not list
 * entries, and the registered vertex and undirected edge maps are told of changes to both endpoint
 * lists.
 */
package net.sourceforge.pelretor.datastructures;

import java.util.ArrayList;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

import net.sourceforge.pelretor.datastructures.adjlist.AbstractAdjListGraph;
import net.sourceforge.pelretor.datastructures.adjlist.AdjEdge;
import net.sourceforge.pelretor.datastructures.adjlist.AdjUndirectedEdgeMap;
import net.sourceforge.pelretor.datastructures.adjlist.AdjUndirectedEdgeSet;
import net.sourceforge.pelretor.datastructures.adjlist.AdjUndirectedNeighbourSet;
import net.sourceforge.pelretor.datastructures.adjlist.AdjVertice;
import net.sourceforge.pelretor.datastructures.adjlist.AdjVerticeMap;
import net.sourceforge.pelretor.datastructures.adjlist.AdjVerticeSet;
import net.sourceforge.pelretor.datastructures.util.WeakHashSet;
import net.sourceforge.pelretor.interfaces.UndirectedGraph;

/**
 * A simple undirected graph which is implemented with <br/>
 * an adjacency list :) <br/> Working in progress!
 * Do not use!
 */
public class UAdjListGraph extends AbstractAdjListGraph<UAdjListGraph, UAdjListGraph.Vertice, UAdjListGraph.Edge>
        implements UndirectedGraph<UAdjListGraph.Vertice, UAdjListGraph.Edge> {

    public class Vertice extends AdjVertice<UAdjListGraph, Vertice, Edge> {

        private Vertice(int index) {
            super(index);
        }
    }

    public class Edge extends AdjEdge<UAdjListGraph, Vertice, Edge> {

        private Edge(int index, int adjIndex) {
            super(index, adjIndex);
        }

        @Override
        public int hashCode() {
            // XOR of the two endpoint indexes is symmetric, so both stored copies of an edge hash
            // alike: 2^5 and 5^2 are both 7.
            return UAdjListGraph.this.getStart(this).getIndex() ^ UAdjListGraph.this.getEnd(this).getIndex();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final Edge other = (Edge) obj;
            // Matches when the endpoints agree in either orientation, so the copy in 2's list and
            // the copy in 5's list of an edge between 2 and 5 compare equal; parallel edges
            // between the same pair also compare equal.
            if ((UAdjListGraph.this.getStart(other).equals(UAdjListGraph.this.getStart(this)) && UAdjListGraph.this.getEnd(other).equals(UAdjListGraph.this.getEnd(this)))
                    || (UAdjListGraph.this.getStart(other).equals(UAdjListGraph.this.getEnd(this)) && UAdjListGraph.this.getEnd(other).equals(UAdjListGraph.this.getStart(this)))) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final Set<Edge> getSuccessors(Vertice v) {
        // Both directions return the neighbour view, since each edge is listed at both of its
        // endpoints.
        return getNeighbours(v);
    }

    @Override
    public Set<Edge> getPredecessors(Vertice v) {
        return getNeighbours(v);
    }

    @Override
    public Set<Edge> getNeighbours(final Vertice v) {
        return new AdjUndirectedNeighbourSet(this, v.getIndex(), _adjList) {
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
        return new AdjUndirectedEdgeSet<>(this, _adjList);
    }

    @Override
    public Edge getEdge(Vertice start, Vertice end) {
        // The position is looked up in start's list, so the returned handle has start as its
        // start; indexOf picks the earliest of any parallel edges.
        int adjIndex = _adjList.get(start.getIndex())
                .indexOf(end.getIndex());
        if (adjIndex == -1) {
            return null;
        }
        return getEdge(start.getIndex(), adjIndex);
    }

    @Override
    public <T> Map<Vertice, T> createVerticeMap() {
        AdjVerticeMap map = new AdjVerticeMap<>(this);
        map.resize(_adjList.size());
        _verticeMaps.add(map);
        return map;
    }

    @Override
    public <T> Map<Edge, T> createEdgeMap() {
        AdjUndirectedEdgeMap map = new AdjUndirectedEdgeMap<>(this);
        map.resize(_adjList.size());
        for (Vertice v : getVertices()) {
            map.verticeAdded(v.getIndex());
            // Each endpoint's slot is sized to its own list length, so each edge gets a slot at
            // both of its endpoints.
            map.edgeResize(v.getIndex(), getSuccessors(v).size());
        }
        _edgeMaps.add(map);
        return map;
    }

    @Override
    public Vertice createVertice() {
        // Polling leaves the queue empty only when the fresh end slot was taken; then the next
        // index is queued and the list grows, otherwise a null hole is refilled.
        int index = _availableIndexes.poll();
        if (_availableIndexes.isEmpty()) {
            _availableIndexes.add(index + 1);
            _adjList.add(new ArrayList<Integer>());
        }
        else {
            _adjList.set(index, new ArrayList<Integer>());
        }
        for (AdjVerticeMap map : _verticeMaps) {
            map.resize(_adjList.size());
            map.verticeAdded(index);
        }
        for (AdjUndirectedEdgeMap map : _edgeMaps) {
            map.resize(_adjList.size());
            map.verticeAdded(index);
        }
        return getVertice(index);
    }

    @Override
    public void removeVertice(Vertice v) {
        // each neighbour drops its back reference to v
        for (int fromIndex : _adjList.get(v.getIndex())) {
            // Finds the first entry naming v in the neighbour's list; the maps hear of that
            // position before later entries shift down.
            int adjIndex = _adjList.get(fromIndex).indexOf(v.getIndex());
            _adjList.get(fromIndex).remove(adjIndex);
            for (AdjUndirectedEdgeMap map : _edgeMaps) {
                map.edgeRemoved(fromIndex, adjIndex);
            }
            // Decrements once per entry in v's list, which is once per incident edge, since v's
            // own copies are discarded with its slot.
            _numEdges--;
        }
        for (AdjVerticeMap map : _verticeMaps) {
            map.verticeRemoved(v.getIndex());
        }
        for (AdjUndirectedEdgeMap map : _edgeMaps) {
            map.verticeRemoved(v.getIndex());
        }
        _adjList.set(v.getIndex(), null);
        _availableIndexes.add(v.getIndex());
        // Trims trailing null slots, removing the queue entry equal to the old size each time, so
        // the queue keeps the new size as its fresh slot.
        while (!_adjList.isEmpty() && _adjList.get(_adjList.size() - 1) == null) {
            int maxIndex = _adjList.size() - 1;
            _availableIndexes.remove(_adjList.size());
            _adjList.remove(maxIndex);
        }
        for (AdjVerticeMap map : _verticeMaps) {
            map.resize(_adjList.size());
        }
        for (AdjUndirectedEdgeMap map : _edgeMaps) {
            map.resize(_adjList.size());
        }
    }

    @Override
    public Edge createEdge(Vertice start, Vertice end) {
        // The edge is appended to both endpoint lists and each endpoint's edge-map slot grows, but
        // the edge count rises by only one.
        _adjList.get(start.getIndex()).add(end.getIndex());
        _adjList.get(end.getIndex()).add(start.getIndex());
        for (AdjUndirectedEdgeMap map : _edgeMaps) {
            map.edgeAdded(start.getIndex());
        }
        for (AdjUndirectedEdgeMap map : _edgeMaps) {
            map.edgeAdded(end.getIndex());
        }
        _numEdges++;
        // Returns the copy in start's list, which sits at the last position.
        return getEdge(start.getIndex(), _adjList.get(start.getIndex()).size() - 1);
    }

    @Override
    public void removeEdge(Edge e) {
        // Finds the other endpoint, then takes the first entry naming e's start in that endpoint's
        // list as the mirror copy.
        int reverseIndex = _adjList.get(e.getIndex()).get(e.getAdjIndex());
        int reverseAdjIndex = _adjList.get(reverseIndex).indexOf(e.getIndex());

        _adjList.get(e.getIndex()).remove(e.getAdjIndex());
        _adjList.get(reverseIndex).remove(reverseAdjIndex);
        // Both positions are reported to every map so that neither copy keeps a slot.
        for (AdjUndirectedEdgeMap map : _edgeMaps) {
            map.edgeRemoved(e.getIndex(), e.getAdjIndex());
            map.edgeRemoved(reverseIndex, reverseAdjIndex);
        }
        _numEdges--;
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

    @Override
    public int getNumVertices() {
        // Slots minus holes: the queue holds the fresh end index plus each null slot, so 3 slots
        // with queue {1,3} give 3 - 2 + 1 = 2.
        return _adjList.size() - _availableIndexes.size() + 1;
    }
    private int _numEdges = 0;
    /**
     * Min-queue of free vertex indexes, starting with 0 as the first fresh slot.
     */
    private PriorityQueue<Integer> _availableIndexes = new PriorityQueue<Integer>() {

        {
            add(0);
        }
    };
    private ArrayList<ArrayList<Integer>> _adjList = new ArrayList<ArrayList<Integer>>();
    private WeakHashSet<AdjVerticeMap> _verticeMaps = new WeakHashSet<AdjVerticeMap>();
    private WeakHashSet<AdjUndirectedEdgeMap> _edgeMaps = new WeakHashSet<AdjUndirectedEdgeMap>();
}
