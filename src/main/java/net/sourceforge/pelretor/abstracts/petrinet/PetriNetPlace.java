/*
 * Base type for Petri net places, the left vertices of the net.
 */
package net.sourceforge.pelretor.abstracts.petrinet;

import net.sourceforge.pelretor.interfaces.bipartite.LeftVertice;

public abstract class PetriNetPlace
	implements LeftVertice
{
}
