package y.y.y.a.z.ensure.stat;

import java.util.HashMap;

/**
 * Sink for session reports: gets each finished session's parameters under the session name.
 */
public interface StatSink {
    void filter(String sessionName, HashMap<String, String> info);
}
