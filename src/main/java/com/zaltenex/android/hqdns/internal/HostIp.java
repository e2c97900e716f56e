/*
 * Gson-mapped model of a host listing: a list of hosts, each with a list of IP strings and an
 * optional checkopt object, plus an option object read from the keys last_update, ping_timeout and
 * pro_thread. @SerializedName binds JSON keys to fields wherever the two names differ.
 */
package com.zaltenex.android.hqdns.internal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HostIp {
    @SerializedName("hosts")
    public List<HostEntity> mHosts;

    @SerializedName("option")
    public Option mOption;

    public static class Option {
        @SerializedName("last_update")
        public String lastUpate;

        @SerializedName("ping_timeout")
        public int pingTimeout;

        @SerializedName("pro_thread")
        public int proThread;

    }

    public static class CheckOpt {
        @SerializedName("check_url")
        public String checkUrl;
        @SerializedName("check_val")
        public String checkVal;

    }

    public static class HostEntity {
        /**
         * No annotation here, so Gson matches the JSON keys host and iplist by field name.
         */
        public String host;
        public List<String> iplist;

        @SerializedName("checkopt")
        public CheckOpt mCheckOpt;

    }
}
