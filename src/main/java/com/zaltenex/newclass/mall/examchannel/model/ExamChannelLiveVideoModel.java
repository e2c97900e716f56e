/*
 * Live item variant that differs from its parent only in type code 3.
 */
package com.zaltenex.newclass.mall.examchannel.model;

public class ExamChannelLiveVideoModel extends ExamChannelLiveModel {

    @Override
    public int type() {
        return 3;
    }

}
