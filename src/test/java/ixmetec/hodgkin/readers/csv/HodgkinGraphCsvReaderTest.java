/*
 * Reads two CSV rows of start, end, length, start x, start y, end x, end y and the two cell types
 * into a HodgkinGraph, then checks its length, coordinate and type maps.
 */
package ixmetec.hodgkin.readers.csv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

import ixmetec.hodgkin.CellType;
import ixmetec.hodgkin.datastructures.HodgkinGraph;

public class HodgkinGraphCsvReaderTest {
	@Test
	public void fillsTheCellGraphMaps() throws Exception {
		HodgkinGraph g = new HodgkinGraph();
		new HodgkinGraphCsvReader(g).read(new ByteArrayInputStream(
				"a,b,12.5,10,20,15,31,Small_Round,Large_Round\nb,c,3.0,15,31,40,41,Large_Round,Huge".getBytes()));
		// Indices follow first appearance, so a, b and c are 0, 1 and 2; getEdge(b, a) still finds
		// the row written a, b.
		HodgkinGraph.Vertice a = g.getVertice(0), b = g.getVertice(1), c = g.getVertice(2);

		assertEquals(Double.valueOf(12.5), g.getLengthMap().get(g.getEdge(b, a)));
		assertEquals(Double.valueOf(3.0), g.getLengthMap().get(g.getEdge(b, c)));
		assertEquals(Integer.valueOf(10), g.getXMap().get(a));
		assertEquals(Integer.valueOf(31), g.getYMap().get(b));
		assertEquals(Integer.valueOf(40), g.getXMap().get(c));
		assertEquals(Integer.valueOf(41), g.getYMap().get(c));
		assertEquals(new CellType("Small_Round"), g.getTypeMap().get(a));
		assertEquals(new CellType("Large_Round"), g.getTypeMap().get(b));
		assertNotEquals(new CellType("Small_Round"), g.getTypeMap().get(b));
		// The type "Huge" leaves c with no entry at all.
		assertFalse(g.getTypeMap().containsKey(c));
	}
}
