/*
 * Adds a reset of the debugger to the debugger contract.
 */
package sg.bigo.opensdk.api;

public interface IDebuggerEx extends IDebugger {
    void resetDebugger();
}
