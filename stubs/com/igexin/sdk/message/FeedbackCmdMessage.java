// Stand-in for the push SDK's message classes, package com.igexin.sdk.message (not served): the result of reporting a feedback action for a pushed message.
package com.igexin.sdk.message;

/**
 * Result of a feedback report (for example 60002, message handled) for one task.
 */
public class FeedbackCmdMessage extends GTCmdMessage {

    private static final long serialVersionUID = 1L;

    private static final int ACTION = 10006;

    private final String taskId;
    private final String actionId;
    private final String result;
    private final long timeStamp;

    public FeedbackCmdMessage(String appid, String pkgName, String clientId, String taskId, String actionId,
                              String result, long timeStamp) {
        super(appid, pkgName, clientId, ACTION);
        this.taskId = taskId;
        this.actionId = actionId;
        this.result = result;
        this.timeStamp = timeStamp;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getActionId() {
        return actionId;
    }

    public String getResult() {
        return result;
    }

    /**
     * Milliseconds since the epoch.
     */
    public long getTimeStamp() {
        return timeStamp;
    }
}
