/*
 * Mutable holder pairing an integer element type with a string of residues.
 */
package ixmetec.vplg;

/**
 * Protein secondary structure element.
 */
public class SecondaryStructureElement {
	private String _residues;
	private int _type;
	
	public SecondaryStructureElement(int sseType, String residueString)
	{
		_type = sseType;
		_residues = residueString;
	}
	
	public String getResidues() {
		return _residues;
	}

	public void setResidues(String residueString) {
		this._residues = residueString;
	}

	public int getType() {
		return _type;
	}

	public void setType(int sseType) {
		this._type = sseType;
	}

	/**
	 * Counts one residue per character; a null residue string throws NullPointerException here.
	 */
	public int getNumResidues()
	{
		return _residues.length();
	}
}
