/*
 * Constant catalogue of metric keys for the Environment module: rpc and metrics-pipeline
 * statistics, memory-warning and phone-call traces, app-state and orientation string types, and
 * device, network and UI status. Unlike ClassRoomEvent, ClassingEvent and InteractiveEvent, its
 * rpc keys are sums (count_sum, err_type_sum, resp_code_sum), and it adds a metrics group
 * describing the reporting pipeline itself, from pending packets to discarded ones. Keys are
 * dotted paths that follow the interface nesting; for example, Status.device.memory.app is
 * device.memory.app.
 */
package com.zaltenex.metrics.event;

public interface EnvironmentEvent {
   /*
   module name,如classroom
   */
   String moduleName = "Environment";
   /**
    * memoryWarningSum sits directly under Statistics, so its key has no group prefix, unlike the
    * rpc and metrics keys nested below it.
    */
   interface Statistics {
      /*
      内存告警次数合计
      */
      ValueObj memoryWarningSum = new ValueObj ( 1, "memory_warning_sum" );
      interface rpc {
         interface request {
            /*
            rpc触发次数
            */
            ValueObj countSum = new ValueObj ( 1, "rpc.request.count_sum" );
            /*
            包大小（bytes）
            */
            ValueObj packetSize = new ValueObj ( 1, "rpc.request.packet_size" );
         }
         /**
          * Both err_type_sum and resp_code_sum keys end in a {1} placeholder, which the
          * resp_code_sum comment gives as the specific response code.
          */
         interface response {
            /*
            传输或编解码引起的错误包合计
            */
            ValueObj errTypeSum = new ValueObj ( 1, "rpc.response.err_type_sum.{1}" );
            /*
            响应码合计，{1} 为具体响应码
            */
            ValueObj respCodeSum = new ValueObj ( 1, "rpc.response.resp_code_sum.{1}" );
            /*
            rpc调用耗时（毫秒）
            */
            ValueObj elapsed = new ValueObj ( 1, "rpc.response.elapsed" );
            /*
            包大小（bytes）
            */
            ValueObj packetSize = new ValueObj ( 1, "rpc.response.packet_size" );
            /*
            rpc返回次数
            */
            ValueObj countSum = new ValueObj ( 1, "rpc.response.count_sum" );
         }
      }
      interface metrics {
         /**
          * Describes the metrics pipeline itself across these groups: packets waiting to send,
          * sent and total counts, sizes, and discarded packets and events.
          */
         interface pending_packet {
            /*
            等待发送的包数量
            */
            ValueObj count = new ValueObj ( 1, "metrics.pending_packet.count" );
            /*
            等待发送包裹的大小（bytes）
            */
            ValueObj size = new ValueObj ( 1, "metrics.pending_packet.size" );
         }
         interface package_count {
            /*
            成功发送的包合计
            */
            ValueObj successSum = new ValueObj ( 1, "metrics.package_count.success_sum" );
            /*
            所有包的合计
            */
            ValueObj totalSum = new ValueObj ( 1, "metrics.package_count.total_sum" );
         }
         interface package_size {
            /*
            包总数
            */
            ValueObj total = new ValueObj ( 1, "metrics.package_size.total" );
            /*
            发送成功的包总数
            */
            ValueObj success = new ValueObj ( 1, "metrics.package_size.success" );
            /*
            事件数量
            */
            ValueObj eventCount = new ValueObj ( 1, "metrics.package_size.event_count" );
         }
         /**
          * Only the string values are carried in each ValueObj, and Java identifiers are not part
          * of them, so renaming an interface or field here leaves the key strings unchanged.
          */
         interface discared {
            /*
            废弃的包合计
            */
            ValueObj packageSum = new ValueObj ( 1, "metrics.discared.package_sum" );
            /*
            废弃的事件合计
            */
            ValueObj eventSum = new ValueObj ( 1, "metrics.discared.event_sum" );
         }
         /*
         上报耗时（毫秒）
         */
         ValueObj elapsed = new ValueObj ( 1, "metrics.elapsed" );
      }
   }
   interface Trace {
      /**
       * Its two keys carry the memory_warning prefix and report MB per their comments, whereas in
       * Status.device.memory the system value is a 0-100 rate.
       */
      interface memory_warning {
         /*
         程序内存占用（MB）
         */
         ValueObj appMemoryUsage = new ValueObj ( 1, "memory_warning.app_memory_usage" );
         /*
         系统总内存占用（MB）
         */
         ValueObj systemMemoryUsage = new ValueObj ( 1, "memory_warning.system_memory_usage" );
      }
      /*
      收到电话
      */
      ValueObj gotPhone = new ValueObj ( 1, "got_phone" );
   }
   interface Types {
      /**
       * String constants, unlike the int types in other catalogues; each value equals the
       * constant's own name.
       */
      interface AppStatus {
         /*
         在后台
         */
         String background = "background";
         /*
         在前台
         */
         String foreground = "foreground";
      }
      interface ScreenOrientation {
         /**
          * Per the orientation comment under Status.ui, portrait is the default when none is
          * reported.
          */
         String landscape = "landscape";
         String portrait = "portrait";
      }
   }
   interface Status {
      /*
      app 状态
      */
      ValueObj app = new ValueObj ( 2, "app" );
      /**
       * UI keys combine fps, orientation and a nested resolution group whose keys become
       * ui.resolution.height and ui.resolution.width.
       */
      interface ui {
         /*
         UI 帧率
         */
         ValueObj fps = new ValueObj ( 1, "ui.fps" );
         /*
         屏幕方向，值类型有：横屏，竖屏(默认竖屏)
         */
         ValueObj orientation = new ValueObj ( 2, "ui.orientation" );
         interface resolution {
            /*
            屏幕高度
            */
            ValueObj height = new ValueObj ( 1, "ui.resolution.height" );
            /*
            屏幕宽度
            */
            ValueObj width = new ValueObj ( 1, "ui.resolution.width" );
         }
      }
      /**
       * Mixes a proxy flag with descriptive values; nettype's comment lists wifi, wwan or unknown
       * as its values.
       */
      interface network {
         /*
         是否在使用代理
         */
         ValueObj isUsingProxy = new ValueObj ( 3, "network.is_using_proxy" );
         /*
         网络类型，如wifi/wwan/unknown
         */
         ValueObj nettype = new ValueObj ( 2, "network.nettype" );
         /*
         运营商信息
         */
         ValueObj carrier = new ValueObj ( 2, "network.carrier" );
         /*
         局域网ip
         */
         ValueObj lanIp = new ValueObj ( 2, "network.lan_ip" );
      }
      interface device {
         /**
          * Memory and cpu both split system from app; system values are 0-100 per their comments,
          * while app memory is in MB.
          */
         interface memory {
            /*
            系统内存占用率（0-100）
            */
            ValueObj system = new ValueObj ( 1, "device.memory.system" );
            /*
            程序内存占用（MB）
            */
            ValueObj app = new ValueObj ( 1, "device.memory.app" );
         }
         interface cpu {
            /*
            系统cpu占用率（0-100）
            */
            ValueObj system = new ValueObj ( 1, "device.cpu.system" );
            /*
            程序cpu占用
            */
            ValueObj app = new ValueObj ( 1, "device.cpu.app" );
         }
         /**
          * Per the comments, true means the camera or microphone is already occupied.
          */
         interface external {
            /*
            摄像头状态, true:已占用
            */
            ValueObj camera = new ValueObj ( 3, "device.external.camera" );
            /*
            麦克风状态， true:已占用
            */
            ValueObj microphone = new ValueObj ( 3, "device.external.microphone" );
         }
         /*
         电池电量(0-100)
         */
         ValueObj battery = new ValueObj ( 1, "device.battery" );
      }
   }
}
