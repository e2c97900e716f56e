/*
 * Tracks connection sessions and foreground time, and reports each finished session to a StatSink
 * under "1". markSessionStart opens a session keyed "SESSION-n", and markLbsStart adds a step
 * keyed "SESSION-n#LBS-m". The other mark methods find the session from the part of the key before
 * '#' and look the step up in the LBS map or the link map. markSessionEnd removes the session,
 * picks its final step and reports it. Five seconds after the app leaves the foreground, a task
 * reports a type-6 summary of the last online time, but only if no session is open.
 */
package y.y.y.a.z.ensure.stat;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import sg.bigo.opensdk.utils.Log;

import y.y.y.a.z.ensure.stat.SessionStat.StatItem;
import app.sdk.common.utils.HandlerThreads;
import app.sdk.common.utils.NetworkUtils2;
import sg.bigo.opensdk.rtm.internal.proxy.ProxyInfo;

public class SessionStatManager {
  public StatSink reporter;
  public Context context;
  /**
   * Starts true, so sessions can begin before the first markForeground call.
   */
  public boolean inForeground;
  /**
   * elapsedRealtime of the last leave; set back to 0 by a session start or by the end task.
   */
  public long leaveTime;
  /**
   * Last foreground entry; it stays above 0 from entry until sessionEndTask runs, and that window
   * is when sessions can still start and report after leaving.
   */
  public long foregroundEnterTime;
  /**
   * Start of the current online span; it is set on entry only when it is 0, and cleared once a
   * span has been measured.
   */
  public long foregroundStartTime;
  public Runnable sessionEndTask;
  public AtomicInteger lbsKeySeq;
  public AtomicInteger sessionKeySeq;
  /**
   * Source of each session's autoIncId; reset to 0 by the end task and decremented when an empty
   * session is dropped.
   */
  public AtomicInteger sessionIdSeq;
  /**
   * Open sessions by session key; each entry is removed in markSessionEnd.
   */
  public Map<String, SessionStat> sessionStats;

  public SessionStatManager(Context context, StatSink reporter) {
    this.sessionIdSeq = new AtomicInteger(0);
    this.sessionStats = new ConcurrentHashMap();
    this.inForeground = true;
    this.foregroundEnterTime = 0L;
    this.sessionEndTask = new Runnable() {
      @Override
      public void run() {
        // foregroundEnterTime is 0 when there has been no foreground entry since the previous run,
        // so there is nothing to report.
        if (foregroundEnterTime <= 0L) {
          Log.error("SessionStatManager", "since last session end, has not ever enter foreground again");
          return;
        }
        // While a session is open no summary is sent, but the id sequence and entry time below are
        // still reset.
        if (sessionStats.size() > 0) {
          Log.info("SessionStatManager", "SessionEndRunnable execute, but mSessionStat is not null, wait");
        } else {
          SessionStat stat = new SessionStat();
          stat.sessionType = 6;
          stat.netName = describeNetwork(SessionStatManager.this.context);
          stat.ts = (int) (System.currentTimeMillis() / 1000L);
          // Same span math as markSessionStart: with start 10000, entry 30000 and leave 95000 the
          // span is (95000 - 30000) / 1000 = 65 s, and requiring the leave to be at or after the
          // entry keeps it non-negative.
          if (foregroundStartTime > 0L && leaveTime > foregroundStartTime) {
            if (leaveTime >= foregroundEnterTime) {
              stat.timeLastOnline = (int) ((leaveTime - Math.max(foregroundStartTime, foregroundEnterTime)) / 1000L);
            }
            foregroundStartTime = 0L;
          } else if (foregroundStartTime > 0L) {
            long current = SystemClock.elapsedRealtime();
            stat.timeLastOnline = (int) ((current - Math.max(foregroundStartTime, foregroundEnterTime)) / 1000L);
            foregroundStartTime = current;
          }
          leaveTime = 0L;
          if (SessionStatManager.this.reporter != null) {
            Log.info("SessionStatManager", "send stat as leave foreground" + stat);
            SessionStatManager.this.reporter.filter("1", stat.toParamMap());
          }
        }
        sessionIdSeq.set(0);
        foregroundEnterTime = 0L;
      }
    };
    this.sessionKeySeq = new AtomicInteger(0);
    this.lbsKeySeq = new AtomicInteger(0);
    Log.debug("SessionStatManager", "init");
    this.context = context;
    this.reporter = reporter;
  }

