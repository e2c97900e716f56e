/*
 * Numeric data-type codes and page-type names used by report records.
 */
package com.ixlelor.report;

/**
 * 上报系统常量
 */

public interface ReportConstants {

    interface RecordMode {
        /**
         * RECORD_TYPE and EVENT_TYPE share the value 2.
         */
        int RECORD_TYPE = 2;
    }

    interface EventMode {
        int EVENT_TYPE = 2;
    }

    interface PageType {
        String H5 = "h5";
        String NATIVE = "native";
    }
}
