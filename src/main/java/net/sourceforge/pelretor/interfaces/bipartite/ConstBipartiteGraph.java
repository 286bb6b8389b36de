package net.sourceforge.pelretor.interfaces.bipartite;

import java.util.Set;

import net.sourceforge.pelretor.interfaces.ConstGraph;
import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

/**
 * Bipartite view over a general graph; BV and BE are the shared types, while these overloads keep
 * the two sides apart by type.
 */
public interface ConstBipartiteGraph <BV extends Vertice, BE extends Edge, LV extends LeftVertice, RV extends RightVertice, LRE extends LeftRightEdge, RLE extends RightLeftEdge> extends ConstGraph<BV, BE> {
	/**
	 * returns the start vertice (left vertice) of a left-right edge
	 * @param lre
	 */
	public LV getStart( LRE lre );
	
	/**
	 * returns the start vertice (right vertice) of a right-left edge
	 * @param rle
	 */
	public RV getStart( RLE rle );
	
	/**
	 * returns the end vertice (right vertice) of a left-right edge
	 * @param lre
	 */
	public RV getEnd( LRE lre );

	/**
	 * returns the end vertice (left vertice) of a right-left edge
	 * @param rle
	 */
	public LV getEnd( RLE rle );

	/**
	 * get outcoming edges of vertice
	 * 
	 * @param lv
	 */
	public Set<LRE> getSuccessors( LV lv );

	/**
	 * get outcoming edges of vertice
	 * 
	 * @param rv
	 */
	public Set<RLE> getSuccessors( RV rv );
	
	/**
	 * Left vertices only; the right side and the whole set come from the other getters.
	 */
	public Set<LV> getLeftVertices();
	
	public Set<RV> getRightVertices();
	
	/**
	 * Left-right and right-left edges are kept in separate sets.
	 */
	public Set<LRE> getLeftRightEdges();
	
	public Set<RLE> getRightLeftEdges();
}