  public void markLbsDnsDetail(String lbsKey, byte dnsErrCode) {
    // Steps use "session#step" keys; a malformed or empty key yields "", which matches no session.
    String sessionKey = this.extractSessionKey(lbsKey);
    SessionStat stat = (SessionStat) this.sessionStats.get(sessionKey);
    if (stat == null) {
      Log.info("SessionStatManager", "markLbsDnsDetail got null sessionStat, key is " + lbsKey + ", fg is " + this.inForeground);
      return;
    }
    Log.debug("SessionStatManager", "markLbsDnsDetail " + lbsKey + ", " + dnsErrCode);
    StatItem statItem = (StatItem) stat.lbsStatItems.get(lbsKey);
    if (statItem == null) {
      Log.error("SessionStatManager", "markLbsDnsDetail got null lbsStatItem for " + lbsKey);
      return;
    }
    statItem.dnsCode = dnsErrCode;
  }

  public void markConnProc(String stepKey, byte state) {
    String sessionKey = this.extractSessionKey(stepKey);
    SessionStat stat = (SessionStat) this.sessionStats.get(sessionKey);
    if (stat == null) {
      Log.info("SessionStatManager", "markConnProc got null sessionStat, key is " + stepKey + ", fg is " + this.inForeground);
      return;
    }
    Log.debug("SessionStatManager", "markConnProc " + stepKey + ", " + state);
    StatItem statItem = this.getStatItem(stat, stepKey);
    boolean isLbs = stepKey != null && stepKey.contains("LBS-");
    if (statItem == null) {
      Log.error("SessionStatManager", "markConnProc got null statItem for " + stepKey);
      return;
    }
    statItem.proc = (short) state;
    // Proc state 5 makes this the last LBS or link step, which markSessionEnd treats as the final
    // one.
    if (state == 5) {
      if (isLbs) {
        stat.lastLbsKey = stepKey;
      } else {
        stat.lastLinkKey = stepKey;
      }
    }
  }

  public void markConnError(String stepKey, byte errCode) {
    String sessionKey = this.extractSessionKey(stepKey);
    SessionStat stat = (SessionStat) this.sessionStats.get(sessionKey);
    if (stat == null) {
      Log.info("SessionStatManager", "markConnError got null sessionStat, key is " + stepKey + ", fg is " + this.inForeground);
      return;
    }
    Log.debug("SessionStatManager", "markConnError " + stepKey + ", " + errCode);
    StatItem statItem = this.getStatItem(stat, stepKey);
    if (statItem == null) {
      Log.error("SessionStatManager", "markConnError got null statItem for " + stepKey);
      return;
    }
    // Elapsed time in 10 ms units, e.g. 1234 ms gives 123; beyond 327670 ms the cast to short
    // wraps.
    statItem.timeCost = (short) ((int) ((SystemClock.elapsedRealtime() - statItem.startRealtime) / 10L));
    statItem.errCode = (short) errCode;
  }

