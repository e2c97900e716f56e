package com.lorlanex.android.account.response;

import com.lorlanex.android.account.entity.MsgInfo;
import com.lorlanex.android.account.entity.User;

/**
 * Reply of the login and profile calls: the signed-in user with his tokens.
 */
public class UserResponseRes extends UserBaseRes {
    public UserResponseData data;

    public UserResponseData getData() {
        return data;
    }

    /**
     * The user of a successful reply, or null.
     */
    public User getUser() {
        // A failed reply yields null even when data is present, so callers need only one null
        // check.
        return isSuccessful() && data != null ? data.toUser() : null;
    }

    public boolean isMobileVerified() {
        // Only the value 1 counts as verified; any other number, or missing data, gives false.
        return data != null && data.isMobileVerified == 1;
    }

    public static class UserResponseData {
        public long uid;
        public String token;
        public String name;
        public String nickName;
        public String faceUrl;
        public String phone;
        public String email;
        public int isMobileVerified;
        public String devToken;
        public String secToken;
        public String secInfo;
        /** true when this login registered the account */
        public boolean loginReg;
        /** 1 when the account signed in elsewhere and this device must log out */
        public int doKick;
        public MsgInfo msginfo;

        /**
         * Copies only some fields: devToken, loginReg and doKick stay on the reply and never reach
         * the User.
         */
        public User toUser() {
            User user = new User();
            user.setId(uid);
            user.setPassport(token);
            user.setName(name);
            user.setNickName(nickName);
            user.setFace(faceUrl);
            user.setMob(phone);
            user.setEmail(email);
            user.setMobileVerified(isMobileVerified == 1);
            user.setSecToken(secToken);
            user.setSecInfo(secInfo);
            user.setMsgInfo(msginfo);
            return user;
        }
    }
}
