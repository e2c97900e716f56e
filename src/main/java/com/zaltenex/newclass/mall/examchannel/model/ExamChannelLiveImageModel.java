/*
 * Live item variant that differs from its parent only in type code 4.
 */
package com.zaltenex.newclass.mall.examchannel.model;

public class ExamChannelLiveImageModel extends ExamChannelLiveModel {

    @Override
    public int type() {
        return 4;
    }

}
