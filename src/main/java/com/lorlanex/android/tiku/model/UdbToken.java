/*
 * Holds account token, account info, partner uid and nickname, yyuid and username as plain
 * strings.
 */
package com.lorlanex.android.tiku.model;

public class UdbToken {
    public String account_token;
    public String accountinfo;
    public String partner_uid;
    public String partner_nickname;
    public String yyuid;
    public String username;
}
