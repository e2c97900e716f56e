/*
 * Declares the whiteboard metric keys as shared ValueObj constants, grouped by trace, status and
 * statistics, with ConnectStatus int codes beside them. One logical event is often split into
 * several fields under a common dotted prefix, each with its own type and so its own key prefix;
 * request_state_error.uri is typeOne while request_state_error.name is typeTwo. Names holding {1}
 * or {2} must go through ValueObj.format so the placeholders are replaced before the key is used.
 * Several names repeat those in SignallingEvent with the same type, and those pairs produce
 * identical key strings.
 */
package com.zaltenex.metrics.event;

public interface WhiteboardEvent {
    String whiteboardName ="Whiteboard";
    interface Trace{
        ValueObj gotRebuildSession = new ValueObj(ValueObj.typeOne,"got_rebuild_session");
        ValueObj lossPage = new ValueObj(ValueObj.typeTwo,"loss_page");
        ValueObj serverLossPage = new ValueObj(ValueObj.typeTwo,"server_loss_page");
        ValueObj gotGoPage =new ValueObj(ValueObj.typeTwo,"got_go_page");
        ValueObj gotDeletePages =new ValueObj(ValueObj.typeTwo,"got_delete_pages");
        interface request_state_error{
            ValueObj uri =new ValueObj(ValueObj.typeOne,"request_state_error.uri");
            ValueObj name = new ValueObj(ValueObj.typeTwo,"request_state_error.name");
            ValueObj respMsg = new ValueObj(ValueObj.typeTwo,"request_state_error.resp_msg");
            /**
             * The only typeThree field in this group, so its key is
             * "#_request_state_error.is_optional".
             */
            ValueObj isOptional = new ValueObj(ValueObj.typeThree,"request_state_error.is_optional");
        }
        interface got_whiteboard_info{
            ValueObj teacherUid =new ValueObj(ValueObj.typeOne,"got_whiteboard_info.teacher_uid");
            ValueObj sessionId =new ValueObj(ValueObj.typeTwo,"got_whiteboard_info.session_id");
        }
        interface got_rebuild_session_broadcast{
            ValueObj teacherUid =new ValueObj(ValueObj.typeOne,"got_rebuild_session_broadcast.teacher_uid");
            ValueObj sessionId =new ValueObj(ValueObj.typeTwo,"got_rebuild_session_broadcast.session_id");
        }
        interface teacher_heartbeat_broken{
            ValueObj retryTime =new ValueObj(ValueObj.typeOne,"teacher_heartbeat_broken.retry_time");
        }
        interface got_page_info{
            ValueObj presenterId =new ValueObj(ValueObj.typeOne,"got_page_info.presenter_id");
            ValueObj pageId =new ValueObj(ValueObj.typeTwo,"got_page_info.page_id");
        }
        interface got_add_pages{
            ValueObj presenterId =new ValueObj(ValueObj.typeOne,"got_add_pages.presenter_id");
            ValueObj pageIds =new ValueObj(ValueObj.typeTwo,"got_add_pages.page_ids");
        }
        interface got_push_message{
            ValueObj msgType =new ValueObj(ValueObj.typeOne,"got_push_message.msg_type");
            ValueObj message =new ValueObj(ValueObj.typeTwo,"got_push_message.message");
        }
        interface opaque_broadcast{
            ValueObj key =new ValueObj(ValueObj.typeTwo,"opaque_broadcast.{1}.key");
            ValueObj value =new ValueObj(ValueObj.typeTwo,"opaque_broadcast.{1}.value");
        }
    }

