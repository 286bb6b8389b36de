package net.sourceforge.pelretor.interfaces;

/**
 * Graph interface that supports queries and modification operations.
 */
public interface Graph<V extends Vertice, E extends Edge> extends ConstGraph<V, E>{
	/**
	 * Appends a new vertice to this graph.
	 * @return the new vertice that was created.
	 */
    public V createVertice();

	/**
	 * Removes the vertice v from this graph
	 * @param v
	 */
    public void removeVertice( V v );

	/**
	 * Adds a new edge to this graph from vertice s to vertice t.
	 * @param s start vertice
	 * @param t end vertice
	 * @return new edge from s to t.
	 */
    public E createEdge( V s, V t );

	/**
	 * Removes the edge e from this graph.
	 * @param e edge to remove.
	 */
    public void removeEdge( E e );
}
