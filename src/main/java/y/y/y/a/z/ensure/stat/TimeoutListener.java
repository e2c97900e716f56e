/*
 * Empty marker type; EnsureSender's timeout check casts its listener to ProtoStatManager.
 */
package y.y.y.a.z.ensure.stat;

public interface TimeoutListener {
}
