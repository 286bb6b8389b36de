/*
 * Base type for Petri net transitions, the right vertices of the net.
 */
package net.sourceforge.pelretor.abstracts.petrinet;

import net.sourceforge.pelretor.interfaces.bipartite.RightVertice;

public abstract class PetriNetTransition
	implements RightVertice
{
}
