package ixmetec.vplg.datastructures;

import java.util.Map;

import net.sourceforge.pelretor.datastructures.UAdjListGraph;

public class ProteinLigandGraph extends UAdjListGraph {
	private Map<Vertice,Integer> _vertexTypeMap;
	private Map<Edge,Integer> _edgeTypeMap;
	
	private String _PDBId;
	private String _chain;
	
	public ProteinLigandGraph(String PDBId, String chain)
	{
		_PDBId = PDBId;
		_chain = chain;
		
		// The maps are created by this graph, so they accept only its own vertices and edges.
		_vertexTypeMap = createVerticeMap();
		_edgeTypeMap = createEdgeMap();
	}
	
	/** Returns a map that contains the types of the vertices. */
	public Map<Vertice,Integer> getVerticeTypeMap()
	{
		return _vertexTypeMap;
	}
	
	/** Returns a map that contains the types of the edges. */
	public Map<Edge,Integer> getEdgeTypeMap()
	{
		return _edgeTypeMap;
	}
	
	/** Gets the PDB id of this graph. */
	public String getPDBId() {
		return _PDBId;
	}

	/** Sets the PDB id of this graph. */
	public void setPDBId(String PDBId) {
		_PDBId = PDBId;
	}

	/** Gets the chain that this graph belongs to. */
	public String getChain() {
		return _chain;
	}

	/** Sets the chain that this graph belongs to. */
	public void setChain(String chain) {
		this._chain = chain;
	}
}
