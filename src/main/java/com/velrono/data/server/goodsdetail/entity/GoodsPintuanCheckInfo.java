/*
 * Holds the server's verdict on whether the user may join a group-buy, with a message, and reads
 * its numeric state through three checks over disjoint sets of states.
 */
package com.velrono.data.server.goodsdetail.entity;

/**
 * 课程支持拼团时，校验用户是否可参团
 **/
public class GoodsPintuanCheckInfo {

    /**
     * 0.					未知错误 接口返回失败
     * 1.					可以参加拼团
     * 2.					无法参加拼团,已报名课程 1:拼团中1,需要弹出拼团中但是不能参团的弹窗
     * 3.					无法参加拼团,已报名课程 2:拼团中的新需求需要弹出拼团中但是不能参团的弹窗
     * 4.					无法参加拼团,拼团已满员，用户可以开新团
     * 5.					无法参加拼团,拼团不存在，用户可以开新团
     * 6.					无法参加拼团,自己未结束的拼团超限额，无法开新团
     * 7.					无法参加拼团,课程拼团活动已经被停
     */
    private int state;
    private String message;

    public String getMessage() {
        return message;
    }

    public int getState() {
        return state;
    }

    /*
     * 是否可以参加拼团
     * */
    public boolean isCanTuanAvailable() {
        // True only for state 1.
        return state == 1;

    }

    /*
     * 是否开新团
     * */
    public boolean isKaiXinTuan() {
        // True for states 4, 5 and 6.
        return state == 4 || state == 5 || state == 6;
    }

    /*
     * 是否需要弹出参团错误的提示
     * */
    public boolean isSholdShowErrorTips() {
        // True for states 2, 3 and 7; state 0 and any value outside 1 to 7 leave all three checks
        // false, so none of the three branches applies.
        return (state == 2 || state == 3 || state == 7);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(int state) {
        this.state = state;
    }
}
