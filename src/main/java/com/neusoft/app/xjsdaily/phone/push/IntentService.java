/*
 * Handles callbacks from the push SDK's GTIntentService. Transmitted message payloads are parsed
 * from JSON into a PushBean, shown as a system notification, and then acknowledged to the SDK
 * through sendFeedbackMessage. Where a tap on that notification leads depends on whether the app
 * process is alive: MainActivity with a NewsModel extra when it is not, otherwise a detail or
 * photo screen chosen by the push type. A newly issued client id is persisted and passed on
 * through SettingLoginViewModel, while command results, pid, online state and SDK-shown
 * notification arrivals and clicks are only logged.
 */
package com.neusoft.app.xjsdaily.phone.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;
import com.neusoft.app.xjsdaily.phone.App;
import com.neusoft.app.xjsdaily.phone.R;
import com.neusoft.app.xjsdaily.phone.activity.MainActivity;
import com.neusoft.app.xjsdaily.phone.util.NotificationManagerUtils;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.fenvinia.common.util.NotificationID;
import com.fenvinia.common.util.SystemUtils;
import com.fenvinia.news.Constant;
import com.fenvinia.news.model.NewsImageModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.List;

public class IntentService extends GTIntentService {

    private static final String TAG = "IntentService";

    /**
     * Only logs the pid the SDK reports; nothing is stored.
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "onReceiveServicePid -> " + pid);
    }

    /**
     * The payload is the only source of both the notification text and its tap target, so
     * everything shown to the user flows from the JSON parsed here.
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appId = msg.getAppid();
        String taskId = msg.getTaskId();
        String messageId = msg.getMessageId();
        msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        // The payload bytes are decoded with the platform default charset, which is UTF-8 on
        // Android.
        String string = new String(msg.getPayload());
        Log.e(TAG, "接收到消息 = "+string);

        // Any exception from parsing, from a missing data object or from building the notification
        // lands in the catch below. It is logged there, and sendFeedbackMessage is then not called
        // for that message.
        try {
            Gson gson = new Gson();
            // the server may send the key as 'type' in single quotes
            PushBean pushBean = gson.fromJson(string.replace(",\"'type'\":", ",\"type\":"), PushBean.class);
            // sendNotification dereferences pushBean.getData() directly. A payload of "{}" gives a
            // PushBean with null data, and the literal "null" gives a null bean; both throw into
            // the catch.
            sendNotification(context, pushBean);

            // Feedback is sent only after the notification has been posted. Its boolean result is
            // logged and not acted on.
            boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 60002);
            Log.e(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));
            Log.e(TAG, "onReceiveMessageData -> " + "appid = " + appId + "\ntaskid = " + taskId + "\nmessageid = " + messageId +
                    "\npkg = " + pkg + "\ncid = " + cid);
            Log.d(TAG, "----------------------------------------------------------------------------------------------");
        } catch (Exception e) {
            Log.e(TAG,"错误:",e);
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
        // The id is written to the data store before savePushId runs on a fresh
        // SettingLoginViewModel bound to the application instance.
        RxDataStoreUtil.getRxDataStoreUtil().put("app_push_client_id",clientid);
        new SettingLoginViewModel(App.getInstance()).savePushId();
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);

        // The action code decides which SetTagCmdMessage, BindAliasCmdMessage,
        // UnBindAliasCmdMessage or FeedbackCmdMessage subclass the message is cast to before it is
        // handled.
        int action = cmdMessage.getAction();

        // An action code matching none of these branches is dropped after the log line above.
        if (action == 10009) {
            setTagResult((SetTagCmdMessage) cmdMessage);
        } else if ((action == 10010)) {
            bindAliasResult((BindAliasCmdMessage) cmdMessage);
        } else if ((action == 10011)) {
            unbindAliasResult((UnBindAliasCmdMessage) cmdMessage);
        } else if ((action == 10006)) {
            feedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    /**
     * Builds no notification and only logs the fields, unlike the transmitted-message path above.
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        String title = msg.getTitle();
        String content = msg.getContent();

        Log.d(TAG, "onNotificationMessageArrived -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid +
                "\npkg = " + pkg + "\ncid = " + cid + "\ntitle = " + title + "\ncontent = " + content);

    }

    /**
     * Logs the click and does not navigate anywhere.
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        String title = msg.getTitle();
        String content = msg.getContent();

        Log.d(TAG, "onNotificationMessageClicked -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid +
                "\npkg = " + pkg + "\ncid = " + cid + "\ntitle = " + title + "\ncontent = " + content);
    }

    /**
     * The result code arrives as a String and is parsed with Integer.valueOf, so it must be
     * numeric. For example, "20003" logs SETTAG_ERROR_REPEAT, while the unlisted "20007" falls to
     * unknown_exception.
     */
    private void setTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        String text;
        switch (Integer.valueOf(code)) {
            case 0:
                text = "SUCCESS";
                break;
            case 20001:
                text = "SETTAG_ERROR_COUNT";
                break;
            case 20002:
                text = "SETTAG_ERROR_FREQUENCY";
                break;
            case 20003:
                text = "SETTAG_ERROR_REPEAT";
                break;
            case 20004:
                text = "SETTAG_ERROR_UNBIND";
                break;
            case 20005:
                text = "SETTAG_ERROR_EXCEPTION";
                break;
            case 20006:
                text = "SETTAG_ERROR_NULL";
                break;
            case 20008:
                text = "SETTAG_NOTONLINE";
                break;
            case 20009:
                text = "SETTAG_IN_BLACKLIST";
                break;
            case 20010:
                text = "SETTAG_NUM_EXCEED";
                break;
            case 20011:
                text = "SETTAG_TAG_ILLEGAL";
                break;
            default:
                text = "unknown_exception";
                break;
        }

