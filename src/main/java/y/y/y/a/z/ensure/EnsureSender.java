/*
 * Keeps sent packets that still need delivery and, on a repeating handler task, resends them or
 * lets them expire. The check task locks the pending list and drops each record whose timeout has
 * passed, telling its callback and the timeout statistics. It queues a resend for each record
 * whose resend time has passed or that has a pre-send or quick-resend flag set. Queued packets go
 * to the sender only after the lock is released, and the task reposts itself every second while
 * records remain and stops itself once the list is empty.
 */
package y.y.y.a.z.ensure;

import android.os.Handler;
import android.os.SystemClock;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import sg.bigo.opensdk.rtm.ChannelSendOpt;
import sg.bigo.opensdk.utils.Log;

import app.rpc.Payload;
import app.rpc.RequestCallback2;
import y.y.y.a.z.ensure.stat.TimeoutListener;
import app.lbs.link.LbsLinkManager;
import app.proto.stat.ProtoStatManager;
import app.proto.stat.TimeoutMarkTask;
import app.netinfo.NetworkUtils2;
import app.protocol.Message2;
import app.sdk.common.utils.HandlerThreads;
import app.debug.DebugLog2;
import app.audio.MediaUtils;

public class EnsureSender {
  public Handler handler;
  public Payload sender;
  /**
   * Guarded by its own monitor; the check task iterates and removes under that lock, so any other
   * code touching the list must lock it too.
   */
  public final LinkedList<SendRecord> pending;
  public int retryInterval;
  public int retryLimit;
  /**
   * Takes the pending lock and then, through stopCheckTask, this object's lock, so no code may
   * take the two locks in the opposite order.
   */
  public Runnable checkTask;
  public boolean checkTaskRunning;
  public TimeoutListener timeoutListener;

