/*
 * Holds shared boxed Boolean constants for true and false, autoboxed from primitive literals.
 */
package app;

public final class BooleanConstants {
	
	public final static Boolean FALSE = false;
	public final static Boolean TRUE = true;
}
