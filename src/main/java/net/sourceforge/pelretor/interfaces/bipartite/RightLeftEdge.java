package net.sourceforge.pelretor.interfaces.bipartite;

import net.sourceforge.pelretor.interfaces.Edge;

/**
 * a RightLeftEdge is an edge that starts in the right subset of the vertice and ends in the left subset
 */
public interface RightLeftEdge extends Edge {
}