  public String markSessionStart(byte sessionType) {
    // Sessions start while in the foreground or within the window before the end task clears
    // foregroundEnterTime. Otherwise "" is returned, and later calls with that key find no session
    // and return early.
    if (this.inForeground || this.foregroundEnterTime > 0L) {
      Log.debug("SessionStatManager", "markSessionStart " + sessionType);
      long current = SystemClock.elapsedRealtime();
      SessionStat stat = new SessionStat();
      String key = "SESSION-" + this.sessionKeySeq.incrementAndGet();
      this.sessionStats.put(key, stat);
      stat.sessionType = sessionType;
      stat.startRealtime = current;
      stat.startTime = (int) (System.currentTimeMillis() / 1000L);
      // autoIncId counts sessions since the last run of the end task, starting at 1.
      stat.autoIncId = (short) this.sessionIdSeq.incrementAndGet();
      stat.netName = describeNetwork(context);
      stat.ts = stat.startTime;
      // Takes the online span that ended at the last leave, as the end task does, then starts
      // counting a new span.
      if (this.foregroundStartTime > 0L && this.leaveTime > this.foregroundStartTime) {
        if (this.leaveTime >= this.foregroundEnterTime) {
          stat.timeLastOnline =
              (int)
                  ((this.leaveTime
                          - Math.max(this.foregroundStartTime, this.foregroundEnterTime))
                      / 1000L);
        }
        this.foregroundStartTime = 0L;
      }
      this.leaveTime = 0L;
      return key;
    } else {
      Log.debug("SessionStatManager", "markSessionStart but not foreground");
      return "";
    }
  }

  /**
   * "SESSION-3#LBS-7" gives "SESSION-3"; a key without exactly one '#', such as "SESSION-3", gives
   * "".
   */
  public final String extractSessionKey(String stepKey) {
    if (TextUtils.isEmpty(stepKey)) {
      return "";
    } else {
      String[] split = stepKey.split("#");
      return split.length == 2 ? split[0] : "";
    }
  }

  public void markConnCancel(String connKey) {
    String sessionKey = this.extractSessionKey(connKey);
    SessionStat stat = (SessionStat) this.sessionStats.get(sessionKey);
    if (stat == null) {
      Log.error("SessionStatManager", "markConnCancel got null sessionStat, key is " + connKey + ", fg is " + this.inForeground);
      return;
    }
    Log.debug("SessionStatManager", "markConnCancel " + connKey);
    StatItem statItem = this.getStatItem(stat, connKey);
    if (statItem == null) {
      Log.error("SessionStatManager", "markConnCancel got null lbsStatItem for " + connKey);
      return;
    }
    // An earlier error code is kept; only a step without one is marked cancelled with 102 and
    // timed.
    if (statItem.errCode == 0) {
      statItem.errCode = 102;
      statItem.timeCost =
          (short)
              ((int)
                  ((SystemClock.elapsedRealtime() - statItem.startRealtime) / 10L));
    } else {
      Log.debug("SessionStatManager", "markConnCancel for " + connKey + " while errCode is already not 0, it is " + statItem.errCode);
    }
  }

