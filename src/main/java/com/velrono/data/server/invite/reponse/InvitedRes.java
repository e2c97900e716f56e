/*
 * Holds the invite statistics payload: the user's own introduce entry, buy and registration
 * counts, and two InvitedBean lists for registered and buying users. size, which here counts the
 * register list, is the hook subclasses override, and the inner bean forwards to it, so both
 * report the same figure for a given response object. A null payload or list counts as 0.
 */
package com.velrono.data.server.invite.reponse;

import com.velrono.data.server.invite.entity.InvitedBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.ArrayList;

public class InvitedRes extends BaseRes {

    protected InvitedAndBoughtBean data;

    public InvitedAndBoughtBean getData() {
        return data;
    }

    public void setData(InvitedAndBoughtBean data) {
        this.data = data;
    }


    /**
     * Non-static inner class, so each instance is bound to an enclosing response object, and that
     * object decides what size reports.
     */
    public class InvitedAndBoughtBean {

        private InvitedBean userIntroduce;
        private int buyNum;
        private int regNum;
        private ArrayList<InvitedBean> registerList;
        private ArrayList<InvitedBean> boughtList;

        public ArrayList<InvitedBean> getBoughtList() {
            return boughtList;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public int getRegNum() {
            return regNum;
        }

        public ArrayList<InvitedBean> getRegisterList() {
            return registerList;
        }

        public InvitedBean getUserIntroduce() {
            return userIntroduce;
        }

        public void setBoughtList(ArrayList<InvitedBean> boughtList) {
            this.boughtList = boughtList;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public void setRegNum(int regNum) {
            this.regNum = regNum;
        }

        public void setRegisterList(ArrayList<InvitedBean> registerList) {
            this.registerList = registerList;
        }

        public void setUserIntroduce(InvitedBean userIntroduce) {
            this.userIntroduce = userIntroduce;
        }

        /**
         * Dispatches to the enclosing object's size, so inside a BoughtRes this counts the bought
         * list, not the register list.
         */
        public int size(){
            return InvitedRes.this.size();
        }

    }

    /**
     * Counts the register list: 3 registered entries give 3, while a missing payload or list gives
     * 0 instead of throwing.
     */
    public int size(){
        if (data != null && data.getRegisterList() != null){
            return data.getRegisterList().size();
        }else {
            return 0;
        }
    }
}
