package com.lorlanex.android.tiku.utils;

import android.os.SystemClock;

import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录一段操作中各步骤的耗时，dumpToLog 时输出
 */
public class TimingLogger {

    private final String tag;
    private final String label;
    private final List<Long> splits = new ArrayList<>();
    private final List<String> splitLabels = new ArrayList<>();

    public TimingLogger(String tag, String label) {
        this.tag = tag;
        this.label = label;
        // The start time is always split 0, so dumpToLog can read index 0 and labels stay aligned
        // with times.
        addSplit(null);
    }

    public void addSplit(String splitLabel) {
        splits.add(SystemClock.elapsedRealtime());
        splitLabels.add(splitLabel);
    }

    public void dumpToLog() {
        YLog.debug(tag, label + ": begin");
        long first = splits.get(0);
        long now = first;
        for (int i = 1; i < splits.size(); i++) {
            now = splits.get(i);
            // Each line shows the time since the previous split.
            YLog.debug(tag, label + ":      " + (now - splits.get(i - 1)) + " ms, " + splitLabels.get(i));
        }
        // With no splits added, the total is 0 ms.
        YLog.debug(tag, label + ": end, " + (now - first) + " ms");
    }
}
