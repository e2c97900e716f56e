/*
 * Redirect implementation whose URL redirect returns false for every input; the parameterized form
 * passes only its second argument on as the URL.
 */
package com.lorlanex.android.platform.redirect;

import android.content.Context;

public class SimpleRedirect implements IRedirect {

    @Override
    public boolean redirectWithParams(Context context, String type, String subType, String mainType, String value) {
        return redirect(context, type);
    }

    @Override
    public boolean redirect(Context context, String url) {
        return false;
    }
}
