/*
 * Base type for Petri net edges from a transition to a place.
 */
package net.sourceforge.pelretor.abstracts.petrinet;

import net.sourceforge.pelretor.interfaces.bipartite.RightLeftEdge;

public abstract class PetriNetTPEdge
	implements RightLeftEdge
{
}
