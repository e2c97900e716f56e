// Stand-in for Umeng Share (com.umeng.socialize), a share service that no registry serves and that
// is not rebuilt: written from the project's callers. A WeChat mini program to share: its fallback web page, path and account.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private final String mWebUrl;
    private String mPath;
    private String mUserName;

    public UMMin(String webUrl) {
        mWebUrl = webUrl;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    /** The mini program's parameters as a query string. */
    public String toUrlExtraParams() {
        StringBuilder params = new StringBuilder();
        if (mUserName != null) {
            params.append("userName=").append(android.net.Uri.encode(mUserName));
        }
        if (mPath != null) {
            params.append(params.length() > 0 ? "&" : "").append("path=").append(android.net.Uri.encode(mPath));
        }
        if (mWebUrl != null) {
            params.append(params.length() > 0 ? "&" : "").append("webUrl=").append(android.net.Uri.encode(mWebUrl));
        }
        return params.toString();
    }
}