        Log.d(TAG, "settag result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    /**
     * Same log-only pattern as setTagResult, over the 30001–30008 alias codes. For example,
     * "30005" logs ALIAS_CID_LOST.
     */
    private void bindAliasResult(BindAliasCmdMessage bindAliasCmdMsg) {
        String sn = bindAliasCmdMsg.getSn();
        String code = bindAliasCmdMsg.getCode();

        String text;
        switch (Integer.valueOf(code)) {
            case 0:
                text = "SUCCESS";
                break;
            case 30001:
                text = "ALIAS_ERROR_FREQUENCY";
                break;
            case 30002:
                text = "ALIAS_OPERATE_PARAM_ERROR";
                break;
            case 30003:
                text = "ALIAS_REQUEST_FILTER";
                break;
            case 30004:
                text = "ALIAS_OPERATE_ALIAS_FAILED";
                break;
            case 30005:
                text = "ALIAS_CID_LOST";
                break;
            case 30006:
                text = "ALIAS_CONNECT_LOST";
                break;
            case 30007:
                text = "ALIAS_INVALID";
                break;
            case 30008:
                text = "ALIAS_SN_INVALID";
                break;
            default:
                text = "unknown_exception";
                break;
        }

        Log.d(TAG, "bindAlias result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    /**
     * Uses the same code table as bindAliasResult, except that success is labelled
     * UNBIND_ALIAS_SUCCESS so the two can be told apart in the log.
     */
    private void unbindAliasResult(UnBindAliasCmdMessage unBindAliasCmdMsg) {
        String sn = unBindAliasCmdMsg.getSn();
        String code = unBindAliasCmdMsg.getCode();

        String text;
        switch (Integer.valueOf(code)) {
            case 0:
                text = "UNBIND_ALIAS_SUCCESS";
                break;
            case 30001:
                text = "ALIAS_ERROR_FREQUENCY";
                break;
            case 30002:
                text = "ALIAS_OPERATE_PARAM_ERROR";
                break;
            case 30003:
                text = "ALIAS_REQUEST_FILTER";
                break;
            case 30004:
                text = "ALIAS_OPERATE_ALIAS_FAILED";
                break;
            case 30005:
                text = "ALIAS_CID_LOST";
                break;
            case 30006:
                text = "ALIAS_CONNECT_LOST";
                break;
            case 30007:
                text = "ALIAS_INVALID";
                break;
            case 30008:
                text = "ALIAS_SN_INVALID";
                break;
            default:
                text = "unknown_exception";
                break;
        }

        Log.d(TAG, "unbindAlias result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    /**
     * Only logs the feedback fields. The log prefix reads onReceiveCommandResult because this is
     * reached from that callback.
     */
    private void feedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        Log.d(TAG, "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result
                + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

    /**
     * 获取跳转MainActivity的PendingIntent
     * @param context
     * @param pushBean pushBean
     * @return PendingIntent
     */
    private PendingIntent getMainActivityIntent(Context context, PushBean pushBean) {
        // getData() is non-null here because sendNotification already called getData().getMsg()
        // while building the notification. The model carries only the id and a type resolved from
        // the push's numeric type through Constant.getTypeModelByTypeId.
        NewsModel newsModel = new NewsModel(1);
        newsModel.setId(pushBean.getData().getId());
        newsModel.setType(Constant.getTypeModelByTypeId(pushBean.getData().getType()));

        Intent main_intent = new Intent(context.getApplicationContext(), MainActivity.class);
        // NEW_TASK is needed because the activity is started from a service context rather than an
        // activity. RESET_TASK_IF_NEEDED brings an existing task back to its root state.
        main_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The request code below is the hash of the id string. For example, id "123" gives
        // "123".hashCode() = 48690, so two pushes for the same item share one PendingIntent and
        // the later extra replaces the earlier one.
        main_intent.putExtra("model", newsModel);
        // A request code per item keeps each push's PendingIntent and "model" extra separate,
        // since Android ignores extras when matching. FLAG_IMMUTABLE is required when
        // targeting Android 12 or later.
        return PendingIntent.getActivity(context.getApplicationContext(), String.valueOf(newsModel.getId()).hashCode(), main_intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Returns null when the push has no data, no usable id or URL, or a type with no target page.
     * The caller then posts the notification without a content intent.
     */
    private PendingIntent getDetailActivityIntent(Context context, PushBean pushBean) {
        Intent intent = null;
        if(pushBean!=null&&pushBean.getData()!=null) {
            // Calling equalsIgnoreCase on the literal means a null push type does not throw; it
            // falls through to the final else and yields no intent.
            if ("news".equalsIgnoreCase(pushBean.getType())&&!TextUtils.isEmpty(pushBean.getData().getId())) {
                NewsModel newsModel = new NewsModel(1);
                newsModel.setId(pushBean.getData().getId());
                newsModel.setType(Constant.getTypeModelByTypeId(pushBean.getData().getType()));
                intent = DetailUtils.getDetailActivityIntent(context.getApplicationContext(), newsModel);
            } else if ("activity".equalsIgnoreCase(pushBean.getType()) && !TextUtils.isEmpty(pushBean.getData().getId())) {
                NewsModel newsModel = new NewsModel(1);
                newsModel.setId(pushBean.getData().getId());
                newsModel.setType(Constant.Type.ACTIVITY);
                intent = DetailUtils.getDetailActivityIntent(context.getApplicationContext(), newsModel);
            } else if ("mall".equalsIgnoreCase(pushBean.getType()) || "topic".equalsIgnoreCase(pushBean.getType())) {
                // no target page for these types
            } else if ("certificate".equalsIgnoreCase(pushBean.getType())) {
                // A certificate push needs only the certificate URL. It is wrapped as a
                // one-element image list, and only that list is passed to getPhotoActivityIntent.
                if (!TextUtils.isEmpty((pushBean.getData().getCertificateUrl()))) {
                    NewsModel newsModel = new NewsModel(1);
                    List<NewsImageModel> newsImageModels = new ArrayList<>();
                    NewsImageModel imageModel = new NewsImageModel();
                    imageModel.setImageUrl(pushBean.getData().getCertificateUrl());
                    newsImageModels.add(imageModel);
                    newsModel.setImagesModel(newsImageModels);
                    newsModel.setType(Constant.Type.CERTIFICATE);
                    intent = DetailUtils.getPhotoActivityIntent(newsModel.getImagesModel());
                }
            } else {
                NewsModel newsModel = new NewsModel(1);
                newsModel.setId("/my/setting/fgt");
            }
        }

        // Request code 0 is shared by every detail intent, so under FLAG_UPDATE_CURRENT a later
        // intent that matches an earlier one by component replaces its extras.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return PendingIntent.getActivity(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return null;
    }


    /**
     * 发送通知
     */
    private void sendNotification(Context context, PushBean pushBean) {

        // The builder takes its channel id from
        // NotificationManagerUtils.createNotificationChannel, because on Android 8 and later a
        // notification posted to a channel that does not exist is not shown. The same message text
        // is set as both content text and BigTextStyle, so long messages can expand. The large
        // icon is decoded from resources on every push.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(),
                //注册通知通道
                NotificationManagerUtils.createNotificationChannel(this))
                //定义标题,这里是应用的名字
                .setContentTitle(getText(R.string.app_name))
                //定义通知内容
                .setContentText(pushBean.getData().getMsg())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(pushBean.getData().getMsg()))
                //定义通知的小图标
                .setSmallIcon(R.mipmap.ic_launcher)
                //定义通知的大图标
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setDefaults(Notification.DEFAULT_ALL)//设置通知默认设置
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary))
                .setCategory(Notification.CATEGORY_REMINDER)//设置通知类别
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)//设置通知优先级
                .setAutoCancel(true);

        // When the app process is not running, the tap goes to MainActivity with the model extra
        // rather than straight to a detail screen.
        if (!SystemUtils.isAppAlive(context, context.getPackageName())) {
            Log.d(TAG, "App 不在进程中启动MainActivity ");
            builder.setContentIntent(getMainActivityIntent(context, pushBean));
        } else {
            Log.d(TAG, "App 在进程中启动详情面 ");
            // If no detail target exists, the notification is still posted, but without a tap
            // action.
            PendingIntent pendingIntent = getDetailActivityIntent(context, pushBean);
            if (pendingIntent != null) {
                builder.setContentIntent(pendingIntent);
            }
        }
        NotificationManagerCompat mgr = NotificationManagerCompat.from(context);
        // The notification id comes from NotificationID, so whether successive pushes stack or
        // replace one another depends on the ids it hands out.
        mgr.notify(NotificationID.getNotificationId().getID(), builder.build());
    }
}
