/*
 * Constant catalogue of metric keys for the ClassRoom module, grouped by nested interfaces into
 * statistics, traces, API calls, types and status. Every constant is implicitly public static
 * final, and each ValueObj pairs an int code with a key string whose dots often mirror the
 * nesting, such as rpc.request.count. Its rpc keys repeat those in ClassingEvent and
 * InteractiveEvent, so only moduleName differs between these modules' rpc entries.
 */
package com.zaltenex.metrics.event;

public interface ClassRoomEvent {
   /*
   module name,如classroom
   */
   String moduleName = "ClassRoom";
   interface Statistics {
      interface rpc {
         interface request {
            /*
            单位：k bytes
            */
            ValueObj packetSize = new ValueObj ( 1, "rpc.request.packet_size" );
            /*
            rpc 调用次数
            */
            ValueObj count = new ValueObj ( 1, "rpc.request.count" );
         }
         /**
          * The respCode key ends in a {1} placeholder, which its comment gives as the specific
          * response code; the other three response keys are fixed strings.
          */
         interface response {
            /*
            响应码，{1} 为具体响应码
            */
            ValueObj respCode = new ValueObj ( 1, "rpc.response.resp_code.{1}" );
            /*
            单次rpc请求耗时，单位：毫秒
            */
            ValueObj elapsed = new ValueObj ( 1, "rpc.response.elapsed" );
            /*
            单位：k bytes
            */
            ValueObj packetSize = new ValueObj ( 1, "rpc.response.packet_size" );
            /*
            rpc 返回次数
            */
            ValueObj count = new ValueObj ( 1, "rpc.response.count" );
         }
      }
   }
   /**
    * Trace entries are flat keys with no prefix; updateLiveToken uses a different int code, 1,
    * from the other four, which use 2.
    */
   interface Trace {
      /*
      被踢出房间
      */
      ValueObj kickedOut = new ValueObj ( 2, "kicked_out" );
      /*
      内部问题，断开连接
      */
      ValueObj broken = new ValueObj ( 2, "broken" );
      /*
      被禁言
      */
      ValueObj banned = new ValueObj ( 2, "banned" );
      /*
      被踢下线
      */
      ValueObj bekickOut = new ValueObj ( 2, "bekick_out" );
      /*
      授权 token 更新
      */
      ValueObj updateLiveToken = new ValueObj ( 1, "update_live_token" );
   }
   interface Api {
      /*
      退出房间api
      */
      ValueObj leave = new ValueObj ( 1, "leave" );
      /*
      进入房间 api
      */
      ValueObj enter = new ValueObj ( 1, "enter" );
      /*
      登录 api
      */
      ValueObj login = new ValueObj ( 1, "login" );
   }
   interface Types {
      /**
       * Plain int states 0, 1 and 2 for disconnected, connecting and connected, the same three
       * states named in the linkStatus comment.
       */
      interface ConnectStatus {
         /*
         正在连接
         */
         int connecting = 1;
         /*
         连接成功
         */
         int connected = 2;
         /*
         未连接
         */
         int disconnected = 0;
      }
   }
   interface Status {
      /*
      房间连接状态，值类型有：断开中，连接中，连接成功
      */
      ValueObj linkStatus = new ValueObj ( 1, "link_status" );
      /*
      人数
      */
      ValueObj userCount = new ValueObj ( 1, "user_count" );
      /*
      直播平台
      */
      ValueObj livePlatform = new ValueObj ( 2, "live_platform" );
      /*
      房间id
      */
      ValueObj roomId = new ValueObj ( 1, "room_id" );
      /*
      房间名
      */
      ValueObj roomName = new ValueObj ( 2, "room_name" );
   }
}
