/*
 * Constant catalogue of metric keys for the Interactive module: the same rpc statistic keys as
 * ClassRoomEvent, traces for publishing answers and creating or closing questions, login, sign-in
 * and answer-commit API keys, and answer and sign-in counts as status.
 */
package com.zaltenex.metrics.event;

public interface InteractiveEvent {
   /*
   module name,如classroom
   */
   String moduleName = "Interactive";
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
   /**
    * rankSwitch uses int code 3, whereas the other four traces use 2.
    */
   interface Trace {
      /*
      发布答案
      */
      ValueObj answerPublish = new ValueObj ( 2, "answer_publish" );
      /*
      正确答案
      */
      ValueObj rightAnswer = new ValueObj ( 2, "right_answer" );
      /*
      关闭练习题
      */
      ValueObj questionClose = new ValueObj ( 2, "question_close" );
      /*
      创建新练习题
      */
      ValueObj questionCreate = new ValueObj ( 2, "question_create" );
      /*
      排行变化
      */
      ValueObj rankSwitch = new ValueObj ( 3, "rank_switch" );
   }
   /**
    * The commitAnswer key string is camelCase, while the other keys in this file are snake_case.
    */
   interface Api {
      /*
      登录 api
      */
      ValueObj login = new ValueObj ( 1, "login" );
      /*
      签到 api
      */
      ValueObj signin = new ValueObj ( 1, "signin" );
      /*
      提交答案api
      */
      ValueObj commitAnswer = new ValueObj ( 1, "commitAnswer" );
   }
   /**
    * Two count keys, for answers and sign-ins, both with int code 1.
    */
   interface Status {
      /*
      回答数量
      */
      ValueObj answerCount = new ValueObj ( 1, "answer_count" );
      /*
      签到数量
      */
      ValueObj signinCount = new ValueObj ( 1, "signin_count" );
   }
}
