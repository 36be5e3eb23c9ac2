package com.valtabex.qq.normalschooleducation.ui.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.MainActivity;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.constants.MyApplication;
import com.valtabex.qq.normalschooleducation.service.model.AdvertiseEntity;
import com.valtabex.qq.normalschooleducation.ui.activities.notice.NewsDetailActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.notice.NoticeDetailActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.normalschooleducation.utils.CommonRichTextActivity;
import com.jaeger.library.StatusBarUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AdvertiseActivity extends BaseActivity
{
    @BindView(R.id.iv_advertise)
    ImageView mIvAdvertise;
    @BindView(R.id.stv_skip_advertise)
    ShapeTextView mStvSkipAdvertise;
    @BindView(R.id.ll_bottom_icon)
    LinearLayout ll_bottom_icon;
    /**
     * 计时器
     */
    private CountDownTimer countDownTimer;
    /**
     * 是否是手动点击
     */
    private boolean isUseHand;
    private AdvertiseEntity mAdvertiseEntity;
    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this, 0, ll_bottom_icon);
        mAdvertiseEntity=(AdvertiseEntity) getIntent().getSerializableExtra("advertiseEntity");
        if(mAdvertiseEntity!=null){
            loadImageNoZan(mAdvertiseEntity.getImage(), mIvAdvertise);
        }
        startCountDown();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertise;
    }


    @OnClick({R.id.stv_skip_advertise,R.id.iv_advertise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_skip_advertise:
                //主动跳转
                isUseHand = true;
                startActivity(new Intent(this, MainActivity.class));
                Log.i("跳转", "手动");
                finish();
                break;
            case R.id.iv_advertise:
                //相应跳转
                if(mAdvertiseEntity.getContent()==null){
                    return;
                }else{
                    if(mAdvertiseEntity.getLinkTo()==1){
                        startActivityForResult(new Intent(this, CommonRichTextActivity.class).putExtra("type",3).putExtra("title",mAdvertiseEntity.getTitle()).putExtra("rich",mAdvertiseEntity.getContent()),100);
                    }else if(mAdvertiseEntity.getLinkTo()==4){
                        startActivityForResult(new Intent(this, CommonRichTextActivity.class).putExtra("type",2).putExtra("title",mAdvertiseEntity.getTitle()).putExtra("rich",mAdvertiseEntity.getContent()),100);
                    }else if(mAdvertiseEntity.getLinkTo()==3){
                        //跳转到新闻详情
                        startActivity(new Intent(this, NewsDetailActivity.class).putExtra("articleNoticeId",Integer.parseInt(mAdvertiseEntity.getContent())).putExtra("type",1));

                    }else if(mAdvertiseEntity.getLinkTo()==6){
                        // 小程序
                        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = mAdvertiseEntity.getContent(); // 填小程序原始id
                        req.path = mAdvertiseEntity.getUrl();//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }else if(mAdvertiseEntity.getLinkTo()==7){
                        startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("id",Integer.parseInt(mAdvertiseEntity.getContent()) ));

                    }else if(mAdvertiseEntity.getLinkTo()==8){
                        startActivity(new Intent(this, NoticeDetailActivity.class).putExtra("noticeId",Integer.parseInt(mAdvertiseEntity.getContent()) ));

                    }
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //继续计时
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        //回到后台取消计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private boolean judgeFinish=true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        judgeFinish=false;
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }

    /**
     * 开始计时
     */
    private void startCountDown() {
        countDownTimer = new CountDownTimer(3060L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                //判断有没有销毁
                if (mStvSkipAdvertise != null) {
                    Log.i("seconds", millisUntilFinished + "");
                    mStvSkipAdvertise.setText("跳过 " + (Math.round(millisUntilFinished / 1000.0)));
                }
            }

            @Override
            public void onFinish() {
                //判断有没有销毁
                if (mStvSkipAdvertise != null) {
                    Log.i("跳转", "计时器");
                    //自动跳转（判断是否已经手动跳转）
                    if(judgeFinish){
                        if(!isUseHand){
                            startActivity(new Intent(AdvertiseActivity.this, MainActivity.class));
                            finish();
                        }
                    }

                }
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==100&&resultCode==105){
            startActivity(new Intent(this, MainActivity.class));
        }
    }

}
