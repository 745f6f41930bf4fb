package com.fenvinia.common.util;

import com.fenvinia.common.event.EventMessage;

/**
 * Builds the EventBus messages the app posts. Each method only builds the message; the caller
 * posts it with EventBus.getDefault().post(...).
 */
public class EventFactory {

    private static final EventFactory FACTORY = new EventFactory();

    private EventFactory() {
    }

    public static EventFactory getEventFactory() {
        return FACTORY;
    }

    /**
     * 切换首页 tab
     *
     * @param value 目标页下标（0 首页，1-3 其他 tab）
     */
    public EventMessage<EventModel> getTabMain(int value) {
        EventModel model = new EventModel();
        model.value = value;
        return new EventMessage<>(EventMessage.EventType.TURN_TAB, model);
    }

    /**
     * 直播预约状态变化
     *
     * @param id    直播id
     * @param state 新的预约状态，放在 title 中
     */
    public EventMessage<EventModel> getLiveVideoSubscribed(String id, String state) {
        EventModel model = new EventModel();
        model.id = id;
        model.title = state;
        return new EventMessage<>(EventMessage.EventType.LIVE_VIDEO_SUBSCRIBED, model);
    }

    /**
     * 直播间在线人数
     *
     * @param online 在线人数，放在 title 中
     */
    public EventMessage<EventModel> sendLiveVideoOnline(String online) {
        EventModel model = new EventModel();
        model.title = online;
        return new EventMessage<>(EventMessage.EventType.LIVE_VIDEO_ONLINE, model);
    }

    /**
     * 关注/取消关注
     *
     * @param id     被关注用户id
     * @param follow true 为已关注
     */
    public EventMessage<EventModel> getDynamicFollow(String id, boolean follow) {
        EventModel model = new EventModel();
        model.id = id;
        model.follow = follow;
        return new EventMessage<>(EventMessage.EventType.DYNAMIC_FOLLOW, model);
    }

    /**
     * 事件数据，每种事件只用其中几项
     */
    public static class EventModel {

        private int value;

        private String id;

        private boolean follow;

        private String title;

        public int getValue() {
            return value;
        }

        public String getId() {
            return id;
        }

        public boolean isFollow() {
            return follow;
        }

        public String getTitle() {
            return title;
        }
    }
}
