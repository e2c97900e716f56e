/*
 * Builds directory paths by joining the static basePath with a fixed subfolder name and the
 * platform separator. basePath must be set before any getter runs.
 */
package com.zaltenex.edu.component.log;

import java.io.File;

public class Path {
    /**
     * If left null, Java string concatenation yields paths such as "null/edu".
     */
    public static String basePath;

    public static String getEduDir() {
        return basePath + File.separator + "edu";
    }

    public static String getImDir() {
        return basePath + File.separator + "im";
    }

    public static String getMediaDir() {
        return basePath + File.separator + "media";
    }

    public static String getHqMetricsDir() {
        return basePath + File.separator + "hqmetrics";
    }

    public static String getBaseDir() {
        return basePath;
    }

    public static String getSignallingDir() {
        return basePath + File.separator + "signalling";
    }

    public static String getWhiteboardDir(){
        return basePath + File.separator + "whiteboard";
    }
}