  public void markSessionEnd(String sessionKey, int errCode) {
    SessionStat stat = this.sessionStats.remove(sessionKey);
    if (stat == null) {
      Log.info("SessionStatManager", "markSessionEnd got null sessionStat, key is " + sessionKey + ", fg is " + this.inForeground);
      return;
    }
    Log.debug("SessionStatManager", "markSessionEnd " + sessionKey + ", " + errCode);
    StatItem lbsStatItem =
        stat.lastLbsKey == null ? null : (StatItem) stat.lbsStatItems.get(stat.lastLbsKey);
    StatItem linkStatItem =
        stat.lastLinkKey == null ? null : (StatItem) stat.linkStatItems.get(stat.lastLinkKey);
    // The last link step is preferred over the last LBS step as the final step.
    StatItem finalStatItem = linkStatItem != null ? linkStatItem : lbsStatItem;
    if (finalStatItem != null) {
      finalStatItem.timeCost =
          (short)
              ((int)
                  ((SystemClock.elapsedRealtime() - finalStatItem.startRealtime) / 10L));
      // A session error code is stored offset by 200 (5 becomes 205), and only when the final step
      // has no error of its own.
      if (errCode > 0) {
        if (finalStatItem.errCode <= 0) {
          finalStatItem.errCode = (short) (errCode + 200);
        } else {
          Log.error("SessionStatManager", "markSessionEnd with final errCode " + errCode + " but already with errCode " + finalStatItem.errCode);
        }
      }
    }
    // The int cast applies before the division, giving tenths of a second: 12345 ms gives 123.
    stat.timeTotal = (int) (SystemClock.elapsedRealtime() - stat.startRealtime) / 100;
    // LBS steps come first, then link steps, each group in start order.
    stat.statItems = new ArrayList(stat.lbsStatItems.size() + stat.linkStatItems.size());
    stat.statItems.addAll(stat.lbsStatItems.values());
    stat.statItems.addAll(stat.linkStatItems.values());
    // -1 marks that steps of this kind exist; the search below replaces it with the final step's
    // index when found.
    if (stat.lbsStatItems.size() > 0) {
      stat.lbsFinalIdx = -1;
    }

    if (stat.linkStatItems.size() > 0) {
      stat.linkdFinalIdx = -1;
    }

    // StatItem does not override equals, so items are matched by identity. LBS items precede link
    // items, so the LBS index is set first; the loop stops at the final link item, or at the LBS
    // item when there is no final link item.
    if (lbsStatItem != null || linkStatItem != null) {
      for (int i = 0; i < stat.statItems.size(); i++) {
        StatItem si = stat.statItems.get(i);
        if (si != null && si.equals(lbsStatItem)) {
          stat.lbsFinalIdx = (short) i;
          if (linkStatItem == null) {
            break;
          }
        } else if (si != null && si.equals(linkStatItem)) {
          stat.linkdFinalIdx = (short) i;
          break;
        }
      }
    }

    // Sent only under the same foreground rule as markSessionStart.
    if (this.reporter != null && (this.inForeground || this.foregroundEnterTime > 0L)) {
      if (stat.statItems.size() == 0) {
        Log.info("SessionStatManager", "empty session, should be triggered while connection is still connected. NOT SENDING: " + stat);
        // The dropped session gives back its autoIncId, so the next session reuses that number.
        this.sessionIdSeq.decrementAndGet();
      } else {
        Log.info("SessionStatManager", "send stat " + stat);
        this.reporter.filter("1", stat.toParamMap());
      }
    }
  }

  public String markLbsStart(String sessionKey, byte step, String host) {
    SessionStat stat = (SessionStat) this.sessionStats.get(sessionKey);
    if (stat == null) {
      Log.info("SessionStatManager", "markLbsStart got null sessionStat, key is " + sessionKey + ", fg is " + this.inForeground);
      return "";
    }
    // If the previous last LBS step has step 101 or 102, it stops counting as the last one once a
    // new LBS step starts.
    if (!TextUtils.isEmpty(stat.lastLbsKey)) {
      StatItem lastLbs = (StatItem) stat.lbsStatItems.get(stat.lastLbsKey);
      if (lastLbs != null && (lastLbs.step == 101 || lastLbs.step == 102)) {
        stat.lastLbsKey = null;
      }
    }
    Log.debug("SessionStatManager", "markLbsStart " + step + ", " + host);
    // lbsKeySeq is shared by all sessions, so LBS numbers keep rising from one session to the
    // next.
    String lbsKey = sessionKey + "#" + "LBS-" + this.lbsKeySeq.incrementAndGet();
    StatItem item = new StatItem();
    item.step = step;
    if (host != null) {
      item.host = host;
    }
    item.ts = (int) (System.currentTimeMillis() / 1000L);
    item.startRealtime = SystemClock.elapsedRealtime();
    synchronized (stat.lock) {
      stat.lbsStatItems.put(lbsKey, item);
    }
    return lbsKey;
  }

  public final StatItem getStatItem(SessionStat stat, String stepKey) {
    if (stepKey != null) {
      // The "LBS-" substring alone decides the map; any other key is looked up among link steps.
      return stepKey.contains("LBS-")
          ? (StatItem) stat.lbsStatItems.get(stepKey)
          : (StatItem) stat.linkStatItems.get(stepKey);
    } else {
      Log.error("SessionStatManager", "getStatItem stat null? " + (stat == null) + ", linkKey null? " + (stepKey == null));
      return null;
    }
  }

