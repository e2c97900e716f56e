/*
 * Constant catalogue of metric keys for the Media module, the largest of the set: per-call enter
 * and leave request and response keys, rpc and flow statistics, link and audio and video traffic,
 * network quality, remote and local audio and video quality, token and connection traces, quality
 * and connect-state types, label names and live status. Each ValueObj pairs an int code with a
 * dotted key that follows the interface nesting, e.g. Statistics.flow.link.up.rate is
 * flow.link.up.rate. Status.remote_video and Status.remote_audio keys embed {1}, which their
 * comments give as the stream's uid.
 */
package com.zaltenex.metrics.event;

public interface MediaEvent {
   /*
   module name,如classroom
   */
   String moduleName = "Media";
   /**
    * Per-call keys for entering and leaving, kept apart from Statistics.rpc: each request records
    * size and sequence, and each response adds message, code and error type.
    */
   interface Rpc {
      /**
       * A leave request carries only packet size in bytes and a sequence number; the response
       * group below adds the outcome fields.
       */
      interface leave_request {
         /*
         包大小（bytes）
         */
         ValueObj packetSize = new ValueObj ( 1, "leave_request.packet_size" );
         /*
         序列号
         */
         ValueObj sequence = new ValueObj ( 1, "leave_request.sequence" );
      }
      /**
       * Adds resp_msg, resp_code and err_type to the size and sequence the request group records;
       * respMsg is the only one here using code 2.
       */
      interface leave_response {
         /*
         包大小（bytes）
         */
         ValueObj packetSize = new ValueObj ( 1, "leave_response.packet_size" );
         /*
         序列号
         */
         ValueObj sequence = new ValueObj ( 1, "leave_response.sequence" );
         /*
         响应消息
         */
         ValueObj respMsg = new ValueObj ( 2, "leave_response.resp_msg" );
         /*
         响应码
         */
         ValueObj respCode = new ValueObj ( 1, "leave_response.resp_code" );
         /*
         错误类型
         */
         ValueObj errType = new ValueObj ( 1, "leave_response.err_type" );
      }
      /**
       * Same two keys as leave_request, under the enter_request prefix.
       */
      interface enter_request {
         /*
         包大小（bytes）
         */
         ValueObj packetSize = new ValueObj ( 1, "enter_request.packet_size" );
         /*
         序列号
         */
         ValueObj sequence = new ValueObj ( 1, "enter_request.sequence" );
      }
      /**
       * Mirrors leave_response key for key, under the enter_response prefix.
       */
      interface enter_response {
         /*
         包大小（bytes）
         */
         ValueObj packetSize = new ValueObj ( 1, "enter_response.packet_size" );
         /*
         序列号
         */
         ValueObj sequence = new ValueObj ( 1, "enter_response.sequence" );
         /*
         响应消息
         */
         ValueObj respMsg = new ValueObj ( 2, "enter_response.resp_msg" );
         /*
         响应码
         */
         ValueObj respCode = new ValueObj ( 1, "enter_response.resp_code" );
         /*
         错误类型
         */
         ValueObj errType = new ValueObj ( 1, "enter_response.err_type" );
      }
   }
   /**
    * volumeAvg sits directly under Statistics, so its key volume_avg has no group prefix, unlike
    * the nested rpc and flow keys.
    */
   interface Statistics {
      /*
      平均音量
      */
      ValueObj volumeAvg = new ValueObj ( 1, "volume_avg" );
      /**
       * Uses the summed key forms count_sum, err_type_sum and resp_code_sum, as EnvironmentEvent
       * does, rather than the ClassRoomEvent forms.
       */
      interface rpc {
         /**
          * Two request keys: trigger count and packet size in bytes.
          */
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
          * resp_code_sum comment says is the specific response code.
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
      /**
       * Session-wide values: duration and delay are in seconds per their comments, unlike the
       * millisecond delays under remote_video and remote_audio.
       */
      interface flow {
         /*
         会话时长（second）
         */
         ValueObj duration = new ValueObj ( 1, "flow.duration" );
         /*
         通过服务端响应信令计算延迟（second）
         */
         ValueObj delay = new ValueObj ( 1, "flow.delay" );
         /**
          * Overall link traffic split into up and down, each with a size and a rate.
          */
         interface link {
            /**
             * Both size and rate are commented as byte/s, so the two up keys share a unit.
             */
            interface up {
               /*
               发送大小（byte/s）
               */
               ValueObj size = new ValueObj ( 1, "flow.link.up.size" );
               /*
               发送速率(byte/s)
               */
               ValueObj rate = new ValueObj ( 1, "flow.link.up.rate" );
            }
            /**
             * Downstream counterpart of link.up, likewise in byte/s for both keys.
             */
            interface down {
               /*
               接受大小（byte/s）
               */
               ValueObj size = new ValueObj ( 1, "flow.link.down.size" );
               /*
               接受速率（byte/s）
               */
               ValueObj rate = new ValueObj ( 1, "flow.link.down.rate" );
            }
         }
         /**
          * Audio traffic: size here is in bytes while rate is in byte/s, unlike link, where both
          * are byte/s.
          */
         interface audio {
            interface up {
               /*
               音频发包大小（bytes）
               */
               ValueObj size = new ValueObj ( 1, "flow.audio.up.size" );
               /*
               音频发送速率(byte/s)
               */
               ValueObj rate = new ValueObj ( 1, "flow.audio.up.rate" );
            }
            interface down {
               /*
               音频收包大小（bytes）
               */
               ValueObj size = new ValueObj ( 1, "flow.audio.down.size" );
               /*
               音频接受速率（byte/s）
               */
               ValueObj rate = new ValueObj ( 1, "flow.audio.down.rate" );
            }
         }
         /**
          * Video traffic, laid out like audio, with bytes for size and byte/s for rate.
          */
         interface video {
            interface up {
               /*
               发包大小（bytes）
               */
               ValueObj size = new ValueObj ( 1, "flow.video.up.size" );
               /*
               视频发送速率（byte/s）
               */
               ValueObj rate = new ValueObj ( 1, "flow.video.up.rate" );
            }
            interface down {
               /*
               收包大小（bytes）
               */
               ValueObj size = new ValueObj ( 1, "flow.video.down.size" );
               /*
               视频接受速率（byte/s）
               */
               ValueObj rate = new ValueObj ( 1, "flow.video.down.rate" );
            }
         }
      }
      /**
       * Upload and download quality are 0-6 per their comments, the same range as
       * Types.NetQuality, where 0 is unknown, 1 excellent and 6 disconnected.
       */
      interface quality {
         /*
         上行网络质量(0-6)
         */
         ValueObj upload = new ValueObj ( 1, "quality.upload" );
         /*
         下行网络质量(0-6)
         */
         ValueObj download = new ValueObj ( 1, "quality.download" );
      }
      /**
       * Remote video quality: delay in milliseconds, loss rate and bitrate, plus frozen and fps
       * groups; these statistics keys have no {1} segment, unlike the Status.remote_video keys.
       */
      interface remote_video {
         /*
         使用通话中接收、解码耗时（毫秒）
         */
         ValueObj delay = new ValueObj ( 1, "remote_video.delay" );
         /*
         丢包率（%）
         */
         ValueObj lossRate = new ValueObj ( 1, "remote_video.lossrate" );
         /*
         视频码率 (byte/s）
         */
         ValueObj bitrate = new ValueObj ( 1, "remote_video.bitrate" );
         /**
          * Freeze duration is in seconds here, whereas remote_audio.froze.duration is in
          * milliseconds per the comments.
          */
         interface frozen {
            /*
            使用通话中卡顿时长（秒）
            */
            ValueObj duration = new ValueObj ( 1, "remote_video.frozen.duration" );
            /*
            使用通话中卡顿占比（%）
            */
            ValueObj rate = new ValueObj ( 1, "remote_video.frozen.rate" );
         }
         /**
          * decoder and renderer are the only entries in this file with int code 4, and both are
          * commented as per-remote frame rates.
          */
         interface fps {
            /*
            每个远程端视频帧率
            */
            ValueObj decoder = new ValueObj ( 4, "remote_video.fps.decoder" );
            /*
            每个远程端视频帧率
            */
            ValueObj renderer = new ValueObj ( 4, "remote_video.fps.renderer" );
         }
      }
      /**
       * Remote audio quality, sample rate in Hz and bitrate, plus delay and froze groups;
       * quality's comment defines four bands, 0 to 3.
       */
      interface remote_audio {
         /*
         通话质量指示（0:am>60;1:40<am<=60;2:20<am<=40;3:am<=20）
         */
         ValueObj quality = new ValueObj ( 1, "remote_audio.quality" );
         /*
         接收音频丢包率（%）
         */
         ValueObj frameLossRate = new ValueObj ( 1, "remote_audio.frame_loss_rate" );
         /*
         音频接收采样率（Hz）
         */
         ValueObj sampleRate = new ValueObj ( 1, "remote_audio.sample_rate" );
         /*
         音频接收码率 (size/s）
         */
         ValueObj bitrate = new ValueObj ( 1, "remote_audio.bitrate" );
         /**
          * Three delay breakdowns in milliseconds: receive and decode delay, jitter buffer, and
          * capture-to-playback transport.
          */
         interface delay {
            /*
            使用通话中接收、解码耗时（毫秒）
            */
            ValueObj totalDelay = new ValueObj ( 1, "remote_audio.delay.total_delay" );
            /*
            jitter buffer（毫秒）
            */
            ValueObj jitterBuffer = new ValueObj ( 1, "remote_audio.delay.jitter_buffer" );
            /*
            采集、编码、网络、解码、播放耗时（毫秒）
            */
            ValueObj netTransport = new ValueObj ( 1, "remote_audio.delay.net_transport" );
         }
         /**
          * Audio freeze duration in milliseconds and the freeze share as a percentage.
          */
         interface froze {
            /*
            使用通话中音频卡顿时长（毫秒）
            */
            ValueObj duration = new ValueObj ( 1, "remote_audio.froze.duration" );
            /*
            使用通话中音频卡顿占比（%）
            */
            ValueObj rate = new ValueObj ( 1, "remote_audio.froze.rate" );
         }
      }
      /**
       * Local audio send side: actual and encoder-preset bitrate, sample rate in Hz and total
       * capture-to-decode delay in milliseconds.
       */
      interface local_audio {
         /**
          * Pairs the actual sending bitrate with the encoder's preset one.
          */
         interface bitrate {
            /*
            通话中编码音频发送码率
            */
            ValueObj actually = new ValueObj ( 1, "local_audio.bitrate.actually" );
            /*
            编码器预设码率（size/s）
            */
            ValueObj encoder = new ValueObj ( 1, "local_audio.bitrate.encoder" );
         }
         /*
         音频采样率（Hz）
         */
         ValueObj sampleRate = new ValueObj ( 1, "local_audio.sample_rate" );
         /*
         通话中使用音频帧采集、编码、网络、解码总延迟（毫秒）
         */
         ValueObj delay = new ValueObj ( 1, "local_audio.delay" );
      }
      /**
       * Local video send side; qualityAdapt is 0 to 3 per its comment, from normal through lower
       * frame rate and lower resolution to a warning, and isHardDecode uses code 3.
       */
      interface local_video {
         /*
         质量适应（0：正常；1：降低帧率；2：降低分辨率；3：出预警）
         */
         ValueObj qualityAdapt = new ValueObj ( 1, "local_video.quality_adapt" );
         /**
          * Three frame rates side by side: configured, encoder preset and actual.
          */
         interface framerate {
            /*
            配置帧率
            */
            ValueObj config = new ValueObj ( 1, "local_video.framerate.config" );
            /*
            编码器预设帧率
            */
            ValueObj encoder = new ValueObj ( 1, "local_video.framerate.encoder" );
            /*
            通话中实际帧率
            */
            ValueObj actually = new ValueObj ( 1, "local_video.framerate.actually" );
         }
         /**
          * The same configured, preset and actual triple for bitrate, all in kbps.
          */
         interface bitrate {
            /*
            配置码率（kbps）
            */
            ValueObj config = new ValueObj ( 1, "local_video.bitrate.config" );
            /*
            编码器预设码率（kbps）
            */
            ValueObj encoder = new ValueObj ( 1, "local_video.bitrate.encoder" );
            /*
            通话中实际码率（kbps）
            */
            ValueObj actually = new ValueObj ( 1, "local_video.bitrate.actually" );
         }
         /*
         通话中使用视频帧采集、编码、网络、解码总延迟（毫秒）
         */
         ValueObj delay = new ValueObj ( 1, "local_video.delay" );
         /*
         是否使用硬编码
         */
         ValueObj isHardDecode = new ValueObj ( 3, "local_video.is_hard_decode" );
      }
   }
   /**
    * Token and connection traces; tokenWillExpire and tokenExpire use code 2, while connectLost
    * and auth_error.result use 1.
    */
   interface Trace {
      /*
      token 将要过期
      */
      ValueObj tokenWillExpire = new ValueObj ( 2, "token_will_expire" );
      /*
      连接丢失
      */
      ValueObj connectLost = new ValueObj ( 1, "connect_lost" );
      /**
       * Nested, so its single key becomes auth_error.result, holding the authentication error
       * code.
       */
      interface auth_error {
         /*
         认证错误码
         */
         ValueObj result = new ValueObj ( 1, "auth_error.result" );
      }
      /*
      token 已经过期
      */
      ValueObj tokenExpire = new ValueObj ( 2, "token_expire" );
   }
   interface Types {
      /**
       * Declared out of numeric order; by value, 0 is unknown, 1 to 5 run from excellent to very
       * bad, and 6 is disconnected, so a larger value means worse quality except for 0.
       */
      interface NetQuality {
         /*
         最好，人眼无法察觉
         */
         int excellent = 1;
         /*
         unknown
         */
         int unknown = 0;
         /*
         网络断开
         */
         int disconnected = 6;
         /*
         比较好，主观音视频无卡顿
         */
         int good = 2;
         /*
         网络非常差，基本不能正常通话
         */
         int veryBad = 5;
         /*
         网络质量较好，因为压缩而非常轻微的卡顿
         */
         int poor = 3;
         /*
         网络质量差，画面有明显卡顿，不影响语音交流
         */
         int bad = 4;
      }
      /**
       * Same values as ClassRoomEvent.Types.ConnectStatus: 0 disconnected, 1 connecting, 2
       * connected.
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
   /**
    * Label keys are plain Strings, not ValueObj, so they fit directly into String-keyed maps such
    * as the one MetricsEvent.putLabel fills.
    */
   interface Labels {
      /**
       * media_appid and media_platform carry a media_ prefix, unlike the platform.appid and
       * platform.name status keys.
       */
      interface Config {
         /*
         当前 sdk appid
         */
         String mediaAppid = "media_appid";
         /*
         直播平台标识
         */
         String mediaPlatform = "media_platform";
      }
   }
   /**
    * Live state snapshot: flags for ban, room, setup, mic and camera state, the blacklisted uids,
    * platform details, per-stream remote state and local capture state, plus linkStatus, whose
    * three states match Types.ConnectStatus.
    */
   interface Status {
      /*
      小班麦克风是否被屏蔽
      */
      ValueObj isBeBanned = new ValueObj ( 3, "is_be_banned" );
      /*
      是否在房间中
      */
      ValueObj isInRoom = new ValueObj ( 3, "is_in_room" );
      /*
      是否设置课堂id
      */
      ValueObj isSetuped = new ValueObj ( 3, "is_setuped" );
      /*
      用户是否打开麦克风
      */
      ValueObj isOpenMic = new ValueObj ( 3, "is_open_mic" );
      /*
      用户当前是否打开摄像头
      */
      ValueObj isOpenCamera = new ValueObj ( 3, "is_open_camera" );
      /*
      用户当前是否是后置摄像头
      */
      ValueObj isRearCamera = new ValueObj ( 3, "is_rear_camera" );
      /*
      黑名单对应 uid['uid1','uid2']
      */
      ValueObj blackListUids = new ValueObj ( 2, "black_list_uids" );
      /**
       * name and appid use code 2, while area uses 1.
       */
      interface platform {
         /*
         当前使用的课堂平台的标识，例如cc、omega
         */
         ValueObj name = new ValueObj ( 2, "platform.name" );
         /*
         当前使用的课堂平台的appid
         */
         ValueObj appid = new ValueObj ( 2, "platform.appid" );
         /*
         当前使用的课堂平台的区域
         */
         ValueObj area = new ValueObj ( 1, "platform.area" );
      }
      /**
       * Each key holds a {1} segment that the isStopped comment gives as the stream's uid; the
       * same pattern repeats for the resolution and state groups below.
       */
      interface remote_video {
         /*
         某个流 video 是否 stopped - {1} 是 uid
         */
         ValueObj isStopped = new ValueObj ( 3, "remote_video.{1}.is_stopped" );
         /*
         uids
         */
         ValueObj uid = new ValueObj ( 2, "remote_video.{1}.uid" );
         /*
         旋转参数
         */
         ValueObj rotation = new ValueObj ( 1, "remote_video.{1}.rotation" );
         /**
          * Per-stream resolution height and width, each under the remote_video.{1}.resolution
          * prefix.
          */
         interface resolution {
            /*
            分辨率高
            */
            ValueObj height = new ValueObj ( 1, "remote_video.{1}.resolution.height" );
            /*
            分辨率宽
            */
            ValueObj width = new ValueObj ( 1, "remote_video.{1}.resolution.width" );
         }
         /**
          * Per-stream state: change reason, current state (whose values the comment defers to the
          * media SDK) and how long that state has lasted.
          */
         interface state {
            /*
            变化原因
            */
            ValueObj changeReason = new ValueObj ( 1, "remote_video.{1}.state.change_reason" );
            /*
            当前状态，详见sdk文档
            */
            ValueObj curState = new ValueObj ( 1, "remote_video.{1}.state.cur_state" );
            /*
            当前状态持续时间
            */
            ValueObj elapsed = new ValueObj ( 1, "remote_video.{1}.state.elapsed" );
         }
         /*
         收到第一帧所花耗时
         */
         ValueObj firstFrameElapsed = new ValueObj ( 1, "remote_video.{1}.first_frame_elapsed" );
      }
      /**
       * Audio counterpart of remote_video without rotation or resolution; its keys use the
       * remote_audio.{1} prefix.
       */
      interface remote_audio {
         /*
         某个流 audio 是否 stopped - {1} 是 uid
         */
         ValueObj isStopped = new ValueObj ( 3, "remote_audio.{1}.is_stopped" );
         /*
         uids
         */
         ValueObj uid = new ValueObj ( 2, "remote_audio.{1}.uid" );
         /**
          * Same reason, current state and elapsed triple as remote_video.state.
          */
         interface state {
            /*
            变化原因
            */
            ValueObj changeReason = new ValueObj ( 1, "remote_audio.{1}.state.change_reason" );
            /*
            当前状态，详见sdk文档
            */
            ValueObj curState = new ValueObj ( 1, "remote_audio.{1}.state.cur_state" );
            /*
            当前状态持续时间
            */
            ValueObj elapsed = new ValueObj ( 1, "remote_audio.{1}.state.elapsed" );
         }
         /*
         收到第一帧所花耗时
         */
         ValueObj firstFrameElapsed = new ValueObj ( 1, "remote_audio.{1}.first_frame_elapsed" );
      }
      /**
       * Local capture state and its change reason, with no {1} segment, unlike the remote groups.
       */
      interface local_video {
         /*
         视频采集变化原因
         */
         ValueObj changeReason = new ValueObj ( 1, "local_video.change_reason" );
         /*
         视频采集状态
         */
         ValueObj state = new ValueObj ( 1, "local_video.state" );
      }
      /**
       * Audio counterpart of local_video, with the same two keys under local_audio.
       */
      interface local_audio {
         /*
         音频采集变化原因
         */
         ValueObj changeReason = new ValueObj ( 1, "local_audio.change_reason" );
         /*
         音频采集状态
         */
         ValueObj state = new ValueObj ( 1, "local_audio.state" );
      }
      /*
      连接状态，值类型有：断开中，连接中，连接成功
      */
      ValueObj linkStatus = new ValueObj ( 1, "link_status" );
   }
}
