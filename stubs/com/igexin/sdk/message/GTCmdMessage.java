// Stand-in for the push SDK's message classes, package com.igexin.sdk.message (not served): the result of a command (set tag, bind alias, feedback ...), told apart by its action code.
package com.igexin.sdk.message;

/**
 * Result of a command the app sent to the SDK. The action code names the command and the
 * subclass: 10009 SetTagCmdMessage, 10010 BindAliasCmdMessage, 10011 UnBindAliasCmdMessage,
 * 10006 FeedbackCmdMessage.
 */
public class GTCmdMessage extends GTPushMessage {

    private static final long serialVersionUID = 1L;

    private final int action;

    public GTCmdMessage(String appid, String pkgName, String clientId, int action) {
        super(appid, pkgName, clientId);
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{action=" + action + "}";
    }
}
