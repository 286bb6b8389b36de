/*
 * Keeps a directed graph as forward successor lists plus, for each vertex, a reverse list of the
 * start indexes of its incoming edges, so predecessors are read without scanning every list.
 * Vertex and edge handles are built on demand from indexes, and an edge is always named by its
 * start and its position in the start's forward list, including when it is reached through
 * getPredecessors. Removing a vertex nulls its slot and returns its index to a min-queue for
 * reuse, and trailing null slots are trimmed. Every structural change is pushed to the registered
 * vertex and edge maps so their slots stay aligned with the lists.
 */
package net.sourceforge.pelretor.datastructures;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.PriorityQueue;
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
import net.sourceforge.pelretor.interfaces.BidirectionalGraph;

/**
 * Like an AdjListGraph, but also supports fast reverse edge traversal :)
 * @see AdjListGraph
 */
public class BiAdjListGraph extends AbstractAdjListGraph<BiAdjListGraph, BiAdjListGraph.Vertice, BiAdjListGraph.Edge>
        implements BidirectionalGraph<BiAdjListGraph.Vertice, BiAdjListGraph.Edge> {

    public class Vertice extends AdjVertice<BiAdjListGraph, Vertice, Edge> {

        private Vertice(int index) {
            super(index);
        }
    }

    public class Edge extends AdjEdge<BiAdjListGraph, Vertice, Edge> {

        private Edge(int index, int adjIndex) {
            super(index, adjIndex);
        }

    }

    @Override
    public final Set<Edge> getSuccessors(final Vertice v) {
        return new AdjNeighbourSet(this, v.getIndex(), _adjList) {
            @Override
            public AdjEdge wrapEdge(int index, int adjIndex) {
                return new Edge(index, adjIndex);
            }
        };
    }

    @Override
    public Set<Edge> getPredecessors(final Vertice v) {
        // Walks v's reverse list, whose entries are start indexes; wrapEdge maps each one back to
        // a forward Edge.
        return new AdjNeighbourSet(this, v.getIndex(), _reverseAdjList) {
            @Override
            public AdjEdge wrapEdge(int reverseIndex, int reverseAdjIndex) {
                // reverseIndex is the vertex whose predecessors are listed, and the stored value
                // is the edge's start. Its position in the start's forward list rebuilds the
                // forward handle. Of parallel edges, the k-th entry here is the k-th one there.
                int index = BiAdjListGraph.this._reverseAdjList.get(reverseIndex).get(reverseAdjIndex);
                // k counts the earlier entries in this reverse list that name the same start,
                // which is how many parallel edges from that start come before this one.
                int k = Collections.frequency(BiAdjListGraph.this._reverseAdjList.get(reverseIndex).subList(0, reverseAdjIndex), index);
                int adjIndex = -1;
                // Each pass searches the forward list just after the previous hit, so after k+1
                // passes adjIndex is the (k+1)-th position holding reverseIndex. Example: vertex
                // 2's forward list is [5,3,5] and vertex 5's reverse list is [2,2];
                // reverseAdjIndex 1 gives k 1, and the passes find 0 and then 2, so the edge is
                // (2,2).
                for (int n = 0; n <= k; n++)
                    adjIndex += 1 + BiAdjListGraph.this._adjList.get(index).subList(adjIndex + 1, BiAdjListGraph.this._adjList.get(index).size()).indexOf(reverseIndex);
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
        AdjEdgeMap map = new AdjEdgeMap<>(this);
        map.resize(_adjList.size());
        for (Vertice v : getVertices()) {
            map.verticeAdded(v.getIndex());
            map.edgeResize(v.getIndex(), getSuccessors(v).size());
        }
        _edgeMaps.add(map);
        return map;
    }

    /**
     * Min-queue of free vertex indexes. It always holds the current _adjList size as the fresh end
     * slot, plus the index of every null slot, so its size is one more than the number of holes.
     */
    private PriorityQueue<Integer> _availableIndexes = new PriorityQueue<Integer>() {

        {
            add(0);
        }
    };

    @Override
    public Vertice createVertice() {
        // Takes the smallest free index. If the queue is then empty, the polled index was the
        // fresh end slot, so the next one is queued and both lists grow; otherwise a null hole is
        // refilled in place.
        int index = _availableIndexes.poll();
        if (_availableIndexes.isEmpty()) {
            _availableIndexes.add(index + 1);
            _adjList.add(new ArrayList<Integer>());
            _reverseAdjList.add(new ArrayList<Integer>());
        }
        else {
            _adjList.set(index, new ArrayList<Integer>());
            _reverseAdjList.set(index, new ArrayList<Integer>());
        }
        for (AdjVerticeMap map : _verticeMaps) {
            map.resize(_adjList.size());
            map.verticeAdded(index);
        }
        for (AdjEdgeMap map : _edgeMaps) {
            map.resize(_adjList.size());
            map.verticeAdded(index);
        }
        return getVertice(index);
    }

    @Override
    public void removeVertice(Vertice v) {
        // Each incoming edge is removed from its start's forward list, and the edge maps are told
        // its position before later positions shift down.
        for (int fromIndex : _reverseAdjList.get(v.getIndex())) {
            int adjIndex = _adjList.get(fromIndex).indexOf(v.getIndex());
            _adjList.get(fromIndex).remove(adjIndex);
            for (AdjEdgeMap map : _edgeMaps) {
                map.edgeRemoved(fromIndex, adjIndex);
            }
            _numEdges--;
        }
        // Each outgoing edge is removed from its target's reverse list; v's own forward and
        // reverse lists are discarded below.
        for (int toIndex : _adjList.get(v.getIndex())) {
            int adjIndex = _reverseAdjList.get(toIndex).indexOf(v.getIndex());
            _reverseAdjList.get(toIndex).remove(adjIndex);
            _numEdges--;
        }
        for (AdjVerticeMap map : _verticeMaps) {
            map.verticeRemoved(v.getIndex());
        }
        for (AdjEdgeMap map : _edgeMaps) {
            map.verticeRemoved(v.getIndex());
        }
        // Nulling the slot rather than removing it keeps every other vertex index unchanged.
        _adjList.set(v.getIndex(), null);
        _reverseAdjList.set(v.getIndex(), null);
        _availableIndexes.add(v.getIndex());
        // Drops trailing null slots together with the queue entry for the old size, so the queue
        // keeps holding the new size. Example: size 3 with queue {1,3}; removing 2 gives {1,2,3},
        // trimming slot 2 removes 3, trimming slot 1 removes 2, and we end with size 1 and queue
        // {1}.
        while (!_adjList.isEmpty() && _adjList.get(_adjList.size() - 1) == null) {
            int maxIndex = _adjList.size() - 1;
            _availableIndexes.remove(_adjList.size());
            _adjList.remove(maxIndex);
            _reverseAdjList.remove(maxIndex);
        }
        // The maps shrink only after trimming, so their size matches the lists again.
        for (AdjVerticeMap map : _verticeMaps) {
            map.resize(_adjList.size());
        }
        for (AdjEdgeMap map : _edgeMaps) {
            map.resize(_adjList.size());
        }
    }

    @Override
    public Edge createEdge(Vertice start, Vertice end) {
        _adjList.get(start.getIndex()).add(end.getIndex());
        // The start is appended to the end's reverse list alongside the forward append, so the
        // parallel edges line up in the same order.
        _reverseAdjList.get(end.getIndex()).add(start.getIndex());
        for (AdjEdgeMap map : _edgeMaps) {
            map.edgeAdded(start.getIndex());
        }
        _numEdges++;
        return getEdge(start.getIndex(), _adjList.get(start.getIndex()).size() - 1);
    }

    @Override
    public void removeEdge(Edge e) {
        // Finds the target through the forward list, then the first entry naming this start in the
        // target's reverse list.
        int reverseIndex = _adjList.get(e.getIndex()).get(e.getAdjIndex());
        int reverseAdjIndex = _reverseAdjList.get(reverseIndex).indexOf(e.getIndex());

        // ArrayList.remove shifts later entries down, so positions after e.getAdjIndex() in that
        // forward list each drop by one; the maps are told the removed position.
        _adjList.get(e.getIndex()).remove(e.getAdjIndex());
        _reverseAdjList.get(reverseIndex).remove(reverseAdjIndex);
        for (AdjEdgeMap map : _edgeMaps) {
            map.edgeRemoved(e.getIndex(), e.getAdjIndex());
        }
        _numEdges--;
    }

    @Override
    public int getNumVertices() {
        // Subtracts the holes, which number one less than the queue size. Example: 3 slots with
        // queue {1,3} give 3 - 2 + 1 = 2 vertices.
        return _adjList.size() - _availableIndexes.size() + 1;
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
    private int _numEdges = 0;
    private ArrayList<ArrayList<Integer>> _adjList = new ArrayList<ArrayList<Integer>>();
    private ArrayList<ArrayList<Integer>> _reverseAdjList = new ArrayList<ArrayList<Integer>>();
    private WeakHashSet<AdjVerticeMap> _verticeMaps = new WeakHashSet<AdjVerticeMap>();
    private WeakHashSet<AdjEdgeMap> _edgeMaps = new WeakHashSet<AdjEdgeMap>();
}
