package com.fenvinia.common.event;

/**
 * EventBus message: what happened (type) and its data (model).
 * Built by EventFactory and received by the screens' eventMessage subscribers.
 *
 * @param <T> the data carried, EventFactory.EventModel for every message the app posts
 */
public class EventMessage<T> {

    private final EventType type;

    private final T model;

    public EventMessage(EventType type, T model) {
        this.type = type;
        this.model = model;
    }

    public EventType getType() {
        return type;
    }

    public T getModel() {
        return model;
    }

    /**
     * 事件类型
     */
    public enum EventType {
        //切换首页底部tab，model.getValue() 为目标页
        TURN_TAB,
        //关注/取消关注某人，model.getId() 为用户id，model.isFollow() 为新状态
        DYNAMIC_FOLLOW,
        //直播间在线人数，model.getTitle() 为人数
        LIVE_VIDEO_ONLINE,
        //直播预约状态变化，model.getId() 为直播id，model.getTitle() 为预约状态
        LIVE_VIDEO_SUBSCRIBED
    }
}
