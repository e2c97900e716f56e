/*
 * Holds one static final HashMap from Integer to Integer, shared process-wide; its contents can
 * change.
 */
package audio.table;

import java.util.HashMap;

public class IntegerTable {
	// CLASS VARIABLE ----------------------------------------------------------
	public static final HashMap<Integer,Integer> table = new HashMap<Integer,Integer>();
}
