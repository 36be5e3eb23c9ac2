package com.valtabex.qq.normalschooleducation.base;

/**
 * What every screen offers its presenter: the progress dialog shown and hidden around requests.
 */
public interface BaseView {
    /**
     * Each showProgress needs a matching hideProgress, on failure as well as on success.
     */
    void showProgress();

    void hideProgress();
}
