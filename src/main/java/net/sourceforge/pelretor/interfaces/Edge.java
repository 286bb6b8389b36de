package net.sourceforge.pelretor.interfaces;

/**
 * An Edge models the connection between two vertices.
 */
public interface Edge {
}
