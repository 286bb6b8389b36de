/*
 * Builds the smallest concrete PetriNet, place p to transition t to place q, with arc weights 2 in
 * and 1 out, and checks canFire and fire against a mark map held by the net. Only the place and
 * transition accessors, the mark map and the weight map are backed; the plain graph methods throw,
 * so the test fails if firing reaches them.
 */
package net.sourceforge.pelretor.abstracts.petrinet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

public class PetriNetTest {
	/**
	 * Empty subclasses give the net's type parameters concrete place, transition and arc types.
	 */
	static class Place extends PetriNetPlace {
	}

	static class Transition extends PetriNetTransition {
	}

	static class PT extends PetriNetPTEdge {
	}

	static class TP extends PetriNetTPEdge {
	}

	/** The caller's net: place p, two tokens to transition t, which gives one token to place q. */
	static class Net extends PetriNet<Vertice, Edge, Place, Transition, PT, TP> {
		final Place p = new Place(), q = new Place();
		final Transition t = new Transition();
		final PT in = new PT();
		final TP out = new TP();
		final Map<PetriNetPlace, Integer> marks = new HashMap<>();
		/**
		 * The immutable Map.of is copied into a HashMap so the weights stay changeable.
		 */
		final Map<Edge, Integer> weights = new HashMap<>(Map.of(in, 2, out, 1));

		public Map<PetriNetPlace, Integer> getMarkMap() { return marks; }
		public Map<Edge, Integer> getWeightMap() { return weights; }
		/**
		 * Each query ignores its argument and answers with the single arc, place or transition of
		 * that kind.
		 */
		public Set<PT> getPredecessors(Transition rv) { return Set.of(in); }
		public Set<TP> getSuccessors(Transition rv) { return Set.of(out); }
		public Place getStart(PT lre) { return p; }
		public Place getEnd(TP rle) { return q; }
		public Set<TP> getPredecessors(Place lv) { return Set.of(out); }
		public Set<PT> getSuccessors(Place lv) { return Set.of(in); }
		public Transition getStart(TP rle) { return t; }
		public Transition getEnd(PT lre) { return t; }
		public Set<Place> getLeftVertices() { return Set.of(p, q); }
		public Set<Transition> getRightVertices() { return Set.of(t); }
		public Set<PT> getLeftRightEdges() { return Set.of(in); }
		public Set<TP> getRightLeftEdges() { return Set.of(out); }
		public Set<Edge> getSuccessors(Vertice vertice) { throw new UnsupportedOperationException(); }
		public Vertice getStart(Edge edge) { throw new UnsupportedOperationException(); }
		public Vertice getEnd(Edge edge) { throw new UnsupportedOperationException(); }
		public Set<Vertice> getVertices() { throw new UnsupportedOperationException(); }
		public Set<Edge> getEdges() { throw new UnsupportedOperationException(); }
		public <T> Map<Vertice, T> createVerticeMap() { throw new UnsupportedOperationException(); }
		public <T> Map<Edge, T> createEdgeMap() { throw new UnsupportedOperationException(); }
		public Edge getEdge(Vertice start, Vertice end) { throw new UnsupportedOperationException(); }
	}

	@Test
	public void firingMovesTheArcWeights() {
		Net net = new Net();
		net.marks.put(net.p, 3);
		net.marks.put(net.q, 0);

		// 3 tokens on p cover the in-arc weight of 2; firing leaves p with 3 − 2 = 1 and gives q 0
		// + 1 = 1.
		assertTrue(net.canFire(net.t));
		net.fire(net.t);
		assertEquals(Map.of(net.p, 1, net.q, 1), net.marks);

		// With 1 token against a weight of 2, t is disabled, and firing it leaves the marking as
		// it was.
		assertFalse(net.canFire(net.t));
		net.fire(net.t);
		assertEquals(Map.of(net.p, 1, net.q, 1), net.marks);
	}
}
