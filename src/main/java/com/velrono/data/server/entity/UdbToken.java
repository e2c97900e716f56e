/*
 * A platform entity holding account ids, names and tokens, every one stored as a String.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

public class UdbToken extends BaseEntity {
    public String yyuid;
    public String partner_uid;
    public String username;
    public String partner_nickname;
    public String accountinfo;
    public String account_token;
}
