package net.sourceforge.pelretor.algorithms.util;

import net.sourceforge.pelretor.interfaces.Edge;
import net.sourceforge.pelretor.interfaces.Vertice;

/**
 * 访问模型：从起始点任意走到终点。
 */
public class DFSRandomPathVisitor<V extends Vertice, E extends Edge> extends DFSPathVisitor<V, E, Boolean> {

	public DFSRandomPathVisitor(V end) {
		_end = end;
	}
	@Override
	public void start() {
		super.start();
		// Each search looks for the end afresh.
		_found = false;
	}
	@Override
	public Boolean getResult() {
		return _found;
	}
	
	@Override
	public boolean foundVertice(V v) {
		super.foundVertice(v);
		// Once the end is seen, the result stays true for this search.
		_found = _found || v.equals(_end);
		// Stopping at the end skips every finishedEdge, so getPath() keeps the route to it.
		return !v.equals(_end);
	}
	
	private V _end;
	private boolean _found = false;
}
