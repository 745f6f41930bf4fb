package com.fenvinia.news.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.apkfuns.logutils.LogUtils;
import com.lorronex.code.utils.LoadingDialogUtils;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.fenvinia.common.base.BaseViewModel;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.event.SingleLiveEvent;
import com.fenvinia.common.http.BaseResponse;
import com.fenvinia.common.http.ResponseException;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.EventFactory;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.common.util.RxUtils;
import com.fenvinia.common.util.Utils;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.dao.NewsDao;
import com.fenvinia.news.dao.NewsDaoDao;
import com.fenvinia.news.dao.NewsDatabase;
import com.fenvinia.news.model.AppVersionModel;
import com.fenvinia.news.model.MessageModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.network.NetWorkModel;
import com.fenvinia.news.network.entity.AppVersionData;
import com.fenvinia.news.network.entity.FansListData;
import com.fenvinia.news.network.entity.FollowData;
import com.fenvinia.news.network.entity.FollowReporterListData;
import com.fenvinia.news.network.entity.HistoryMessageData;
import com.fenvinia.news.network.entity.InviteCodeData;
import com.fenvinia.news.network.entity.JavaData;
import com.fenvinia.news.network.entity.LocationData;
import com.fenvinia.news.network.entity.LoginData;
import com.fenvinia.news.network.entity.MessageData;
import com.fenvinia.news.network.entity.NewsMainData;
import com.fenvinia.news.network.entity.PrivateMessageData;
import com.fenvinia.news.network.entity.ServiceFuncData;
import com.fenvinia.news.network.entity.StyleData;
import com.fenvinia.news.network.entity.SubscribeData;
import com.fenvinia.news.network.entity.SysMessageData;
import com.fenvinia.news.utils.NewsModelFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one NetWorkModel for the life of the ViewModel; each request method builds a fresh
 * parameter map, subscribes once and hands its Disposable over through doOnSubscribe(this), which
 * means BaseViewModel acts as the Consumer<Disposable> that receives every subscription. Events
 * are exposed as public fields rather than getters, and several of them (mNewsList, mEvent,
 * bingingCode) are written by more than one method, so an observer sees whatever the most recent
 * of those calls produced and has to know which call it started.
 */
public class SettingLoginViewModel extends BaseViewModel {
    /**
     * Tag used when logging responses whose code is not 200.
     */
    private final String TAG = Utils.getClassName(this);
    /**
     * Created once in the constructor and used by every network method in this class; the
     * browsing-history methods bypass it and go to NewsDatabase directly.
     */
    private final NetWorkModel mNetWorkModel;

    public SettingLoginViewModel(@NonNull Application application) {
        super(application);
        mNetWorkModel = new NetWorkModel();
    }

    /**
     * Receives the user model from the login paths, from bandByPhoneCode, saveUserInfo and
     * getUserInfo; saveUserInfo withholds it when the server's nickname or introduction differs
     * from what was submitted, and bandByPhoneCode emits whatever is cached, which is null when
     * nobody is logged in.
     */
    public SingleLiveEvent<UserInfoModel> mEvent = new SingleLiveEvent<>();
    /**
     * Shared result for the collection, follow, fans, subscription, reporter and message lists;
     * delNewsModelCollection, follower and removeSubscribe write null into it on success as a
     * completion signal, so every observer of this field has to accept a null value as well as a
     * page.
     */
    public SingleLiveEvent<NewsPageModel<List<NewsModel>>> mNewsList = new SingleLiveEvent<>();
    /**
     * Written only by getMessageCount, with the MessageModel list that NewsModelFactory builds
     * from the message payload.
     */
    public SingleLiveEvent<List<MessageModel>> mMessageEvent = new SingleLiveEvent<>();
    /**
     * Set once per checkVersionInfo call whichever way it ends: a filled model when data came
     * back, null for a missing payload, for a non-200 code and for a stream error.
     */
    public SingleLiveEvent<AppVersionModel> mAppVersionEvent = new SingleLiveEvent<>();
    /**
     * Carries the skin picture value from styleHead, emitted only after it has been persisted and
     * cached.
     */
    public SingleLiveEvent<String> mStyleHeadEvent = new SingleLiveEvent<>();
    /**
     * Single service record from getService, set only for code 200.
     */
    public SingleLiveEvent<ServiceFuncData> mServiceEvent = new SingleLiveEvent<>();
    /**
     * Service list from getServices with every entry whose value is home removed; after a 200
     * response it is an empty list rather than null when nothing remains.
     */
    public SingleLiveEvent<List<ServiceFuncData>> mServiceListEvent = new SingleLiveEvent<>();
    /**
     * SUCCESS or FAIL from verificationCode and sendVerificationCode; both methods also set FAIL
     * in onError, so the observer receives a value even when no response arrives.
     */
    public SingleLiveEvent<Constant.Status> mStatus = new SingleLiveEvent<>();
    /**
     * Invite code payload from getInviteCode, set only for code 200.
     */
    public SingleLiveEvent<InviteCodeData> mCode = new SingleLiveEvent<>();
    /**
     * Written by modifyPassword with every response whatever its code, and by bingInviteCode only
     * on code 200; an observer shared by both screens must read getCode itself before treating a
     * value as success.
     */
    public SingleLiveEvent<JavaData> bingingCode = new SingleLiveEvent<>();
    /**
     * Local browsing history from getReadList, or null after deleteReadList as a signal to reload.
     */
    public SingleLiveEvent<List<NewsModel>> mList = new SingleLiveEvent<>();
    /**
     * Raw JavaData of a follower call that returned code 200, emitted after mNewsList has been set
     * to null.
     */
    public SingleLiveEvent<JavaData> mFollowerEvent = new SingleLiveEvent<>();
    /**
     * First boolean of the unread-message check; left unchanged when the server returns a null or
     * empty list.
     */
    public SingleLiveEvent<Boolean> unReadMessage = new SingleLiveEvent<>();