  public final String describeNetwork(Context context) {
    StringBuilder sb = new StringBuilder();
    // Network type 1 is reported as "wifi(ssid)", and a missing SSID or a failed lookup gives
    // "wifi(null)". Anything else is reported as "mobile(operator)", or "mobile()" when the
    // operator lookup throws.
    if (NetworkUtils2.getNetworkType(context) == 1) {
      String ssid = null;
      if (NetworkUtils2.getNetworkType(context) == 1) {
        try {
          WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
          WifiInfo info = wifiManager.getConnectionInfo();
          if (info != null) {
            ssid = info.getSSID();
          }
        } catch (Throwable ignored) {
        }
      }

      sb.append("wifi(");
      sb.append(ssid);
      sb.append(")");
    } else {
      // The operator lookup uses the stored context, not the parameter.
      Context appContext = this.context;
      String operator;
      try {
        operator = ((TelephonyManager) appContext.getSystemService("phone")).getNetworkOperator();
      } catch (Exception e) {
        Log.error("u", "get network operator failed", e);
        operator = "";
      }
      sb.append("mobile(");
      sb.append(operator);
      sb.append(")");
    }

    return sb.toString();
  }

  /**
   * Records the address, proxy and key exchange type of the connection started for a step key.
   */
  public void markConnStart(String stepKey, InetSocketAddress address, ProxyInfo proxyInfo, byte exchangeKeyType) {
    SessionStat stat = this.sessionStats.get(this.extractSessionKey(stepKey));
    if (stat == null) {
      Log.info("SessionStatManager", "markConnStart got null sessionStat, key is " + stepKey + ", fg is " + this.inForeground);
      return;
    }
    StatItem statItem = this.getStatItem(stat, stepKey);
    if (statItem == null) {
      Log.error("SessionStatManager", "markConnStart got null statItem for " + stepKey);
      return;
    }
    Log.debug("SessionStatManager", "markConnStart " + stepKey + ", " + address + ", " + proxyInfo);
    // An unresolved address leaves ip unchanged; the port is stored as a signed short and masked
    // back to unsigned when reported.
    if (address != null && address.getAddress() != null) {
      statItem.ip = NetworkUtils2.bytesToInt(address.getAddress().getAddress());
    }
    if (address != null) {
      statItem.port = (short) address.getPort();
    }
    if (proxyInfo != null) {
      statItem.proxyIp = proxyInfo.ip;
    }
    statItem.exchangeKeyType = exchangeKeyType;
  }

  /**
   * Entering the foreground opens an online span; leaving it closes the span and, once no session
   * is open, sends the leave summary.
   */
  public void markForeground(boolean foreground) {
    // A call with the current state does nothing, so the times below change only on real
    // transitions.
    if (this.inForeground == foreground) {
      return;
    }
    this.inForeground = foreground;
    long now = SystemClock.elapsedRealtime();
    Log.debug("SessionStatManager", "markForeground " + foreground);
    if (foreground) {
      // Coming back before the 5 s delay ends cancels the pending summary, so a short trip to the
      // background sends none.
      HandlerThreads.getDaemonHandler().removeCallbacks(this.sessionEndTask);
      this.foregroundEnterTime = now;
      // Only the first entry of a span sets its start; later entries only update
      // foregroundEnterTime.
      if (this.foregroundStartTime <= 0L) {
        this.foregroundStartTime = now;
      }
    } else {
      // The end task runs 5 s later on the daemon handler unless the app returns to the foreground
      // first.
      this.leaveTime = now;
      HandlerThreads.getDaemonHandler().postDelayed(this.sessionEndTask, 5000L);
    }
  }

  public StatSink getReporter() {
    return this.reporter;
  }
}
