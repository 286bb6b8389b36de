package net.sourceforge.pelretor.interfaces.bipartite;

import net.sourceforge.pelretor.interfaces.Vertice;

/**
 * A RightVertice is a vertice that belongs to the right subset of a bipartite graph
 */
public interface RightVertice extends Vertice {
}
