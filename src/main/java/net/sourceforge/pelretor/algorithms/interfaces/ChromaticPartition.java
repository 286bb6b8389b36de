package net.sourceforge.pelretor.algorithms.interfaces;

import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

/**
 * 对一个图的顶点着色，任一边的两个顶点颜色不同。所需的最少颜色数，
 * 称为该图的点色数（chromatic number）。对一个图顶点
 * 着色，相当于把顶点集合分割成若干部分，每部分内的点着相同的颜色，
 * 而任意边的两个顶点不在同一部分。着了同一颜色的点相互独立（不
 * 相邻接）。
 */
public interface ChromaticPartition<V extends Vertice, E extends Edge> extends Partition<V, E>{
	/**
	 * 返回该分割的顶点着色数。
	 */
	public int getChromaticNumber();
}
