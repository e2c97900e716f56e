/*
 * Drops a request's sequence number from the manager's current stats map without counting it, and
 * does nothing while no map is collecting.
 */
package app.proto.stat;

public class CancelMarkTask implements Runnable{
    public final int seq;
    public final ProtoStatManager statManager;

    public CancelMarkTask(ProtoStatManager statistic, int seq) {
        this.statManager = statistic;
        this.seq = seq;
    }

    @Override
    public void run() {
        ProtoStatMap pending = statManager.pending;
        if (pending != null) {
            pending.markCanceled(seq);
        }
    }
}
