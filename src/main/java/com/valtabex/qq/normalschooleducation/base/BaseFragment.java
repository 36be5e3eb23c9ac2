/*
 * Shares the progress-dialog factory with BaseActivity and uses the host activity as its context.
 * Unlike BaseActivity, it keeps no entry in AllActivitiesHolder and has no loadImageNoZan.
 * onDestroy only drops the event-bus registration, which registerEvent may set up from initView
 * onward.
 */
package com.valtabex.qq.normalschooleducation.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of the fragments: inflates initLayout, binds the views and builds the progress dialog
 * before initView runs.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected Dialog mCustomDialogOne;
    protected IWXAPI iwxapi;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(initLayout(), container, false);
        ButterKnife.bind(this, view);
        // mContext stays null before onCreateView runs, so wxInit and the dialog work only from
        // initView onward.
        mContext = getActivity();
        mCustomDialogOne = BaseActivity.newProgressDialog(mContext);
        initView(view, savedInstanceState);
        return view;
    }

    public abstract int initLayout();

    public abstract void initView(View view, Bundle savedInstanceState);

    protected void registerEvent() {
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
        iwxapi = WXAPIFactory.createWXAPI(mContext, ConstantInfo.APP_ID);
        iwxapi.registerApp(ConstantInfo.APP_ID);
    }

    protected void loadImage(String url, ImageView imageView) {
        // Glide.with(this) ties the request to the fragment's life cycle, so the load stops when
        // the fragment does.
        Glide.with(this).load(url).placeholder(R.color.background_color).into(imageView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterEvent();
    }
}