    /**
     * 登录
     */
    public void login(String mobile, String password, Activity activity) {
        // Password login: the two fields travel as a form map, and a 200 response is converted
        // into the logged-in user; the capacity of 2 matches the two entries put here.
        Map<String, String> data = new HashMap<>(2);
        data.put("mobile", mobile);
        data.put("password", password);
        // observableToMain and exceptionTransformer are composed before subscribe, and
        // doOnSubscribe(this) passes the Disposable to this ViewModel; onError only shows a
        // message for ResponseException and merely logs any other throwable.
        mNetWorkModel.login(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<LoginData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is posted as soon as the subscription starts so it covers the
                        // whole request; onError and onComplete both post idle to end it, since a
                        // stream ends through exactly one of them.
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<LoginData> response) {
                        // Only code 200 counts as success; any other code takes the else branch,
                        // which posts error and shows the server's message if it has one.
                        if (response.getCode() == 200) {
                            // The LoginData is converted once and the same model is emitted,
                            // persisted under APP_LOGIN_USER_INFO and cached in
                            // ResourcePreloadUtil; savePushId must come after setUserInfoModel
                            // because it reads the token from that cache and sends nothing at all
                            // when no user is cached.
                            UserInfoModel data = NewsModelFactory.getNewsModelFactory().userInfoModel(response.getData());
                            mEvent.setValue(data);
                            RxDataStoreUtil.getRxDataStoreUtil().put("APP_LOGIN_USER_INFO", data);
                            ResourcePreloadUtil.getPreload().setUserInfoModel(data);
                            savePushId();
                        } else {
                            // Error is posted before the toast; because onComplete still follows a
                            // normal onNext, the last status posted for this call is idle.
                            stateLiveData.postError();
                            // The toast is skipped when the server message is null or empty,
                            // leaving only the log line below.
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        // An Rx error ends the stream without onComplete, so idle is posted here
                        // as well, otherwise the loading status from onSubscribe would remain.
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            // Only ResponseException carries the message shown to the user; the
                            // Activity passed into login is used as the toast's context.
                            ToastUtils.showShort(((ResponseException) e).message, activity);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 验证码登录
     */
    public void loginByPhoneCode(String phoneNumbers, String code, Activity activity) {
        // Same flow as login but keyed by phoneNumbers and code instead of mobile and password; on
        // a non-200 code the toast here comes before postError.
        Map<String, String> data = new HashMap<>(2);
        data.put("phoneNumbers", phoneNumbers);
        data.put("code", code);
        mNetWorkModel.loginByPhoneCode(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<LoginData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<LoginData> response) {
                        if (response.getCode() == 200) {
                            // Same store-then-cache-then-savePushId order as login, which
                            // savePushId needs in order to find the new token.
                            UserInfoModel data = NewsModelFactory.getNewsModelFactory().userInfoModel(response.getData());
                            mEvent.setValue(data);
                            RxDataStoreUtil.getRxDataStoreUtil().put("APP_LOGIN_USER_INFO", data);
                            ResourcePreloadUtil.getPreload().setUserInfoModel(data);
                            savePushId();
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message, activity);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 绑定手机号
     */
    public void bandByPhoneCode(String phoneNumbers, String code, Activity activity) {
        // Binds a phone number to the account; the token is added only when a user is cached, so
        // without one the request carries just the phone number and code.
        Map<String, String> data = new HashMap<>(2);
        data.put("phoneNumbers", phoneNumbers);
        data.put("code", code);
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
            data.put("token", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
        }
        mNetWorkModel.bandByPhoneCode(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<JavaData>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull JavaData response) {
                        if (response.getCode() == 200) {
                            // Success does not convert anything from the response; it re-emits the
                            // model already cached in ResourcePreloadUtil and then saves the push
                            // ID with that model's token.
                            mEvent.setValue(ResourcePreloadUtil.getPreload().getUserInfoModel());
                            savePushId();
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            // Non-200 codes toast the server message when present, post error and
                            // log the code; onComplete then posts idle.
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message, activity);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }


    /**
     * 注册方法
     */
    public void registerUser(String phoneNumbers, String code, String password) {
        // Capacity 5 matches the five entries below; the single password argument is sent twice,
        // as password and as confirm_password.
        Map<String, String> data = new HashMap<>(5);
        data.put("phoneNumbers", phoneNumbers);
        data.put("code", code);
        data.put("password", password);
        data.put("confirm_password", password);
        // getLocationModel() must be non-null when this runs; the region code read here is the one
        // getCityCodeByLocation writes into the same cached model, so calling that first sends the
        // located city.
        data.put("citycode", ResourcePreloadUtil.getPreload().getLocationModel().getRegionCode());
        mNetWorkModel.registerUser(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<LoginData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<LoginData> response) {
                        if (response.getCode() == 200) {
                            // Registration success is treated as a login: the returned user is
                            // emitted, stored, cached and then used by savePushId in that order.
                            UserInfoModel data = NewsModelFactory.getNewsModelFactory().userInfoModel(response.getData());
                            mEvent.setValue(data);
                            RxDataStoreUtil.getRxDataStoreUtil().put("APP_LOGIN_USER_INFO", data);
                            ResourcePreloadUtil.getPreload().setUserInfoModel(data);
                            savePushId();
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            // No Activity is passed to registerUser, so the toast falls back to
                            // the Application context.
                            ToastUtils.showShort(((ResponseException) e).message, getApplication());
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 修改密码方法
     */
    public void modifyPassword(String phoneNumbers, String code, String password, Activity activity) {
        // Password change by phone code: the new password is sent twice like in registerUser, and
        // no token is added to the map.
        Map<String, String> data = new HashMap<>(4);
        data.put("phoneNumbers", phoneNumbers);
        data.put("code", code);
        data.put("password", password);
        data.put("confirm_password", password);
        mNetWorkModel.modifyPassword(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<JavaData>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull JavaData response) {
                        // Every response is forwarded to bingingCode, non-200 codes included, and
                        // no status is posted here; the observer decides success from getCode.
                        bingingCode.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            // activity only decides whether the message is shown: when it is null
                            // no toast appears, and the toast call itself does not take it as a
                            // context.
                            if (activity != null) {
                                ToastUtils.showShort(((ResponseException) e).message);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 第三方登录
     */
    public void loginBind(SHARE_MEDIA type, String platform, Map<String, String> map, Activity activity) {
        // Maps the third-party login result map into the server's fields; each SHARE_MEDIA type
        // reads different keys from map, and any other type sends an empty map.
        Map<String, String> data = new HashMap<>();
        // WEIXIN reads openid, access_token, unionid, screen_name and iconurl, and is the only
        // branch that also sends unionId.
        if (type == SHARE_MEDIA.WEIXIN) {
            data.put("id", map.get("openid"));
            data.put("access_token", map.get("access_token"));
            data.put("type", "wechat");
            data.put("unionId", map.get("unionid"));
            data.put("username", map.get("screen_name"));
            data.put("head", map.get("iconurl"));
        } else if (type == SHARE_MEDIA.QQ) {
            // QQ reads the same keys as WEIXIN except unionid, which it does not send.
            data.put("id", map.get("openid"));
            data.put("access_token", map.get("access_token"));
            data.put("type", "qq");
            data.put("username", map.get("screen_name"));
            data.put("head", map.get("iconurl"));
        } else if (type == SHARE_MEDIA.SINA) {
            // SINA differs from the other two: the id comes from uid, the token from accessToken
            // and the avatar from avatar_hd.
            data.put("id", map.get("uid"));
            data.put("access_token", map.get("accessToken"));
            data.put("type", "weibo");
            data.put("username", map.get("screen_name"));
            data.put("head", map.get("avatar_hd"));
        }
        mNetWorkModel.loginBind(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<LoginData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<LoginData> response) {
                        // The loading dialog is dismissed in onNext, onError and onComplete alike,
                        // so it is closed whichever way the stream ends.
                        LoadingDialogUtils.getInstance().dismiss();
                        if (response.getCode() == 200) {
                            // Same order as login: emit, store under APP_LOGIN_USER_INFO, cache,
                            // then savePushId with the new token.
                            UserInfoModel data = NewsModelFactory.getNewsModelFactory().userInfoModel(response.getData());
                            mEvent.setValue(data);
                            RxDataStoreUtil.getRxDataStoreUtil().put("APP_LOGIN_USER_INFO", data);
                            ResourcePreloadUtil.getPreload().setUserInfoModel(data);
                            savePushId();
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialogUtils.getInstance().dismiss();
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message, activity);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialogUtils.getInstance().dismiss();
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 账号绑定
     */
    public void accountBind(SHARE_MEDIA type, String platform, Map<String, String> map, Activity activity) {
        // Builds a bind request: platform is sent as token, account and account_name come from map
        // with the same per-type keys as loginBind, and any type other than the three leaves the
        // map empty.
        Map<String, String> data = new HashMap<>();
        if (type == SHARE_MEDIA.WEIXIN) {
            data.put("type", "wechat");
            data.put("token", platform);
            data.put("unionId", map.get("unionid"));
            data.put("account", map.get("openid"));
            data.put("account_name", map.get("screen_name"));
        } else if (type == SHARE_MEDIA.QQ) {
            data.put("type", "qq");
            data.put("token", platform);
            data.put("account", map.get("openid"));
            data.put("account_name", map.get("screen_name"));
        } else if (type == SHARE_MEDIA.SINA) {
            data.put("type", "weibo");
            data.put("token", platform);
            data.put("account", map.get("uid"));
            data.put("account_name", map.get("screen_name"));
        }

        // The response is the same LoginData type as a login, and it replaces the cached and
        // stored user on success.
        mNetWorkModel.accountBind(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<LoginData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<LoginData> response) {
                        LoadingDialogUtils.getInstance().dismiss();
                        if (response.getCode() == 200) {
                            UserInfoModel data = NewsModelFactory.getNewsModelFactory().userInfoModel(response.getData());
                            mEvent.setValue(data);
                            RxDataStoreUtil.getRxDataStoreUtil().put("APP_LOGIN_USER_INFO", data);
                            ResourcePreloadUtil.getPreload().setUserInfoModel(data);
                            // After the new model is cached, the platform's screen_name is written
                            // onto it with setWechatName, setQqName or setWeiboName, reached again
                            // through getUserInfoModel; this path does not call savePushId.
                            if (type == SHARE_MEDIA.WEIXIN) {
                                ResourcePreloadUtil.getPreload().getUserInfoModel().setWechatName(map.get("screen_name"));
                            } else if (type == SHARE_MEDIA.QQ) {
                                ResourcePreloadUtil.getPreload().getUserInfoModel().setQqName(map.get("screen_name"));
                            } else if (type == SHARE_MEDIA.SINA) {
                                ResourcePreloadUtil.getPreload().getUserInfoModel().setWeiboName(map.get("screen_name"));
                            }
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialogUtils.getInstance().dismiss();
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message, activity);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialogUtils.getInstance().dismiss();
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * Clears push registration and login state in an order that matters: the stored push ID is
     * blanked first, then savePushId runs while the user is still cached, so the request carries
     * the token with no pushId because an empty ID is left out of its map; only then are the cache
     * and stored user removed. Clearing the user first would make savePushId send nothing.
     */
    public void logout() {
        RxDataStoreUtil.getRxDataStoreUtil().put("app_push_client_id", "");
        savePushId();
        ResourcePreloadUtil.getPreload().setUserInfoModel(null);
        RxDataStoreUtil.getRxDataStoreUtil().delete("APP_LOGIN_USER_INFO");
    }


    /**
     * 在线业务扩展
     */
    public void getService() {
        // Fetches one service record; status runs idle on subscribe, loading when the response
        // arrives and success on completion.
        mNetWorkModel.getService()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<ServiceFuncData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<ServiceFuncData> response) {
                        // Loading is posted when the response arrives rather than at subscribe;
                        // onComplete then moves the status to success.
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            mServiceEvent.setValue(response.getData());
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        // Errors are split by ResponseException.code: NETWORK_ERROR, HTTP_ERROR
                        // and SSL_ERROR post no-network, any other code posts error, and a
                        // throwable that is not a ResponseException also posts error. The message
                        // is toasted before the split. The list and message calls below repeat
                        // this same handling.
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }


    /**
     * 获取多个业务，过滤掉 home
     */
    public void getServices() {
        // List form of getService; the response is filtered before it reaches mServiceListEvent.
        mNetWorkModel.getServices()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<ServiceFuncData>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<ServiceFuncData>> response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            // A null or empty payload yields an empty list, so a 200 response
                            // never emits null. For values home, news and life, the emitted list
                            // holds the news and life entries in their original order.
                            List<ServiceFuncData> results = new ArrayList<>();
                            if (response.getData() != null && response.getData().size() > 0) {
                                for (ServiceFuncData data : response.getData()) {
                                    // Calling equals on the literal keeps entries whose value is
                                    // null, since the comparison then returns false instead of
                                    // throwing.
                                    if (!"home".equals(data.getValue())) {
                                        results.add(data);
                                    }
                                }
                            }
                            mServiceListEvent.setValue(results);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }

    public void uploadUserHead() {
    }


    /**
     * 上传头像
     */
    public void uploadUserHead(String url) {
        // The map holds Object values so the image can be sent as a File built from the url path;
        // the token is added only when a user is cached.
        Map<String, Object> data = new HashMap<>(2);
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
            data.put("token", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
        }
        data.put("head", new File(url));
        mNetWorkModel.uploadUserHead(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<Object> response) {
                        // Success only shows a tip; neither the cached user nor mEvent is updated
                        // with the new head image.
                        if (response.getCode() == 200) {
                            ToastUtils.showShort(R.string.modify_user_head_tip);
                        } else {
                            // A non-200 code posts error and logs it without showing the server
                            // message.
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 更新用户信息
     */
    public void saveUserInfo(UserInfoModel model) {
        // Only non-empty fields are added, so a blank field is left out of the request rather than
        // sent as an empty value.
        Map<String, String> data = new HashMap<>(7);
        if (!TextUtils.isEmpty(model.getAddress())) {
            data.put("address", model.getAddress());
        }
        if (!TextUtils.isEmpty(model.getNickName())) {
            data.put("nickname", model.getNickName());
        }
        if (!TextUtils.isEmpty(model.getSax())) {
            // The model's getSax value is sent under the key sex.
            data.put("sex", model.getSax());
        }
        if (!TextUtils.isEmpty(model.getBirthday())) {
            data.put("birthday", model.getBirthday());
        }
        if (!TextUtils.isEmpty(model.getUserName())) {
            data.put("relname", model.getUserName());
        }
        if (!TextUtils.isEmpty(model.getIntroduction())) {
            data.put("introduction", model.getIntroduction());
        }
        // Requires a cached user: its token is copied into the submitted model and into the
        // request, and the model's copy is reused in onNext.
        model.setToken(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
        data.put("token", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());

        mNetWorkModel.saveUserInfo(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<LoginData.UserInfo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<LoginData.UserInfo> response) {
                        if (response.getCode() == 200) {
                            // The converted model gets the submitted model's token and is stored
                            // and cached before any comparison, so the cache reflects the server's
                            // reply even when the checks below return early.
                            UserInfoModel userInfoModel = NewsModelFactory.getNewsModelFactory().userInfoModel(response.getData());
                            userInfoModel.setToken(model.getToken());
                            RxDataStoreUtil.getRxDataStoreUtil().put("APP_LOGIN_USER_INFO", userInfoModel);
                            ResourcePreloadUtil.getPreload().setUserInfoModel(userInfoModel);
                            // model.getNickName() must be non-null here. If the server's nickname
                            // differs from the one sent, a tip is toasted and mEvent is not fired;
                            // submitting A and getting B back leaves B cached with no event.
                            if (!model.getNickName().equals(userInfoModel.getNickName())) {
                                ToastUtils.showShort(R.string.modify_user_info_tip);
                                return;
                            }
                            // Introduction is checked both ways: submitted text must come back
                            // equal, and an empty submission must come back empty; either mismatch
                            // shows the same tip and returns without firing mEvent.
                            if (!TextUtils.isEmpty(model.getIntroduction())) {
                                if (!model.getIntroduction().equals(userInfoModel.getIntroduction())) {
                                    ToastUtils.showShort(R.string.modify_user_info_tip);
                                    return;
                                }
                            } else {
                                if (!TextUtils.isEmpty(userInfoModel.getIntroduction())) {
                                    ToastUtils.showShort(R.string.modify_user_info_tip);
                                    return;
                                }
                            }
                            // Reached only when nickname and introduction both match what was
                            // submitted.
                            mEvent.setValue(userInfoModel);
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 获取userInfo
     */
    public void getUserInfo(String token) {
        // Refreshes the user for a token supplied by the caller rather than read from the cache.
        Map<String, String> data = new HashMap<>(1);
        data.put("token", token);
        mNetWorkModel.getUserInfo(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<LoginData.UserInfo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<LoginData.UserInfo> response) {
                        if (response.getCode() == 200) {
                            UserInfoModel data = NewsModelFactory.getNewsModelFactory().userInfoModel(response.getData());
                            // The caller's token is reattached to the converted model before it is
                            // emitted, stored and cached; this path does not call savePushId.
                            data.setToken(token);
                            mEvent.setValue(data);
                            RxDataStoreUtil.getRxDataStoreUtil().put("APP_LOGIN_USER_INFO", data);
                            ResourcePreloadUtil.getPreload().setUserInfoModel(data);
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 获取我的收藏
     */
    public void getCollect(String token, int page) {
        // The page number is sent as its decimal string; the payload is converted by
        // getCollectList and posted to the shared mNewsList.
        Map<String, String> data = new HashMap<>(2);
        data.put("page", String.valueOf(page));
        data.put("token", token);
        mNetWorkModel.getCollect(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<NewsMainData.NewsArticleData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<NewsMainData.NewsArticleData> response) {
                        stateLiveData.postLoading();
                        // Non-200 codes toast and log but emit nothing, so mNewsList keeps its
                        // last value.
                        if (response.getCode() == 200) {
                            NewsPageModel<List<NewsModel>> data = NewsModelFactory.getNewsModelFactory().getCollectList(response.getData());
                            mNewsList.setValue(data);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 批量删除收藏
     */
    public void delNewsModelCollection(String token, String idS) {
        // idS is passed through unchanged under ids; joining several IDs into that string is left
        // to the caller.
        Map<String, String> data = new HashMap<>(2);
        data.put("ids", idS);
        data.put("token", token);
        mNetWorkModel.delNewsModelCollection(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<Object> response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            // Null on mNewsList is the success signal for the delete, not an empty
                            // page.
                            mNewsList.setValue(null);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 获取浏览记录
     */
    public void getReadList() {
        // Rows read 90 or more days ago are purged first, so the list built below never contains
        // them.
        deleteNDaysAgoHistoryWithDayCount(-90);
        List<NewsModel> all = new ArrayList<>();
        // Loads every stored row on the calling thread; this method has no Rx chain, so it runs
        // wherever the caller invokes it.
        List<NewsDao> newsDaos = NewsDatabase.getInstance().getDaoSession().getNewsDaoDao().loadAll();
        for (NewsDao item : newsDaos) {
            NewsModel newsModel = new NewsModel(23);
            newsModel.setId(item.getStoryId());
            newsModel.setSource(item.getSource());
            newsModel.setChecked(item.getIsChecked());
            newsModel.setTime(item.getTime());
            newsModel.setTitle(item.getTitle());
            // The url is set only when the row has a non-empty one; otherwise the model keeps
            // whatever its constructor set.
            if (!TextUtils.isEmpty(item.getUrl())) {
                newsModel.setUrl(item.getUrl());
            }
            // The stored type ID is turned back into a type model through
            // Constant.getTypeModelByTypeId.
            newsModel.setType(Constant.getTypeModelByTypeId(item.getType()));
            all.add(newsModel);
        }
        mList.setValue(all);
    }


    /**
     * 删除浏览记录
     */
    public void deleteReadList(List<NewsModel> list) {
        // Deletes every stored row whose storyId equals the id of any model in list by comparing
        // each row with each model; every model in list must have a non-null id, since equals is
        // called on it.
        List<NewsDao> newsDaos = NewsDatabase.getInstance().getDaoSession().getNewsDaoDao().loadAll();
        for (NewsDao item : newsDaos) {
            for (NewsModel newsModel : list) {
                if (newsModel.getId().equals(item.getStoryId())) {
                    // Each match is deleted through the DaoSession one entity at a time.
                    NewsDatabase.getInstance().getDaoSession().delete(item);
                }
            }
        }
        // Null on mList tells the observer to reload; the remaining rows are not re-emitted here.
        mList.setValue(null);
    }


    /**
     * 删除时间小于等于当前几天前的浏览记录
     * dayCount 当前时间的前多少天，-表示前、+表示后
     */
    public void deleteNDaysAgoHistoryWithDayCount(Integer dayCount) {
        // The cutoff uses this zero-padded pattern and ReadTime is compared as a string, so the
        // comparison follows time order only when the stored values use the same layout.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_MONTH is set to today's day plus dayCount and the lenient Calendar carries the
        // overflow into earlier or later months; on day 10 with dayCount -90 the field becomes
        // -80, which resolves to 90 days before now at the same time of day.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DATE) + dayCount);

        try {
            // Formatting and parsing back drops the milliseconds, so the cutoff is exact to the
            // second.
            date = sdf.parse(sdf.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        // Deletes in a single statement every row whose ReadTime is at or before the cutoff,
        // without detaching entities already loaded in the session.
        NewsDatabase.getInstance().getDaoSession().getNewsDaoDao()
                .queryBuilder()
                .where(NewsDaoDao.Properties.ReadTime
                        .le(sdf.format(date)))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }


    /**
     * 我的关注
     */
    public void getFollower(String token, int page) {
        // Paged list of followed accounts; the FollowData payload is converted by getFollowerList
        // into the page type mNewsList carries.
        Map<String, String> data = new HashMap<>(2);
        data.put("page", String.valueOf(page));
        data.put("token", token);
        mNetWorkModel.getFollower(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<FollowData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<FollowData> response) {
                        // Loading is posted on arrival and replaced by success in onComplete, the
                        // same status sequence as the other list calls.
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            NewsPageModel<List<NewsModel>> newsArticleData = NewsModelFactory
                                    .getNewsModelFactory().getFollowerList(response.getData());
                            mNewsList.setValue(newsArticleData);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 我的粉丝
     */
    public void getFans(String token, int page) {
        // Paged fans list, converted by getFollowFansList, the same converter getFollowFans uses.
        Map<String, String> data = new HashMap<>(2);
        data.put("page", String.valueOf(page));
        data.put("token", token);
        mNetWorkModel.getFans(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<FansListData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<FansListData> response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            mNewsList.setValue(NewsModelFactory.getNewsModelFactory().getFollowFansList(response.getData()));
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 关注/取消关注
     */
    public void follower(String token, String userId, String type) {
        // The map carries only otheruserid and token; type goes to NetWorkModel as its own
        // argument, not inside the map.
        Map<String, String> data = new HashMap<>(2);
        data.put("otheruserid", userId);
        data.put("token", token);
        mNetWorkModel.follower(data, type)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<JavaData>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull JavaData data) {
                        stateLiveData.postLoading();
                        if (data.getCode() == 200) {
                            // On success mNewsList gets null as a reload signal for list
                            // observers, and mFollowerEvent gets the raw response.
                            mNewsList.setValue(null);
                            mFollowerEvent.setValue(data);
                        } else {
                            if (!TextUtils.isEmpty(data.getMsg())) {
                                ToastUtils.showShort(data.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + data.getCode() + ":" + data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 云号列表
     */
    public void getSubscribe(String token, int page) {
        // Paged subscription list converted by getSubscribList; getSubscribeAll fetches the list
        // without a page number.
        Map<String, String> data = new HashMap<>(2);
        data.put("page", String.valueOf(page));
        data.put("token", token);
        mNetWorkModel.getSubscribe(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<SubscribeData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<SubscribeData> response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            //云号
                            NewsPageModel<List<NewsModel>> subscribList = NewsModelFactory.getNewsModelFactory().getSubscribList(response.getData());
                            mNewsList.setValue(subscribList);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 我关注的用户列表
     */
    public void getFollowUser(String token, int page) {
        // Paged list of followed users, converted by getFollowUserList into the shared mNewsList.
        Map<String, String> data = new HashMap<>(2);
        data.put("page", String.valueOf(page));
        data.put("token", token);
        mNetWorkModel.getFollowUser(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<FansListData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<FansListData> response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            NewsPageModel<List<NewsModel>> followUserList = NewsModelFactory
                                    .getNewsModelFactory().getFollowUserList(response.getData());
                            mNewsList.setValue(followUserList);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 关注用户我的粉丝列表
     */
    public void getFollowFans(String token, int page) {
        // Paged fans list for the follow screens; same converter and event as getFans, through a
        // different NetWorkModel call.
        Map<String, String> data = new HashMap<>(2);
        data.put("page", String.valueOf(page));
        data.put("token", token);
        mNetWorkModel.getFollowFans(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<FansListData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<FansListData> response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            NewsPageModel<List<NewsModel>> followFansList = NewsModelFactory
                                    .getNewsModelFactory().getFollowFansList(response.getData());
                            mNewsList.setValue(followFansList);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 绑定的记者报道用户列表
     */
    public void getReporterUser(String token, int page) {
        // Paged list of bound reporters, converted by getFollowReporterList, the same converter
        // getReporterList uses.
        Map<String, String> data = new HashMap<>(2);
        data.put("page", String.valueOf(page));
        data.put("token", token);
        mNetWorkModel.getReporterUser(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<FollowReporterListData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<FollowReporterListData> response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            NewsPageModel<List<NewsModel>> followReporterList = NewsModelFactory
                                    .getNewsModelFactory().getFollowReporterList(response.getData());
                            mNewsList.setValue(followReporterList);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 记者列表，可按记者名筛选
     */
    public void getReporterList(int page, String reporterName) {
        Map<String, String> data = new HashMap<>(2);
        data.put("page", String.valueOf(page));
        // reportername is added only when non-empty, so a null or empty filter requests the
        // unfiltered page; this call sends no token.
        if (!TextUtils.isEmpty(reporterName)) {
            data.put("reportername", reporterName);
        }
        mNetWorkModel.getReporterList(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<FollowReporterListData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<FollowReporterListData> response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            NewsPageModel<List<NewsModel>> followReporterList = NewsModelFactory
                                    .getNewsModelFactory().getFollowReporterList(response.getData());
                            mNewsList.setValue(followReporterList);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 云号列表
     */
    public void getSubscribeAll(String token) {
        // Takes a plain list of items rather than a paged payload; getSubscribListAll wraps it
        // into the page type mNewsList carries.
        Map<String, String> data = new HashMap<>(1);
        data.put("token", token);
        mNetWorkModel.getSubscribeAll(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<SubscribeData.SubscribeItem>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<SubscribeData.SubscribeItem>> response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            //云号
                            NewsPageModel<List<NewsModel>> subscribListAll = NewsModelFactory
                                    .getNewsModelFactory().getSubscribListAll(response.getData());
                            mNewsList.setValue(subscribListAll);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }


    /**
     * 切换云号订阅状态，并保存订阅结果
     */
    public void removeSubscribe(String token, String id) {
        // id is sent both inside the map and as a separate argument to NetWorkModel.
        Map<String, String> data = new HashMap<>(2);
        data.put("id", id);
        data.put("token", token);
        mNetWorkModel.removeSubscribe(data, id)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<String>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<String>> response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            // Stores the resulting flag under subscribed_ plus the cached user's
                            // ID plus the item ID, so user 7 and item 42 give the key
                            // subscribed_742. The flag is true only when the data list is
                            // non-empty and its first string equals either fixed literal, ignoring
                            // case; a null or empty list stores false. A cached user is required
                            // for getId.
                            RxDataStoreUtil.getRxDataStoreUtil().put("subscribed_".concat(ResourcePreloadUtil.getPreload().getUserInfoModel().getId()).concat(id), response.getData() != null && !response.getData().isEmpty() && ("订阅".equalsIgnoreCase(response.getData().get(0)) || "关注成功".equalsIgnoreCase(response.getData().get(0))));
                            // mNewsList gets null after the flag is stored, as the same reload
                            // signal used by the delete and follow calls.
                            mNewsList.setValue(null);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 获取我的消息
     */
    public void getMessageCount(String token) {
        // Emits the MessageModel list built by getMessageList on mMessageEvent, the only method
        // that writes that event.
        Map<String, String> data = new HashMap<>(1);
        data.put("token", token);
        mNetWorkModel.getMessageCount(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<MessageData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<MessageData> response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            List<MessageModel> data = NewsModelFactory.getNewsModelFactory().getMessageList(response.getData());
                            mMessageEvent.setValue(data);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }


    /**
     * 获取私信消息
     */
    public void getPrivateMessage(String token, int page) {
        Map<String, String> data = new HashMap<>(3);
        data.put("token", token);
        // msg_type is fixed to the value of the PRIVATE message type, and the page is also handed
        // to the converter along with the payload.
        data.put("msg_type", Constant.MessageType.PRIVATE.getValue());
        data.put("page", String.valueOf(page));
        mNetWorkModel.getPrivateMessage(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<PrivateMessageData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<PrivateMessageData> response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            NewsPageModel<List<NewsModel>> data = NewsModelFactory.getNewsModelFactory().getPrivateMessageList(response.getData(), page);
                            mNewsList.setValue(data);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }


    /**
     * 系统通知列表
     */
    public void getSysMessage(String token, String messageType, int page) {
        Map<String, String> data = new HashMap<>(3);
        data.put("token", token);
        // messageType is sent unchanged as msg_type, the same key getPrivateMessage fills with its
        // fixed type.
        data.put("msg_type", messageType);
        data.put("page", String.valueOf(page));
        mNetWorkModel.getSysMessage(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<SysMessageData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<SysMessageData> response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            NewsPageModel<List<NewsModel>> sysMessageList = NewsModelFactory.getNewsModelFactory().getSysMessageList(response.getData());
                            mNewsList.setValue(sysMessageList);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }


    /**
     * 互动消息列表
     */
    public void getHistoryList(String token, String type, int page) {
        Map<String, String> data = new HashMap<>(3);
        data.put("token", token);
        // type is sent as msg_type, and the result is converted by getHistoryMessageList into the
        // shared mNewsList.
        data.put("msg_type", type);
        data.put("page", String.valueOf(page));
        mNetWorkModel.getHistoryList(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<HistoryMessageData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<HistoryMessageData> response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            NewsPageModel<List<NewsModel>> historyMessageList = NewsModelFactory.getNewsModelFactory().getHistoryMessageList(response.getData());
                            mNewsList.setValue(historyMessageList);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 是否有未读消息
     */
    public void unReadMessage() {
        Map<String, String> data = new HashMap<>(1);
        // The token is added only when a cached user has a non-empty token; otherwise the request
        // goes out with an empty map.
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())) {
            data.put("token", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
        }
        mNetWorkModel.unReadMessage(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<Boolean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<Boolean>> response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            // Only the first boolean is used; a null or empty list leaves
                            // unReadMessage unchanged.
                            if (response.getData() != null && !response.getData().isEmpty()) {
                                unReadMessage.setValue(response.getData().get(0));
                            }
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 指定私信对话消息列表
     */
    public void getPrivateMessageList(String token, String userId, int page) {
        Map<String, String> data = new HashMap<>(2);
        data.put("token", token);
        data.put("page", String.valueOf(page));
        // userId goes to NetWorkModel as its own argument; the map holds only token and page.
        mNetWorkModel.getPrivateMessageList(userId, data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<PrivateMessageData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<PrivateMessageData> response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            // Uses the one-argument getPrivateMessageList converter, unlike
                            // getPrivateMessage, which also passes the page number.
                            NewsPageModel<List<NewsModel>> data = NewsModelFactory.getNewsModelFactory().getPrivateMessageList(response.getData());
                            mNewsList.setValue(data);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 发送私信
     */
    public void sendPrivateInfo(String token, String type, String to_id, String content) {
        Map<String, String> data = new HashMap<>(4);
        data.put("type", type);
        data.put("to_id", to_id);
        data.put("content", content);
        data.put("token", token);
        // Status is set from onNext alone, success for 200 and error otherwise, and onComplete
        // posts nothing, so a 200 leaves success in place.
        mNetWorkModel.sendPrivateInfo(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<Object> response) {
                        if (response.getCode() == 200) {
                            stateLiveData.postSuccess();
                        } else {
                            stateLiveData.postError();
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 检查新版本
     */
    public void checkVersionInfo() {
        mNetWorkModel.checkVersionInfo()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<AppVersionData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<AppVersionData> response) {
                        if (response.getCode() == 200) {
                            stateLiveData.postSuccess();
                            if (response.getData() != null) {
                                // Gray mode is switched on only when grayMode equals 1 ignoring
                                // case; any other or empty value switches it off, and this runs on
                                // every successful check with data.
                                ResourcePreloadUtil.getPreload().setGray(!TextUtils.isEmpty(response.getData().getGrayMode()) && ("1").equalsIgnoreCase(response.getData().getGrayMode()));
                                AppVersionModel data = new AppVersionModel();
                                try {
                                    // A minVersion that is null or not an integer is swallowed by
                                    // the empty catch and the code is left unset on the new model;
                                    // a value of 12 becomes code 12.
                                    data.setCode(Integer.parseInt(response.getData().getMinVersion()));
                                } catch (Exception e) {
                                }
                                data.setVersion(response.getData().getVersion());
                                data.setDescription(response.getData().getDescription());
                                // The APK URL is taken from the agreement field of the response.
                                data.setApkUrl(response.getData().getAgreement());
                                // Force update is true only for the exact string 1; null or any
                                // other value gives false.
                                data.setForce(("1").equals(response.getData().getVersionUpdateAndroid()));
                                mAppVersionEvent.setValue(data);
                            } else {
                                // A 200 with no payload still posts error and emits null, so the
                                // observer hears back.
                                stateLiveData.postError();
                                mAppVersionEvent.setValue(null);
                            }
                        } else {
                            stateLiveData.postError();
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            mAppVersionEvent.setValue(null);

                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                        // Null is emitted on every error as well, so each call produces one
                        // mAppVersionEvent value whichever way it ends.
                        mAppVersionEvent.setValue(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 切换头图
     */
    public void styleHead() {
        mNetWorkModel.styleHead()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<StyleData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<StyleData> response) {
                        if (response.getCode() == 200) {
                            stateLiveData.postSuccess();
                            if (response.getData() != null) {
                                // The skin picture value is persisted under styleHead and cached
                                // together with the front-page picture before being emitted; a 200
                                // with null data posts error and emits nothing.
                                RxDataStoreUtil.getRxDataStoreUtil().put("styleHead", response.getData().getSkinPictures());
                                ResourcePreloadUtil.getPreload().setHeadImageUrl(response.getData().getSkinPictures());
                                ResourcePreloadUtil.getPreload().setHeadListImageUrl(response.getData().getFrontPageSkinPictures());
                                mStyleHeadEvent.setValue(response.getData().getSkinPictures());
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 根据当前经纬度获取当前城市code
     */
    public void getCityCodeByLocation(double latitude, double longitude) {
        // Coordinates are sent as their String.valueOf text; the result is written only into the
        // cached location model, which registerUser reads for citycode, and no event is emitted.
        Map<String, String> data = new HashMap<>(2);
        data.put("latitude", String.valueOf(latitude));
        data.put("longitude", String.valueOf(longitude));
        mNetWorkModel.getCityByLocation(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<LocationData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<LocationData> response) {
                        if (response.getCode() == 200) {
                            stateLiveData.postSuccess();
                            if (response.getData() != null) {
                                // Nothing is written when no location model is cached, though
                                // success has already been posted.
                                if (ResourcePreloadUtil.getPreload().getLocationModel() != null) {
                                    // The server's adcode and area name are kept only when the
                                    // province equals the fixed literal, compared ignoring case;
                                    // any other province falls back to a fixed region code and
                                    // address.
                                    if ("江苏省".equalsIgnoreCase(response.getData().getArea_province())) {
                                        ResourcePreloadUtil.getPreload().getLocationModel().setRegionCode(response.getData().getAdcode());
                                        ResourcePreloadUtil.getPreload().getLocationModel().setAddress(response.getData().getArea_name());
                                    } else {
                                        ResourcePreloadUtil.getPreload().getLocationModel().setRegionCode("320100");
                                        ResourcePreloadUtil.getPreload().getLocationModel().setAddress("南京市");
                                    }
                                }
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other calls, errors here only post a status; no message is
                        // toasted.
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * 保存pushId
     */
    public void savePushId() {
        // Sends the stored push client ID with the cached user's token and a fixed systemType;
        // pushId is omitted when empty, which is how logout clears it.
        Map<String, String> data = new HashMap<>(2);
        String pushId = RxDataStoreUtil.getRxDataStoreUtil().getString("app_push_client_id");
        if (!TextUtils.isEmpty(pushId)) {
            data.put("pushId", pushId);
        }
        // Nothing is sent when no user is cached, which is why the login paths call this after
        // caching the user and logout calls it before clearing.
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
            data.put("token", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
            data.put("systemType", "Android");
            mNetWorkModel.savePushId(data)
                    .compose(RxUtils.observableToMain())
                    .compose(RxUtils.exceptionTransformer())
                    .doOnSubscribe(this)
                    .subscribe(new Observer<BaseResponse<List<String>>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            stateLiveData.postIdle();
                        }

                        @Override
                        public void onNext(@NonNull BaseResponse<List<String>> response) {
                            if (response.getCode() == 200) {
                                // A 200 posts success, then error if the data list is null.
                                stateLiveData.postSuccess();
                                if (response.getData() == null) {
                                    stateLiveData.postError();
                                }
                            } else {
                                stateLiveData.postError();
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showShort(response.getMsg());
                                }
                                LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e("进入onError:" + e.getMessage(), e);
                            if (e instanceof ResponseException) {
                                ResponseException exception = (ResponseException) e;
                                ToastUtils.showShort(exception.message);
                                if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                        || ResponseException.SSL_ERROR == exception.code) {
                                    stateLiveData.postNoNet();
                                } else {
                                    stateLiveData.postError();
                                }
                            } else {
                                stateLiveData.postError();
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }


    /**
     * 校验验证码
     */
    public void verificationCode(String mobile, String verifyCode) {
        // actionType is fixed to register here, while sendVerificationCode takes it from the
        // caller.
        Map<String, String> data = new HashMap<>(1);
        data.put("mobile", mobile);
        data.put("actionType", "register");
        data.put("code", verifyCode);
        mNetWorkModel.verificationCode(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<LocationData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<LocationData> response) {
                        // Results go to mStatus as well as stateLiveData: SUCCESS for 200, FAIL
                        // for any other code.
                        if (response.getCode() == 200) {
                            stateLiveData.postSuccess();
                            mStatus.setValue(Constant.Status.SUCCESS);
                        } else {
                            mStatus.setValue(Constant.Status.FAIL);
                            stateLiveData.postError();
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // FAIL is set before anything else so the observer hears back even when no
                        // response arrived.
                        mStatus.setValue(Constant.Status.FAIL);
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * 发送验证码
     */
    public void sendVerificationCode(String mobile, String actionType) {
        // Same reporting as verificationCode, with the actionType chosen by the caller.
        Map<String, String> data = new HashMap<>(1);
        data.put("mobile", mobile);
        data.put("actionType", actionType);
        mNetWorkModel.sendVerificationCode(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<LocationData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<LocationData> response) {
                        if (response.getCode() == 200) {
                            stateLiveData.postSuccess();
                            mStatus.setValue(Constant.Status.SUCCESS);
                        } else {
                            mStatus.setValue(Constant.Status.FAIL);
                            stateLiveData.postError();
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mStatus.setValue(Constant.Status.FAIL);
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取邀请码
     */
    public void getInviteCode(String token) {
        // Fetches the user's invite code for the given token; only a 200 response reaches mCode.
        Map<String, String> data = new HashMap<>(1);
        data.put("token", token);
        mNetWorkModel.getInviteCode(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<InviteCodeData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<InviteCodeData> response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            mCode.setValue(response.getData());
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }


    /**
     * 输入邀请码
     */
    public void bingInviteCode(String token, String code) {
        // Shares bingingCode with modifyPassword, but here only a 200 response is emitted; other
        // codes toast and log.
        Map<String, String> data = new HashMap<>(1);
        data.put("token", token);
        data.put("code", code);
        mNetWorkModel.bingInviteCode(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<JavaData>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull JavaData data) {
                        stateLiveData.postLoading();
                        if (data.getCode() == 200) {
                            bingingCode.setValue(data);
                        } else {
                            if (!TextUtils.isEmpty(data.getMsg())) {
                                ToastUtils.showShort(data.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + data.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 关注
     */
    public void followMember(String token, String type, String uuid) {
        Map<String, String> data = new HashMap<>(1);
        // The token sent is the cached user's, so a logged-in user is required; type goes both
        // into the map and to NetWorkModel as its first argument.
        data.put("token", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
        data.put("otheruserid", uuid);
        data.put("type", type);
        mNetWorkModel.followMember(type, data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<String>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<String>> response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            // Posts a follow event for uuid on the default EventBus: true when
                            // type is 1, false for any other value.
                            if ("1".equals(type)) {
                                EventBus.getDefault().post(EventFactory.getEventFactory().getDynamicFollow(uuid, true));
                            } else {
                                EventBus.getDefault().post(EventFactory.getEventFactory().getDynamicFollow(uuid, false));
                            }
                            // The first string of the data list, when present, is shown as the
                            // toast.
                            if (response.getData() != null && !response.getData().isEmpty()) {
                                ToastUtils.showShort(response.getData().get(0));
                            }
                        } else {
                            // A non-200 code here is only logged, with no toast.
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 云号关注
     */
    public void followSubscribe(String token, String subscribeId) {
        Map<String, String> data = new HashMap<>(1);
        // Needs a cached user for the token; subscribeId goes to NetWorkModel as its own argument
        // and the map holds only the token.
        data.put("token", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
        mNetWorkModel.followSubscribe(subscribeId, data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<String>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<String>> response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            // Success shows the first data string when present; nothing is
                            // emitted, so callers only see the status change.
                            if (response.getData() != null && !response.getData().isEmpty()) {
                                ToastUtils.showShort(response.getData().get(0));
                            }
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 分享加分
     */
    public void shareScoreAdd(String shareType) {
        Map<String, String> data = new HashMap<>(1);
        // Needs a cached user for the token; shareType goes to NetWorkModel as its own argument.
        data.put("token", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
        mNetWorkModel.shareScoreAdd(shareType, data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull String response) {
                        // The String response is not read; each response only posts loading, which
                        // onComplete replaces with success.
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors post a status only; nothing is logged or toasted here.
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code
                                    || ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 通过 loginToken 登录
     */
    public void loginByloginToken(String loginToken, Activity activity) {
        // Same success path as login, with a single loginToken field in place of mobile and
        // password.
        Map<String, String> data = new HashMap<>(2);
        data.put("loginToken", loginToken);
        mNetWorkModel.loginByloginToken(data)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<LoginData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<LoginData> response) {
                        if (response.getCode() == 200) {
                            // Same order as the other logins: emit, store, cache, then savePushId
                            // with the new token.
                            UserInfoModel data = NewsModelFactory.getNewsModelFactory().userInfoModel(response.getData());
                            mEvent.setValue(data);
                            RxDataStoreUtil.getRxDataStoreUtil().put("APP_LOGIN_USER_INFO", data);
                            ResourcePreloadUtil.getPreload().setUserInfoModel(data);
                            savePushId();
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        // Idle ends the loading state from onSubscribe, and the ResponseException
                        // message is toasted with the Activity as context.
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message, activity);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }
}
