// Stand-in for the push SDK's message classes, package com.igexin.sdk.message (not served): a notification the SDK showed itself (title and content).
package com.igexin.sdk.message;

/**
 * A notification posted by the SDK, reported when it arrives and when it is tapped.
 */
public class GTNotificationMessage extends GTPushMessage {

    private static final long serialVersionUID = 1L;

    private final String taskId;
    private final String messageId;
    private final String title;
    private final String content;

    public GTNotificationMessage(String appid, String pkgName, String clientId, String taskId, String messageId,
                                 String title, String content) {
        super(appid, pkgName, clientId);
        this.taskId = taskId;
        this.messageId = messageId;
        this.title = title;
        this.content = content;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
