package net.sourceforge.pelretor.interfaces.bipartite;

import net.sourceforge.pelretor.interfaces.Vertice;

/**
 * A LeftVertice is a vertice that belongs to the left subset of a bipartite graph
 */
public interface LeftVertice extends Vertice {
}
