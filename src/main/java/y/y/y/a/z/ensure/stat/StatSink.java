package y.y.y.a.z.ensure.stat;

/**
 * Sink for session reports. The manager casts it to StatReporter.ReportSender before reporting.
 */
public interface StatSink {
}
