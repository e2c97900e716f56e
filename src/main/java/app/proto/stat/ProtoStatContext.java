/*
 * Empty marker type for the stats host; the stat tasks cast the host to LbsLinkManager, so it must
 * be one.
 */
package app.proto.stat;

public interface ProtoStatContext {
}
