/*
 * Collects statistics: appends log text to a caller's StringBuilder, records string and StatEvent
 * events, and exposes the StatManager reporter and an int report interval.
 */
package sg.bigo.opensdk.api;

import app.event.StatEvent;
import sdk.stat.StatManager;

public interface IStatisticsManager {
    void appendLog(StringBuilder builder);

    void addEvent(String event);

    int getReportInterval();

    StatManager getReporter();

    void recordStat(StatEvent event);
}
