/*
 * Undirected adjacency-list graph whose vertex x, y and CellType maps and edge length map come
 * from the graph's own map factories.
 */
package ixmetec.hodgkin.datastructures;

import java.util.Map;

import ixmetec.hodgkin.CellType;

import net.sourceforge.pelretor.datastructures.UAdjListGraph;

public class HodgkinGraph extends UAdjListGraph {
	private Map<Vertice, Integer> _xMap = createVerticeMap();
	private Map<Vertice,Integer> _yMap = createVerticeMap();
	private Map<Vertice, CellType> _typeMap = createVerticeMap();
	
	private Map<Edge,Double> _length = createEdgeMap();
	
	/**
	 * Returns the field itself, so writes by readers land in the graph.
	 */
	public Map<Vertice,Integer> getXMap() {
        return _xMap;
    }
	
	public Map<Vertice,Integer> getYMap() {
        return _yMap;
    }
	
	public Map<Vertice, CellType> getTypeMap()
	{
		return _typeMap;
	}

    public Map<Edge,Double> getLengthMap() {
        return _length;
    }
}
