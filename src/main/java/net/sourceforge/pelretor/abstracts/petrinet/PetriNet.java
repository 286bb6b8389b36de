/*
 * Models a Petri net as a bipartite graph: places are left vertices, transitions right, PT edges
 * lead place to transition and TP edges back. Subclasses supply token marks and edge weights as
 * maps.
 */
package net.sourceforge.pelretor.abstracts.petrinet;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;
import net.sourceforge.pelretor.interfaces.bipartite.BidirectionalBipartiteGraph;

public abstract class PetriNet<
	BV extends Vertice,
	BE extends Edge,
	P extends PetriNetPlace,
	T extends PetriNetTransition,
	PT extends PetriNetPTEdge,
	TP extends PetriNetTPEdge>
	implements BidirectionalBipartiteGraph<BV,BE,P,T,PT,TP>
{
	public Set<P> getPlaces()
	{
		return getLeftVertices();
	}

	public Set<T> getTransitions()
	{
		return getRightVertices();
	}

	public Collection<? extends PT> getPTEdges()
	{
		return getLeftRightEdges();
	}

	public Collection<? extends TP> getTPEdges()
	{
		return getRightLeftEdges();
	}

	abstract public Map<PetriNetPlace,Integer> getMarkMap();
	abstract public Map<Edge,Integer> getWeightMap();

	public boolean canFire(T t)
	{
		// Enabled only if each input place holds at least its edge's weight, e.g. 2 tokens against
		// weight 3 blocks it.
		for (PT edge: getPredecessors(t)) {
			P place = getStart(edge);
			if (getMarkMap().get(place) < getWeightMap().get(edge))
				return false;
		}
		return true;
	}

	/**
	 * TODO firing not allowed should throw exception?
	 */
	public void fire(T t)
	{
		// A disabled transition is silently ignored; updates go through getMarkMap(), so it must
		// return the same mutable map each time.
		if (!canFire(t))
			return;
		for (PT edge: getPredecessors(t)) {
			P place = getStart(edge);
			getMarkMap().put(place, getMarkMap().get(place) - getWeightMap().get(edge));
		}
		for (TP edge: getSuccessors(t)) {
			P place = getEnd(edge);
			getMarkMap().put(place, getMarkMap().get(place) + getWeightMap().get(edge));
		}
	}
}
