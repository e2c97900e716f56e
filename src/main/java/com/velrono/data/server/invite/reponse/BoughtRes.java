/*
 * Counts entries in the bought list instead of the register list, giving 0 when the payload or the
 * list is null.
 */
package com.velrono.data.server.invite.reponse;

public class BoughtRes extends InvitedRes {
    @Override
    public int size() {
        if (data != null && data.getBoughtList() != null){
            return data.getBoughtList().size();
        }else {
            return 0;
        }
    }
}
