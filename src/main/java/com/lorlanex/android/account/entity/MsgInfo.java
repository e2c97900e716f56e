/*
 * Message text with a string parameter map and a list of options, each holding an opt and a url on
 * a ListItemBean.
 */
package com.lorlanex.android.account.entity;

import com.lorlanex.android.platform.model.ListItemBean;

import java.util.List;
import java.util.Map;

public class MsgInfo
{
    public String msg;
    public Map<String, String> msgparam;
    public List<MsgOpt> msgopt;

    public static class MsgOpt extends ListItemBean
    {
        public String opt;
        public String url;
    }
}
