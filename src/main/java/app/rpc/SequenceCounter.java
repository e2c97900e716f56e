/*
 * Holds an atomic int counter that starts from the low 32 bits of the current time in
 * milliseconds.
 */
package app.rpc;

import java.util.concurrent.atomic.AtomicInteger;

public class SequenceCounter {
    public final AtomicInteger counter = new AtomicInteger((int)System.currentTimeMillis());
}
