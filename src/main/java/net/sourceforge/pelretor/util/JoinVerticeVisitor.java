/*
 * Callback hooks for Join.JoinVertices whose methods all do nothing; a subclass overrides only the
 * events it needs, for example to copy edge data onto the new edges.
 */
package net.sourceforge.pelretor.util;

import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

public class JoinVerticeVisitor<V extends Vertice, E extends Edge>{
	public void joinVertice(V v1, V v2, V joinedVertice){	}
	public void innerEdge(E e){ }
	public void joinEdge(E e1, E e2, E joinedEdge){	}
	public void singleEdge(E e, E transferredEdge){	}
}