  public EnsureSender(Payload sender, TimeoutListener listener) {
    this.handler = HandlerThreads.getRequestHandler();
    this.pending = new LinkedList();
    this.checkTask = new Runnable() {
      @Override
      public void run() {
        // Monotonic clock, so startTime and nextResendTime must also come from
        // SystemClock.elapsedRealtime().
        long now = SystemClock.elapsedRealtime();
        ArrayList pendingSends = new ArrayList();
        synchronized (EnsureSender.this.pending) {
          Log.debug("EnsureSender", "checkTask count=" + EnsureSender.this.pending.size());
          Iterator<SendRecord> itr = EnsureSender.this.pending.iterator();
          while (itr.hasNext()) {
            final SendRecord record = itr.next();
            // The record expires only when strictly past start plus timeout: with startTime 10000
            // and timeout 5000 it expires at now 15001 but not at 15000.
            if (record.startTime + record.timeout < now) {
              itr.remove();
              DebugLog2.log("EnsureSender", "checkTask send timeout, reqUri=" + NetworkUtils2.formatPair(MediaUtils.readLittleEndianInt(record.buffer)) + ", resUri=" + NetworkUtils2.formatPair(record.connection.getMessageUri()) + ", seq=" + (0xffffffffL & record.seq));
              record.connection.onRemoveSend();
              if (EnsureSender.this.timeoutListener != null) {
                TimeoutListener listener2 = EnsureSender.this.timeoutListener;
                // The listener is used as a ProtoStatManager, so any other TimeoutListener type
                // would throw ClassCastException here.
                ProtoStatManager stat = (ProtoStatManager) listener2;
                // A timeout mark is posted only when the stat manager has a host and the record
                // has a nonzero seq.
                if (!(stat.host == null || record.seq == 0)) {
                  stat.postDelayed(new TimeoutMarkTask(stat, record.seq), 0);
                  android.util.Log.i("ProtoStatistic2", "markTimeout: ");
                }
              }
            } else {
              boolean noTcp = false;
              boolean preSend = record.preSendEnabled && record.preSendPending;
              boolean quickResend = record.quickSendPending && record.quickResendPending;
              // resend once the next resend time has passed or a pre-send / quick resend is pending
              if (record.nextResendTime < now || preSend || quickResend) {
                ((Buffer) record.buffer).rewind();
                // The buffer was rewound above so the whole packet goes out again. The next resend
                // time advances from its old value by timeout/(backoff+1) in integer division, not
                // from now: timeout 6000 and backoff 2 give +2000 ms, and a record several
                // intervals behind resends on each tick until it catches up.
                record.nextResendTime = record.nextResendTime + ((long) (record.timeout / (record.backoff + 1)));
                record.resendCount++;
                // A pre-send also consumes a pending quick resend, and quickSendPending is cleared
                // below in every case, so one setting of those flags gives one extra send.
                if (preSend && record.quickResendPending) {
                  record.quickResendPending = false;
                }
                record.quickSendPending = false;
                record.preSendPending = false;
                // The PendingSend carries resendCount in its seq field and the pre-send flag in
                // its quickResend field; noTcp is always false here.
                pendingSends.add(new PendingSend(record.opt, record.resendCount, record.buffer, noTcp, preSend));
                DebugLog2.log("EnsureSender", "checkTask resend, reqUri=" + (MediaUtils.readLittleEndianInt(record.buffer) & 0xffffffffL) + ", resUri=" + (record.connection.getMessageUri() & 0xffffffffL) + ", seq=" + (record.seq & 0xffffffffL) + ", noTcp=" + noTcp + ", quickResend=" + quickResend + ", preSend=" + preSend);
              }
            }
          }
          // Rescheduling is decided while the lock is still held, so a record added during this
          // pass keeps the task alive.
          if (EnsureSender.this.pending.isEmpty()) {
            EnsureSender.this.stopCheckTask();
          } else {
            EnsureSender.this.handler.postDelayed(EnsureSender.this.checkTask, 1000);
          }
        }
        // Sends run after the lock is released, so the network send does not block anything
        // waiting on the pending list.
        Iterator iter = pendingSends.iterator();
        while (iter.hasNext()) {
          PendingSend pendingSend = (PendingSend) iter.next();
          // Every branch below hands the rewound buffer to the sender as an LbsLinkManager,
          // whatever the option or the parity of the count.
          if (pendingSend.opt == ChannelSendOpt.CHANNEL_ENSURE_SEND) {
            if (pendingSend.seq % 2 == 1) {
              ((LbsLinkManager) EnsureSender.this.sender).send(pendingSend.buffer);
            } else {
              Payload payload = EnsureSender.this.sender;
              ByteBuffer byteBuffer = pendingSend.buffer;
              ChannelSendOpt channelSendOpt = ChannelSendOpt.CHANNEL_TCP_SEND;
              ((LbsLinkManager) payload).send(byteBuffer);
            }
          } else {
            ((LbsLinkManager) EnsureSender.this.sender).send(pendingSend.buffer);
          }
        }
      }
    };
    this.timeoutListener = listener;
    this.sender = sender;
  }

  /**
   * Called from the task when the list empties; it removes any queued run and clears the running
   * flag, so the task has to be posted again to restart.
   */
  public final synchronized void stopCheckTask() {
    Log.debug("EnsureSender", "stopCheckTask mCheckTaskRunning=" + this.checkTaskRunning);
    this.handler.removeCallbacks(this.checkTask);
    this.checkTaskRunning = false;
  }

  /**
   * One resend gathered under the pending lock and carried out after the lock is released.
   */
  public static class PendingSend {
    public ChannelSendOpt opt;
    public int seq;
    public ByteBuffer buffer;
    public boolean noTcp;
    public boolean quickResend;

    public PendingSend(ChannelSendOpt opt, int seq, ByteBuffer buffer, boolean noTcp, boolean quickResend) {
      this.opt = opt;
      this.seq = seq;
      this.buffer = buffer;
      this.noTcp = noTcp;
      this.quickResend = quickResend;
    }
  }

  /**
   * One tracked send: its packet, its callback, timing in elapsedRealtime milliseconds, and the
   * flags that force an early resend.
   */
  public static class SendRecord<E extends Message2> {
    public ChannelSendOpt opt;
    public int seq;
    public ByteBuffer buffer;
    public RequestCallback2<E> connection;
    public long startTime;
    public int timeout;
    public long nextResendTime;
    public int backoff;
    public int resendCount;
    public boolean acked;
    public boolean preSendEnabled;
    public boolean preSendPending;
    public boolean quickSendPending;
    public boolean quickResendPending;
  }
}
