package net.sourceforge.pelretor.interfaces.bipartite;

import net.sourceforge.pelretor.interfaces.Edge;

/**
 * a LeftRightEdge is an edge that starts in the left subset of the vertice and ends in the right subset
 */
public interface LeftRightEdge extends Edge {
}
