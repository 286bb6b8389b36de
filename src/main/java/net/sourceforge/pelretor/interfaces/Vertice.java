package net.sourceforge.pelretor.interfaces;

/**
 * A Vertex models a point on an abstract space.
 */
public interface Vertice {
}
