package com.valtabex.qq.normalschooleducation.utils;

/**
 * The one EventBus event of the app: a state saying what happened and an optional payload.
 */
public class EventMessage {

    /**
     * Receivers tell events apart by these values alone.
     */
    public enum EventState {
        WEXIN_AUTHORIZATION_SUCCESS,
        WECHAT_PAY_SUCCESS,
        WECHAT_PAY_CANCEL,
        HIDE_SHOW_NAVIDATION,
        IS_NIGHT,
        SPECIAL_SUCCESS,
        COUNT_DOWN,
        CHANGE_ANSWER_RECITE,
        NEXT_QUESTION,
        RIGHT_WRONG_NUM,
        TEXT_SIZE
    }

    private final EventState state;
    /**
     * Its type depends on the state: the WeChat code (a String) for WEXIN_AUTHORIZATION_SUCCESS,
     * the Integer errCode for the two pay states.
     */
    private final Object object;

    public EventMessage(EventState state, Object object) {
        this.state = state;
        this.object = object;
    }

    public EventState getState() {
        return state;
    }

    public Object getObject() {
        return object;
    }
}
