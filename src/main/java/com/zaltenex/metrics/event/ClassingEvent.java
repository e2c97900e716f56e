/*
 * Constant catalogue of metric keys for the Classing module, laid out like ClassRoomEvent with the
 * same rpc statistic keys, plus traces for coupon and product pushes, a login API key and
 * classroom status keys. All members are implicit public static final constants, built once when
 * the interface initializes.
 */
package com.zaltenex.metrics.event;

public interface ClassingEvent {
   /*
   module name,如classroom
   */
   String moduleName = "Classing";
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
   interface Trace {
      /*
      优惠券推送
      */
      ValueObj couponPush = new ValueObj ( 1, "coupon_push" );
      /*
      产品购买数据推送
      */
      ValueObj productPurchaseData = new ValueObj ( 1, "product_purchase_data" );
      /*
      产品推送是否开启
      */
      ValueObj productPushEnable = new ValueObj ( 1, "product_push_enable" );
   }
   /**
    * Login is the only API key here, with the same key string "login" as in ClassRoomEvent and
    * InteractiveEvent.
    */
   interface Api {
      /*
      登录 api
      */
      ValueObj login = new ValueObj ( 1, "login" );
   }
   /**
    * The is_classing and two permission entries share int code 3, while the teacher and course id
    * entries use 1.
    */
   interface Status {
      /*
      是否上课
      */
      ValueObj isClassing = new ValueObj ( 3, "is_classing" );
      /*
      教室视频权限
      */
      ValueObj videoPermission = new ValueObj ( 3, "video_permission" );
      /*
      教室麦克风权限
      */
      ValueObj micPermission = new ValueObj ( 3, "mic_permission" );
      /*
      老师id
      */
      ValueObj teacherId = new ValueObj ( 1, "teacher_id" );
      /*
      课程id
      */
      ValueObj curAppid = new ValueObj ( 1, "cur_appid" );
   }
}
