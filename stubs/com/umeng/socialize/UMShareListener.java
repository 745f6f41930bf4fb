// Stand-in for the share SDK's callback, com.umeng.socialize.UMShareListener (not served): the answer of a share to a platform.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Answer of a share (ShareAction.share): started, then exactly one of result (shared), error or
 * cancel.
 */
public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    /**
     * The content was shared to the platform.
     */
    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
