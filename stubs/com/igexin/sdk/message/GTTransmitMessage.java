// Stand-in for the push SDK's message classes, package com.igexin.sdk.message (not served): a pass-through (transmitted) message whose payload the app reads itself.
package com.igexin.sdk.message;

/**
 * A pushed message with a raw payload; the app decides what to show.
 */
public class GTTransmitMessage extends GTPushMessage {

    private static final long serialVersionUID = 1L;

    private final String taskId;
    private final String messageId;
    private final byte[] payload;

    public GTTransmitMessage(String appid, String pkgName, String clientId, String taskId, String messageId, byte[] payload) {
        super(appid, pkgName, clientId);
        this.taskId = taskId;
        this.messageId = messageId;
        this.payload = payload;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * The payload bytes as sent (UTF-8 text for the app's JSON messages).
     */
    public byte[] getPayload() {
        return payload;
    }
}
