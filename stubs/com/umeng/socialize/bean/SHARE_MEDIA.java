// Stand-in for the share and third-party sign-in SDK's platform enum, com.umeng.socialize.bean.SHARE_MEDIA (not served): the four platforms the app shares to and signs in with.
package com.umeng.socialize.bean;

/**
 * Share and sign-in platforms: QQ, Sina Weibo, WeChat chat and WeChat Moments.
 */
public enum SHARE_MEDIA {
    QQ,
    SINA,
    WEIXIN,
    WEIXIN_CIRCLE
}
