/*
 * Holds one exported stats window: per-uri request counts and average response times in four time
 * buckets. toMap flattens it into a string map for the stat sink, writing the scalar fields as
 * strings and packing the uri list into one JSON-style array under "proto" with every value
 * quoted. toString gives a readable dump with the client ip formatted by NetworkUtils2.
 */
package app.proto.stat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.sdk.common.utils.NetworkUtils2;

public class ProtoStatReport {

    public long uid;
    public int clientVersionCode;
    public byte netType;
    /**
     * Filled from the map's extra value, which the maps created in this package set to 0.
     */
    public int clientIp;
    public List<UriStat> protos = new ArrayList<>();

    public static class UriStat {
        public int uri;
        public int countTotal;
        /**
         * Counts of timed responses per bucket A to D; countTotal also includes requests that got
         * no timed response.
         */
        public int countDistA;
        public int countDistB;
        public int countDistC;
        public int countDistD;
        /**
         * Average response time per bucket in ms, left at 0 for an empty bucket.
         */
        public short avgTimeDistA;
        public short avgTimeDistB;
        public short avgTimeDistC;
        public short avgTimeDistD;

        public UriStat(int uri) {
            this.uri = uri;
        }

        @Override
        public String toString() {
            return "uri:" + uri +
                    ",reqCnt:" + countTotal +
                    ",resCntDist:(" + countDistA + "|" + countDistB + "|" + countDistC + "|" + countDistD
                    + "),timeDist:(" + avgTimeDistA + "|" + avgTimeDistB + "|" + avgTimeDistC + "|" + avgTimeDistD + ")";
        }
    }

    // time unit: milliseconds
    public HashMap<String, String> toMap() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(this.uid));
        params.put("clientVersionCode", String.valueOf(this.clientVersionCode));
        params.put("netType", String.valueOf(this.netType));
        params.put("clientIp", String.valueOf(this.clientIp));
        List<UriStat> list = this.protos;
        StringBuilder content = new StringBuilder();
        content.append("[");
        // An empty list gives "[]", and one entry gives "[{...}]", because only entries before the
        // last get a trailing comma.
        for(int ix = 0; ix < list.size(); ++ix) {
            content.append("{");
            // Numbers are written inside quotes, so readers get every field as a string.
            content.append("\"uri\":\"" + list.get(ix).uri+"\",");
            content.append("\"countTotal\":\"" + list.get(ix).countTotal+"\",");
            content.append("\"countDistA\":\"" + list.get(ix).countDistA+"\",");
            content.append("\"countDistB\":\"" + list.get(ix).countDistB+"\",");
            content.append("\"countDistC\":\"" + list.get(ix).countDistC+"\",");
            content.append("\"countDistD\":\"" + list.get(ix).countDistD+"\",");
            content.append("\"avgTimeDistA\":\"" + list.get(ix).avgTimeDistA+"\",");
            content.append("\"avgTimeDistB\":\"" + list.get(ix).avgTimeDistB+"\",");
            content.append("\"avgTimeDistC\":\"" + list.get(ix).avgTimeDistC+"\",");
            content.append("\"avgTimeDistD\":\"" + list.get(ix).avgTimeDistD+"\"");
            if(ix == list.size() -1) {
                content.append("}");
            }else {
                content.append("},");
            }
        }
        content.append("]");
        params.put("proto", content.toString());
        return params;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("------ PProtoStatReport ------");
        builder.append("\nnetType:").append(this.netType);
        // clientIp is an int, rendered as a dotted address by intToIp.
        builder.append("\nclientIp:").append(NetworkUtils2.intToIp(this.clientIp));
        builder.append("\n-- proto list --");
        for(UriStat u: this.protos) {
            builder.append("\n  ").append("(" + u.uri +")").append(" -> ").append(u);
        }
        return builder.toString();
    }
}
