// Stand-in for the push SDK's message classes, package com.igexin.sdk.message (not served): what every message carries (app id, package, client id).
package com.igexin.sdk.message;

import java.io.Serializable;

/**
 * Common part of the messages the push SDK hands to GTIntentService. Messages are Serializable
 * so they can travel to the service as intent extras.
 */
public class GTPushMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String appid;
    private final String pkgName;
    private final String clientId;

    public GTPushMessage(String appid, String pkgName, String clientId) {
        this.appid = appid;
        this.pkgName = pkgName;
        this.clientId = clientId;
    }

    public String getAppid() {
        return appid;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getClientId() {
        return clientId;
    }
}