    interface Status{
        /**
         * Same type and name as SignallingEvent.Status.linkStatus, so both give "!_link_status";
         * the key string alone does not tell the two apart.
         */
        ValueObj linkStatus = new ValueObj(ValueObj.typeOne,"link_status");
        /**
         * typeThree, so it is keyed as "#_is_teacher".
         */
        ValueObj isTeacher = new ValueObj(ValueObj.typeThree,"is_teacher");
        interface session{
            ValueObj id =new ValueObj(ValueObj.typeTwo,"session.id");
            ValueObj teacherUid =new ValueObj(ValueObj.typeOne,"session.teacher_uid");
            ValueObj isOpened = new ValueObj(ValueObj.typeThree,"session.is_opened");
            ValueObj beginTime =new ValueObj(ValueObj.typeOne,"session.begin_time");
            ValueObj endTime =new ValueObj(ValueObj.typeOne,"session.end_time");
        }
        /**
         * Declared between nested interfaces but a direct field of Status, so its name carries no
         * session prefix: "!_auth_config".
         */
        ValueObj authConfig =new ValueObj(ValueObj.typeOne,"auth_config");
        interface page_info{
            interface cur_page{
                ValueObj id =new ValueObj(ValueObj.typeTwo,"page_info.cur_page.id");
                ValueObj index =new ValueObj(ValueObj.typeOne,"page_info.cur_page.index");
            }
            interface page_count{
                ValueObj total =new ValueObj(ValueObj.typeOne,"page_info.page_count.total");
                ValueObj ppt =new ValueObj(ValueObj.typeOne,"page_info.page_count.ppt");
                ValueObj audio =new ValueObj(ValueObj.typeOne,"page_info.page_count.audio");
                ValueObj video =new ValueObj(ValueObj.typeOne,"page_info.page_count.video");
                ValueObj blank =new ValueObj(ValueObj.typeOne,"page_info.page_count.blank");
                ValueObj image =new ValueObj(ValueObj.typeOne,"page_info.page_count.image");
            }
        }
    }

    interface Statistics{

        ValueObj lossPageSum =new ValueObj(ValueObj.typeOne,"loss_page_sum");
        ValueObj serverLossPageSum =new ValueObj(ValueObj.typeOne,"server_loss_page_sum");

        interface rpc{
            interface request{
                /**
                 * These rpc names and types match SignallingEvent.Statistics.rpc exactly, so the
                 * keys are the same strings in both files.
                 */
                ValueObj countSum = new ValueObj(ValueObj.typeOne,"rpc.request.count_sum");
                ValueObj packetSize = new ValueObj(ValueObj.typeOne,"rpc.request.packet_size");
            }
            interface response{
                ValueObj countSum = new ValueObj(ValueObj.typeOne,"rpc.response.count_sum");
                ValueObj packetSize = new ValueObj(ValueObj.typeOne,"rpc.response.packet_size");
                ValueObj elapsed = new ValueObj(ValueObj.typeOne,"rpc.response.elapsed");
                ValueObj respCodeSum = new ValueObj(ValueObj.typeOne,"rpc.response.resp_code_sum.{1}");
                ValueObj errTypeSum = new ValueObj(ValueObj.typeOne,"rpc.response.err_type_sum.{1}");
            }
        }

        interface pak{
            ValueObj reqSum = new ValueObj(ValueObj.typeOne,"pak.req_sum");
            ValueObj respCodeSum =new ValueObj(ValueObj.typeOne,"pak.resp_code_sum.{1}");
            /**
             * typeFour takes the "$" prefix, so the key is "$_pak.elapsed".
             */
            ValueObj elapsed =new ValueObj(ValueObj.typeFour,"pak.elapsed");
            interface package_size{
                ValueObj size =new ValueObj(ValueObj.typeOne,"pak.package_size.{1}.size");
                ValueObj version =new ValueObj(ValueObj.typeTwo,"pak.package_size.{1}.version");
            }
        }

