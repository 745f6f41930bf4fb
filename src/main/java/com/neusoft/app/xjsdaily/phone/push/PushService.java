package com.neusoft.app.xjsdaily.phone.push;

/**
 * 推送服务
 */
public class PushService extends com.igexin.sdk.PushService {



}
