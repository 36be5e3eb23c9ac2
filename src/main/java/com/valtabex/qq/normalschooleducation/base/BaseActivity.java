/*
 * The order of steps in onCreate lets init rely on ready views, on mContext and on the dialog.
 * onDestroy reverses the bus registration and the holder entry. The WeChat API and the event bus
 * stay off until a subclass calls wxInit or registerEvent. loadImage and loadImageNoZan both route
 * images through Glide bound to this activity, and differ only in the placeholder colour shown
 * while loading.
 */
package com.valtabex.qq.normalschooleducation.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.AllActivitiesHolder;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.utils.EventMessage;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout from getLayoutId, binds the views, registers the activity
 * in AllActivitiesHolder and builds the progress dialog before init runs.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Dialog mCustomDialogOne;
    /**
     * Null until wxInit runs, so using it any earlier throws a NullPointerException.
     */
    protected IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView, because ButterKnife looks the bound views up in the layout
        // that call inflated.
        ButterKnife.bind(this);
        mContext = this;
        // Added before init, so getCurrentActivity already returns this screen while init runs.
        AllActivitiesHolder.addAct(this);
        mCustomDialogOne = newProgressDialog(this);
        init(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    static Dialog newProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        // A tap outside the dialog does not close it, but the back key still can.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Subscribers override this and put @Subscribe on their override; the base carries none, so
     * only screens that subscribe may call registerEvent.
     */
    public void onMessageEvent(EventMessage message) {
    }

    protected void registerEvent() {
        // The check makes repeated calls harmless, since EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void wxInit() {
        iwxapi = WXAPIFactory.createWXAPI(this, ConstantInfo.APP_ID);
        iwxapi.registerApp(ConstantInfo.APP_ID);
    }

    protected void loadImage(String url, ImageView imageView) {
        Glide.with(this).load(url).placeholder(R.color.background_color).into(imageView);
    }

    protected void loadImageNoZan(String url, ImageView imageView) {
        Glide.with(this).load(url).into(imageView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEvent();
        AllActivitiesHolder.removeAct(this);
    }
}
