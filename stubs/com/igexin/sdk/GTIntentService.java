// Stand-in for the push SDK's callback service, com.igexin.sdk.GTIntentService (not served): an IntentService whose intents PushManager sends, handed to the app's callbacks.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Base of the app's push receiver (registered with PushManager.registerPushIntentService). Each
 * intent carries one event, which runs the matching callback on the service's worker thread with
 * the service as the context.
 */
public abstract class GTIntentService extends IntentService {

    /**
     * Which callback an intent is for, and the extras that carry its value.
     */
    static final String EXTRA_EVENT = "com.igexin.sdk.event";
    static final String EXTRA_VALUE = "com.igexin.sdk.value";

    static final String EVENT_SERVICE_PID = "service_pid";
    static final String EVENT_CLIENT_ID = "client_id";
    static final String EVENT_MESSAGE_DATA = "message_data";
    static final String EVENT_ONLINE_STATE = "online_state";
    static final String EVENT_COMMAND_RESULT = "command_result";
    static final String EVENT_NOTIFICATION_ARRIVED = "notification_arrived";
    static final String EVENT_NOTIFICATION_CLICKED = "notification_clicked";

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getStringExtra(EXTRA_EVENT) == null) {
            return;
        }
        Context context = this;
        switch (intent.getStringExtra(EXTRA_EVENT)) {
            case EVENT_SERVICE_PID:
                onReceiveServicePid(context, intent.getIntExtra(EXTRA_VALUE, 0));
                break;
            case EVENT_CLIENT_ID:
                onReceiveClientId(context, intent.getStringExtra(EXTRA_VALUE));
                break;
            case EVENT_MESSAGE_DATA:
                onReceiveMessageData(context, (GTTransmitMessage) intent.getSerializableExtra(EXTRA_VALUE));
                break;
            case EVENT_ONLINE_STATE:
                onReceiveOnlineState(context, intent.getBooleanExtra(EXTRA_VALUE, false));
                break;
            case EVENT_COMMAND_RESULT:
                onReceiveCommandResult(context, (GTCmdMessage) intent.getSerializableExtra(EXTRA_VALUE));
                break;
            case EVENT_NOTIFICATION_ARRIVED:
                onNotificationMessageArrived(context, (GTNotificationMessage) intent.getSerializableExtra(EXTRA_VALUE));
                break;
            case EVENT_NOTIFICATION_CLICKED:
                onNotificationMessageClicked(context, (GTNotificationMessage) intent.getSerializableExtra(EXTRA_VALUE));
                break;
            default:
                break;
        }
    }

    /**
     * Process id of the SDK's service.
     */
    public abstract void onReceiveServicePid(Context context, int pid);

    /**
     * The client id this device is known by, given after initialize (and again whenever it is
     * handed out anew).
     */
    public abstract void onReceiveClientId(Context context, String clientid);

    /**
     * A pass-through message; the app shows it itself.
     */
    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    /**
     * Result of a command; the action code tells the subclass of cmdMessage.
     */
    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
