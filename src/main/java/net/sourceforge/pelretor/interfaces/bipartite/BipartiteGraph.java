package net.sourceforge.pelretor.interfaces.bipartite;

import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

/**
 * Mutable bipartite graph: vertices live on one side, and every edge joins opposite sides.
 */
public interface BipartiteGraph<BV extends Vertice, BE extends Edge, LV extends LeftVertice, RV extends RightVertice, LRE extends LeftRightEdge, RLE extends RightLeftEdge> extends ConstBipartiteGraph<BV, BE, LV, RV, LRE, RLE> {
	/**
	 * Appends a new vertice to the left set of this graph.
	 * @return the new vertice that was created.
	 */
	public LeftVertice createLeftVertice();

	/**
	 * Appends a new vertice to the right set of this graph.
	 * @return the new vertice that was created.
	 */
	public RV createRightVertice();

	/**
	 * Removes the vertice v from this graph
	 * @param v
	 */
	public void removeVertice( LeftVertice v );
	
	/**
	 * Removes the vertice v from this graph
	 * @param v
	 */
	public void removeVertice( RV v );

	/**
	 * The edge type follows direction: left start and right end give a left-right edge.
	 */
	public LRE createEdge( LeftVertice s, RV t );
	
	/**
	 * Right start and left end give a right-left edge.
	 */
	public RLE createEdge( RV s, LeftVertice t );

	public void removeEdge( LRE e );
	
	public void removeEdge( RLE e );
}
