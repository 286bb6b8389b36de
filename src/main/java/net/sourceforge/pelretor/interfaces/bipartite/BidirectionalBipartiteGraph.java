package net.sourceforge.pelretor.interfaces.bipartite;

import java.util.Set;

import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

/**
 * A right vertice is entered only by left-right edges, a left vertice only by right-left edges.
 */
public interface BidirectionalBipartiteGraph <BV extends Vertice, BE extends Edge, LV extends LeftVertice, RV extends RightVertice, LRE extends LeftRightEdge, RLE extends RightLeftEdge> extends ConstBipartiteGraph<BV, BE, LV, RV, LRE, RLE> {
	/**
	 * get incoming edges of vertice
	 * 
	 * @param rv
	 */
	public Set<LRE> getPredecessors( RV rv );
	
	/**
	 * get incoming edges of vertice
	 * 
	 * @param lv
	 */
	public Set<RLE> getPredecessors( LV lv );
}