        interface downloader{
            ValueObj reqSum =new ValueObj(ValueObj.typeOne,"downloader.req_sum");
            ValueObj successSum =new ValueObj(ValueObj.typeOne,"downloader.success_sum");
            /**
             * The error code goes in through format, so format("500") gives
             * "!_downloader.err_code_sum.500".
             */
            ValueObj errCodeSum =new ValueObj(ValueObj.typeOne,"downloader.err_code_sum.{1}");
            interface success{
                ValueObj packageSize =new ValueObj(ValueObj.typeOne,"downloader.success.{1}.package_size");
                ValueObj contentType =new ValueObj(ValueObj.typeTwo,"downloader.success.{1}.content_type");
                ValueObj redirectCount =new ValueObj(ValueObj.typeOne,"downloader.success.{1}.redirect_count");
                interface elapsed{
                    ValueObj total =new ValueObj(ValueObj.typeFour,"downloader.success.{1}.elapsed.total");
                    ValueObj nslookup =new ValueObj(ValueObj.typeFour,"downloader.success.{1}.elapsed.nslookup");
                    ValueObj connect =new ValueObj(ValueObj.typeFour,"downloader.success.{1}.elapsed.connect");
                    ValueObj appConnect =new ValueObj(ValueObj.typeFour,"downloader.success.{1}.elapsed.app_connect");
                    ValueObj redirect =new ValueObj(ValueObj.typeFour,"downloader.success.{1}.elapsed.redirect");
                }
            }
            /**
             * Declared after the nested success interface but belongs to downloader directly:
             * "!_downloader.hit_cache_sum".
             */
            ValueObj hitCacheSum =new ValueObj(ValueObj.typeOne,"downloader.hit_cache_sum");
        }

        interface page_load{
            interface ppt{
                ValueObj reqSum =new ValueObj(ValueObj.typeOne,"page_load.ppt.{1}.req_sum");
                ValueObj successSum =new ValueObj(ValueObj.typeOne,"page_load.ppt.{1}.success_sum");
                /**
                 * Two placeholders: format("p1","404") first replaces {1} with "p1", then {2} with
                 * "404", giving "!_page_load.ppt.p1.err_code_sum.404". Because the replacements
                 * run in that order, a first argument that itself contains "{2}" is also
                 * substituted in the second pass.
                 */
                ValueObj errCodeSum =new ValueObj(ValueObj.typeOne,"page_load.ppt.{1}.err_code_sum.{2}");
                ValueObj packageSize =new ValueObj(ValueObj.typeOne,"page_load.ppt.{1}.package_size");
                ValueObj elapsed =new ValueObj(ValueObj.typeOne,"page_load.ppt.{1}.elapsed");
                ValueObj fromCacheSum =new ValueObj(ValueObj.typeOne,"page_load.ppt.{1}.from_cache_sum");
                ValueObj resourceType =new ValueObj(ValueObj.typeTwo,"page_load.ppt.{1}.resource_type");
            }
            interface image{
                /**
                 * Unlike ppt, the image group has no {1} slot, so its keys come straight from
                 * getKey, such as "!_page_load.image.req_sum".
                 */
                ValueObj urlErrorSum =new ValueObj(ValueObj.typeOne,"page_load.image.url_error_sum");
                ValueObj reqSum =new ValueObj(ValueObj.typeOne,"page_load.image.req_sum");
                ValueObj successSum =new ValueObj(ValueObj.typeOne,"page_load.image.success_sum");
                ValueObj errCodeSum =new ValueObj(ValueObj.typeOne,"page_load.image.err_code_sum.{1}");
                ValueObj packageSize =new ValueObj(ValueObj.typeOne,"page_load.image.package_size");
                ValueObj elapsed =new ValueObj(ValueObj.typeOne,"page_load.image.elapsed");
                ValueObj fromCacheSum =new ValueObj(ValueObj.typeOne,"page_load.image.from_cache_sum");
            }
            /**
             * A direct field of page_load, not of ppt or image.
             */
            ValueObj reachMaxErrSum =new ValueObj(ValueObj.typeOne,"page_load.reach_max_err_sum");
        }
    }

    interface Types{//types
        interface ConnectStatus {

            /**
             * ConnectStatus here runs from 0 to 4, two codes more than the SignallingEvent
             * version, which stops at 2.
             */
            int statusZero = 0;

            int statusOne = 1;

            int statusTwo = 2;

            int statusThree = 3;

            int statusFour = 4;

        }
    }
}
