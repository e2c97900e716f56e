// Stand-in for Umeng Share (com.umeng.socialize), a share service that no registry serves and that
// is not rebuilt: written from the project's callers. The platforms a share can go to.
package com.umeng.socialize.bean;

/**
 * The library's enum lists many more platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WXWORK, QQ, QZONE, SINA, DINGTALK
}
