package com.valtabex.qq.normalschooleducation.base;

/**
 * Life cycle of a presenter: onCreate builds its DataManager, attachView hands it the screen,
 * onStop lets the screen go. onStart and pause are optional.
 */
public interface BasePresenter {
    void onCreate();

    /**
     * Empty defaults, so a presenter overrides onStart and pause only when it needs them.
     */
    default void onStart() {
    }

    void onStop();

    default void pause() {
    }

    void attachView(BaseView view);
}
