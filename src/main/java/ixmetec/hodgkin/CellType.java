/*
 * Maps a cell-type name to a small integer code and uses only that code for equality and hashing,
 * so two instances built from the same name compare equal.
 */
package ixmetec.hodgkin;

import java.util.HashMap;

public class CellType {
	public CellType(String typeName)
	{
		// An unknown name makes get return null, and unboxing that null into the int field throws
		// NullPointerException.
		_type = _strs.get(typeName);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null)
		    return false;
		if (getClass() != obj.getClass())
		    return false;
		
		final CellType other = (CellType) obj;
		if (this._type != other._type)
            return false;
		
		return true;
	}


	@Override
	public int hashCode() {
		// Matches equals, which compares nothing but this code.
		return _type;
	}
	
	private static final HashMap<String,Integer> _strs = new HashMap<String,Integer>(){{
		put("Small_Round", CellType.SmallRound);
		put("Small_Elongated", CellType.SmallElongated);
		put("Small_Cut", CellType.SmallCut);
		put("Small_Elongated_Cut", CellType.SmallElongatedCut);
		put("Large_Elongated_Cut", CellType.LargeElongatedCut);
		put("Large_Round", CellType.LargeRound);
	}};
	
	public static final int SmallRound = 0;
	public static final int SmallElongated = 1;
	public static final int SmallCut = 2;
	public static final int SmallElongatedCut = 3;
	public static final int LargeElongatedCut = 4;
	public static final int LargeRound = 5;
	
	private final int _type;
}
