/*
 * Empty marker interface; it declares no methods.
 */
package app.rpc;

public interface Payload {
}
