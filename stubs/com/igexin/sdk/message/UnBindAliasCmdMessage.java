// Stand-in for the push SDK's message classes, package com.igexin.sdk.message (not served): the result of unbinding an alias (serial number and result code).
package com.igexin.sdk.message;

/**
 * Result of unbinding an alias: the serial number of the request and a numeric result code as text ("0" for
 * success).
 */
public class UnBindAliasCmdMessage extends GTCmdMessage {

    private static final long serialVersionUID = 1L;

    private static final int ACTION = 10011;

    private final String sn;
    private final String code;

    public UnBindAliasCmdMessage(String appid, String pkgName, String clientId, String sn, String code) {
        super(appid, pkgName, clientId, ACTION);
        this.sn = sn;
        this.code = code;
    }

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
