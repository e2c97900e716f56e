/*
 * Holds the fixed signalling metric keys as ValueObj constants, grouped in nested interfaces by
 * kind: api, trace, statistics and status, plus plain int connect-status codes. Interface fields
 * are implicitly public static final, so every constant is one shared instance. Callers turn a
 * constant into a key string with getKey, or with format when its name holds a {n} placeholder.
 */
package com.zaltenex.metrics.event;

public interface SignallingEvent {
    String signallingName = "Signalling";

    interface Api{ //api
        ValueObj loginEvent = new ValueObj(ValueObj.typeOne,"login");
    }

    interface Trace{//trace
        ValueObj tokenExpireEvent =new ValueObj(ValueObj.typeOne,"token_expire");
        ValueObj beOtherEvent = new ValueObj(ValueObj.typeTwo,"be_other");
    }

    interface Statistics{//statistics
        ValueObj elapsedEvent = new ValueObj(ValueObj.typeOne,"elapsed");
        ValueObj packageSendSizeEvent = new ValueObj(ValueObj.typeOne,"package_send_size");
        ValueObj retryCountEvent = new ValueObj(ValueObj.typeOne,"retry_count");

        /**
         * The lowercase nested interfaces mirror the dotted prefix of their names, so flow.receive
         * yields the key "!_flow.receive".
         */
        interface flow{
            ValueObj receive = new ValueObj(ValueObj.typeOne,"flow.receive");
            ValueObj send = new ValueObj(ValueObj.typeOne,"flow.send");
        }

        interface package_count{
            ValueObj receive = new ValueObj(ValueObj.typeOne,"package_count.receive");
            ValueObj send = new ValueObj(ValueObj.typeOne,"package_count.send");
        }

        interface rpc{
            interface request{
                ValueObj countSum = new ValueObj(ValueObj.typeOne,"rpc.request.count_sum");
                ValueObj packetSize = new ValueObj(ValueObj.typeOne,"rpc.request.packet_size");
            }
            interface response{
                ValueObj countSum = new ValueObj(ValueObj.typeOne,"rpc.response.count_sum");
                ValueObj packetSize = new ValueObj(ValueObj.typeOne,"rpc.response.packet_size");
                ValueObj elapsed = new ValueObj(ValueObj.typeOne,"rpc.response.elapsed");
                /**
                 * Holds a {1} placeholder: format("404") gives "!_rpc.response.resp_code_sum.404",
                 * while getKey keeps the literal "{1}".
                 */
                ValueObj respCodeSum = new ValueObj(ValueObj.typeOne,"rpc.response.resp_code_sum.{1}");
                ValueObj errTypeSum = new ValueObj(ValueObj.typeOne,"rpc.response.err_type_sum.{1}");
            }
        }

        interface success_rate{
            ValueObj count = new ValueObj(ValueObj.typeOne,"success_rate.count");
            ValueObj successCount = new ValueObj(ValueObj.typeOne,"success_rate.success_count");
        }
    }

    interface Status{//status
        ValueObj linkStatus = new ValueObj(ValueObj.typeOne,"link_status");
        ValueObj apIp = new ValueObj(ValueObj.typeOne,"ap_ip");
    }

    interface Types{//types
        /**
         * These are plain int codes with no names for their meaning.
         */
        interface ConnectStatus {

            int statusZero = 0;

            int statusOne = 1;

            int statusTwo = 2;
        }
    }
}
