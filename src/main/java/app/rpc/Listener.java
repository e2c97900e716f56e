/*
 * Empty interface with no methods, usable only as a type tag.
 */
package app.rpc;

public interface Listener {

}
