package com.valtabex.qq.normalschooleducation.utils;

/**
 * The code countdown itself runs in the presenters (isSend); a screen calls initTimer when it
 * opens, and there is nothing kept here to reset.
 */
public class BaseTimerUtils {

    /**
     * Does nothing; calling it has no effect.
     */
    public static void initTimer() {
    }
}
