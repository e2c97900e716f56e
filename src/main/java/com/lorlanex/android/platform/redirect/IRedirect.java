/*
 * Declares two navigation calls from a Context, each returning whether the redirect was handled.
 */
package com.lorlanex.android.platform.redirect;

import android.content.Context;

public interface IRedirect {
    boolean redirectWithParams(Context context, String ruleTemplate, String subType, String mainType, String value);

    boolean redirect(Context context, String url);
}
