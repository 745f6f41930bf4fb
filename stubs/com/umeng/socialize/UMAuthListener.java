// Stand-in for the share and third-party sign-in SDK's callback, com.umeng.socialize.UMAuthListener (not served): the answer of a sign-in with a platform.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Answer of a sign-in request (UMShareAPI.getPlatformInfo): started, then exactly one of
 * complete, error or cancel.
 */
public interface UMAuthListener {

    void onStart(SHARE_MEDIA platform);

    /**
     * @param data the platform's user data (ids, name, avatar ...)
     */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
