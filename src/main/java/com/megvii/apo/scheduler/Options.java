/*
 * Holds a volatile enabled flag, false by default, and an attributes map.
 */
package com.megvii.apo.scheduler;

import java.util.Map;

public final class Options {
    public volatile boolean enabled = false;

    public Map<String, Object> attributes;
}
