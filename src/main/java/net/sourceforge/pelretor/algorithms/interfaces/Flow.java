/*
 * Declares a flow result between a source and a sink, giving the flow on each edge and the total.
 */
package net.sourceforge.pelretor.algorithms.interfaces;

import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

/**
 * 流结果。
 */
public interface Flow<V extends Vertice, E extends Edge> {
	public V getSource();
	public V getSink();
	/**
	 * 查看某边的流量
	 */
	public Number getFlowAt(E e);
	/**
	 * 查看总流量（最大流）。
	 */
	public Number getFlow();
}
