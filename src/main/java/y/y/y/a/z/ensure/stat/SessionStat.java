/*
 * Holds the statistics of one connection session and turns them into a flat string map for
 * reporting. Steps are kept in two insertion-ordered maps, one for LBS steps and one for link
 * steps, both keyed by step key. SessionStatManager copies them into statItems when the session
 * ends, and toParamMap writes that list as the JSON-like "flow" text next to the session fields.
 */
package y.y.y.a.z.ensure.stat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SessionStat {
  public byte sessionType;
  /**
   * Wall-clock seconds, set from currentTimeMillis()/1000 by SessionStatManager.
   */
  public int ts;
  public short autoIncId;
  /**
   * Tenths of a second from session start to end, as computed in markSessionEnd.
   */
  public int timeTotal;
  public String netName;
  public List<StatItem> statItems;
  /**
   * Whole seconds of the last measured foreground span; 0 when none was measured.
   */
  public int timeLastOnline;
  /**
   * -2 means no step of this kind was recorded, -1 means steps exist but no final one was found,
   * and any other value is the final step's index in statItems.
   */
  public short lbsFinalIdx;
  public short linkdFinalIdx;
  /**
   * elapsedRealtime milliseconds at session start; -1 until markSessionStart sets it.
   */
  public long startRealtime;
  public int startTime;
  /**
   * Guards the put into lbsStatItems in markLbsStart.
   */
  public final Object lock;
  /**
   * Key of the step last marked with proc state 5; markSessionEnd takes its item as the final
   * step.
   */
  public String lastLbsKey;
  public String lastLinkKey;
  /**
   * LinkedHashMap keeps start order, so the reported flow lists steps in the order they began.
   */
  public LinkedHashMap<String, StatItem> lbsStatItems;
  public LinkedHashMap<String, StatItem> linkStatItems;

  public SessionStat() {
    this.statItems = new ArrayList();
    this.timeLastOnline = 0;
    this.lbsFinalIdx = -2;
    this.linkdFinalIdx = -2;
    this.startRealtime = -1L;
    this.startTime = -1;
    this.lock = new Object();
    this.lbsStatItems = new LinkedHashMap();
    this.linkStatItems = new LinkedHashMap();
  }

  public HashMap<String, String> toParamMap() {
    HashMap<String, String> map = new HashMap();
    map.put("sessionType", String.valueOf(this.sessionType));
    map.put("autoIncId", String.valueOf(this.autoIncId));
    // String.valueOf writes "null" when no network name was set.
    map.put("netName", String.valueOf(this.netName));
    map.put("ts", String.valueOf(this.ts));
    map.put("timeTotal", String.valueOf(this.timeTotal));
    List<StatItem> sis = this.statItems;
    StringBuilder sb = new StringBuilder();
    sb.append("[");
    if (sis != null) {
      // Items are joined with commas, with none after the last.
      for (int i = 0; i < sis.size(); ++i) {
        boolean lastSi = i >= sis.size() - 1;
        StatItem si = (StatItem) sis.get(i);
        sb.append("{");
        sb.append("\"step\":\"");
        sb.append(si.step);
        sb.append("\",");
        sb.append("\"host\":\"");
        sb.append(si.host);
        sb.append("\",");
        sb.append("\"dnsCode\":\"");
        sb.append(si.dnsCode);
        sb.append("\",");
        sb.append("\"ip\":\"");
        sb.append(si.ip);
        sb.append("\",");
        sb.append("\"port\":\"");
        // port is a signed short, so ports above 32767 are stored as negative values; masking with
        // 0xffff restores them, e.g. a stored -25536 prints as 40000.
        sb.append(si.port & '\uffff');
        sb.append("\",");
        sb.append("\"proxyIp\":\"");
        sb.append(si.proxyIp);
        sb.append("\",");
        sb.append("\"exchangeKeyType\":\"");
        sb.append(si.exchangeKeyType);
        sb.append("\",");
        sb.append("\"errCode\":\"");
        sb.append(si.errCode);
        sb.append("\",");
        sb.append("\"proc\":\"");
        sb.append(si.proc);
        sb.append("\",");
        sb.append("\"ts\":\"");
        sb.append(si.ts);
        sb.append("\",");
        sb.append("\"timeCost\":\"");
        sb.append(si.timeCost);
        sb.append("\",");
        int extraNum = 0;
        // Each extra entry becomes one more quoted key/value pair after timeCost, with no comma
        // after the last one.
        for (Map.Entry<String, String> entry : si.extraMap.entrySet()) {
          boolean lastExtra = extraNum >= si.extraMap.size() - 1;
          sb.append("\"");
          sb.append((String) entry.getKey());
          sb.append("\":\"");
          sb.append((String) entry.getValue());
          sb.append(lastExtra ? "\"" : "\",");
          ++extraNum;
        }
        sb.append(lastSi ? "}" : "},");
      }
    }
    sb.append("]");
    map.put("flow", sb.toString());
    map.put("timeLastOnline", String.valueOf(this.timeLastOnline));
    map.put("lbsFinalIdx", String.valueOf(this.lbsFinalIdx));
    map.put("linkdFinalIdx", String.valueOf(this.linkdFinalIdx));
    return map;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("SessionStat{,");
    sb.append("sessionType=");
    sb.append(sessionType);
    sb.append(",autoIncId=");
    sb.append(autoIncId);
    sb.append(",netName=");
    sb.append(netName);
    sb.append(",ts=");
    sb.append(ts);
    sb.append(",timeTotal=");
    sb.append(timeTotal);
    sb.append(",flow=");
    sb.append(statItems);
    sb.append(",timeLastOnline=");
    sb.append(timeLastOnline);
    sb.append(",lbsFinalIdx=");
    sb.append(lbsFinalIdx);
    sb.append(",linkdFinalIdx=");
    sb.append(linkdFinalIdx);
    sb.append("}");
    return sb.toString();
  }

  /**
   * One connection step, holding its target, outcome and timing; startRealtime only feeds timeCost
   * and is not reported.
   */
  public static class StatItem {
    public byte step;
    public String host;
    public byte dnsCode = 0;
    public int ip;
    public short port;
    public int proxyIp;
    public byte exchangeKeyType;
    /**
     * 0 means no error; markConnError, markConnCancel and markSessionEnd fill this in.
     */
    public short errCode = 0;
    public short proc;
    public int ts;
    /**
     * Units of 10 ms, cast to short by SessionStatManager.
     */
    public short timeCost;
    public long startRealtime;
    public Map<String, String> extraMap = new HashMap();

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("StatItem{");
      sb.append("step=");
      sb.append(step);
      sb.append(",host=");
      sb.append(host);
      sb.append(",dnsCode=");
      sb.append(dnsCode);
      sb.append(",ip=");
      sb.append(ip);
      sb.append(",port=");
      sb.append(port & '\uffff');
      sb.append(",proxyIp=");
      sb.append(proxyIp);
      sb.append(",exchangeKeyType=");
      sb.append(exchangeKeyType);
      sb.append(",errCode=");
      sb.append(errCode);
      sb.append(",proc=");
      sb.append(proc);
      sb.append(",ts=");
      sb.append(ts);
      sb.append(",timeCost=");
      sb.append(timeCost);
      sb.append(",extraMap=");
      sb.append(extraMap);
      sb.append("}");
      return sb.toString();
    }
  }
}
