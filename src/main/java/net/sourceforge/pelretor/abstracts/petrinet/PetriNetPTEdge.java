/*
 * Base type for Petri net edges leading from a place to a transition.
 */
package net.sourceforge.pelretor.abstracts.petrinet;

import net.sourceforge.pelretor.interfaces.bipartite.LeftRightEdge;

public abstract class PetriNetPTEdge
	implements LeftRightEdge
{
}
