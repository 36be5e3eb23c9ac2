/*
 * Runs the app's main screen, which swaps four tab fragments inside one FrameLayout as the bottom
 * RadioGroup changes and starts a course-list request whose result decides whether the course tab
 * is shown. init measures the screen, wires the tab listener, adds the first practice fragment,
 * starts the socket client and asks the presenter for the user's courses. Each fragment is created
 * on first selection and afterwards only hidden or shown. Event-bus messages hide or show the
 * bottom bar, and onDestroy unregisters events, saves subjectPos, stops the socket and recycles
 * RichText.
 */
package com.valtabex.qq.normalschooleducation;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.constants.AllActivitiesHolder;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.constants.MyApplication;
import com.valtabex.qq.normalschooleducation.service.model.AddressListEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommitOrderResultEntity;
import com.valtabex.qq.normalschooleducation.service.model.CourseDetailListEntity;
import com.valtabex.qq.normalschooleducation.service.model.CourseListEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallClassifyEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallGoodsEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.MallPresenter;
import com.valtabex.qq.normalschooleducation.service.view.MallView;
import com.valtabex.qq.normalschooleducation.ui.fragments.FirstPracticeFragment;
import com.valtabex.qq.normalschooleducation.ui.fragments.MineFragment;
import com.valtabex.qq.normalschooleducation.ui.fragments.MyCourseFragment;
import com.valtabex.qq.normalschooleducation.ui.fragments.ShopFragment;
import com.valtabex.qq.normalschooleducation.utils.EventMessage;
import com.valtabex.qq.normalschooleducation.utils.MyClientSocket;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.zzhoujay.richtext.RichText;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 主界面
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, MallView {


    @BindView(R.id.myFragment)
    FrameLayout mMyFragment;
    /**
     * Each tab fragment stays null until its tab is first chosen; after that the same instance is
     * only hidden and shown, so its state lasts across tab switches.
     */
    private FirstPracticeFragment mFirstPracticeFragment;
    private ShopFragment mShopFragment;
    private MyCourseFragment mMyCourseFragment;
    private MineFragment mMineFragment;
    @BindView(R.id.rb_home_practice)
    RadioButton mRbHomePractice;
    @BindView(R.id.rb_shop)
    RadioButton mRbShop;
    @BindView(R.id.rb_my_course)
    RadioButton mRbMyCourse;
    @BindView(R.id.rb_mine)
    RadioButton mRbMine;
    @BindView(R.id.bottom_tab)
    RadioGroup mBottomTab;

  

    /**
     * Both are reassigned on every tab switch; each transaction is used once and committed at the
     * end of the method that began it.
     */
    private FragmentManager fm;
    private FragmentTransaction transaction;
    /**
     * Set up in init; its results come back through the MallView methods below, and only
     * getMyCourseListSuccess acts on them.
     */
    private MallPresenter mMallPresenter;

    /**
     * On Lollipop and later the stable-layout and fullscreen flags plus a transparent status bar
     * let content draw under the status bar; older versions keep the default bar.
     */
    @Override
    protected int getLayoutId() {
        //改变状态栏的颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN );
            window.setStatusBarColor( Color.TRANSPARENT);
        }
        return R.layout.activity_main;
    }


    /**
     * 点击两次退出程序
     */
    private long lastBackPressedTime = 0;

    /**
     * The first press only records the time and shows a toast; a second press within 1500 ms
     * closes every activity. Example: presses at 10000 and 11200 ms differ by 1200, so the app
     * exits; at 11600 ms the gap is 1600, so the toast shows again and 11600 becomes the new
     * reference. super.onBackPressed is never called, so back never pops this activity by itself.
     */
    @Override
    public void onBackPressed() {
        long currentBackPressedTime = (new Date()).getTime();
        if (currentBackPressedTime - lastBackPressedTime < 1500) {
            // Resetting to 0 makes the next press count as a first press again.
            lastBackPressedTime = 0;
            //同时关闭当前所有打开的activity
            AllActivitiesHolder.finishAllAct();
        } else {
            ToastUtil.showToast("再次点击退出");
            lastBackPressedTime = currentBackPressedTime;
        }
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        /**注册事件*/
        registerEvent();
        /**获取屏幕 信息*/
        DisplayMetrics dm = new DisplayMetrics();
        // Width and height in pixels go into static MyApplication fields for later use by other
        // code.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        MyApplication.screenWidth = dm.widthPixels;
        MyApplication.screenHeight = dm.heightPixels;
        //监听底部导航切换
        mBottomTab.setOnCheckedChangeListener(this);
        setDefaultFragment();
        // Started here and stopped by MyClientSocket.downServer in onDestroy.
        MyClientSocket.initSocketClient();
        mMallPresenter = new MallPresenter(this);
        mMallPresenter.onCreate();
        // The view is attached before getMyCourseList is requested; that result arrives in
        // getMyCourseListSuccess.
        mMallPresenter.attachView(this);

        mMallPresenter.getMyCourseList();

    }

    private void setDefaultFragment() {
        mRbHomePractice.setChecked(true);
        fm = getSupportFragmentManager();
       transaction = fm.beginTransaction();
        hideFragments(transaction);
        mFirstPracticeFragment = new FirstPracticeFragment();
        transaction.add(R.id.myFragment, mFirstPracticeFragment);
        // setSystemUiVisibility replaces the whole flag set, so this drops the stable and
        // fullscreen flags set in getLayoutId and keeps only dark status-bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        transaction.commit();
    }


    /**
     * 隐藏所有Fragment,防止绘制多个fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mFirstPracticeFragment != null) {
            transaction.hide(mFirstPracticeFragment);
        }
        if (mShopFragment != null) {
            transaction.hide(mShopFragment);
        }
        if (mMyCourseFragment != null) {
            transaction.hide(mMyCourseFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One transaction per switch hides everything, then adds or shows the chosen fragment, and
        // commits; an unknown id leaves every fragment hidden.
        fm = getSupportFragmentManager();
       transaction = fm.beginTransaction();
        hideFragments(transaction);
        switch (checkedId) {
            //一起学习
            case R.id.rb_home_practice:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                if (mFirstPracticeFragment == null) {
                    mFirstPracticeFragment = new FirstPracticeFragment();
                    transaction.add(R.id.myFragment, mFirstPracticeFragment);

                } else {
                    transaction.show(mFirstPracticeFragment);
                }
                break;
            //商城
            case R.id.rb_shop:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                if (mShopFragment == null) {
                    mShopFragment = new ShopFragment();
                    transaction.add(R.id.myFragment, mShopFragment);

                } else {
                    transaction.show(mShopFragment);
                }

                break;
            //我的课程
            case R.id.rb_my_course:
                // This tab and the mine tab add LAYOUT_FULLSCREEN so their content extends under
                // the status bar, while the home and shop tabs keep it below.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                if (mMyCourseFragment == null) {
                    mMyCourseFragment = new MyCourseFragment();
                    transaction.add(R.id.myFragment, mMyCourseFragment);

                } else {
                    transaction.show(mMyCourseFragment);
                }

                break;
            //我的
            case R.id.rb_mine:
                // Only this tab also resets the status bar colour, and only on Lollipop and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                	Window window = getWindow();
                  	window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                  	window.setStatusBarColor( Color.TRANSPARENT);
                }
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                    transaction.add(R.id.myFragment, mMineFragment);

                } else {
                    transaction.show(mMineFragment);
                }

                break;
        }
        transaction.commit();
    }

    @Override
    public void getMallListCategorySuccess(List<MallClassifyEntity> list) {

    }

    @Override
    public void getPageProductSuccess(MallGoodsEntity mallGoodsEntity) {

    }

    @Override
    public void getGoodsDetailSuccess(MallGoodsDetailEntity detailEntity) {

    }

    @Override
    public void submitOrderGetPayParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getUserAddressListSuccess(List<AddressListEntity> addressListEntityList) {

    }

    @Override
    public void goodsBuyFreeSuccess() {

    }

    @Override
    public void confirmOrderResultSuccess(CommitOrderResultEntity result) {


    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getMyCourseListSuccess(List<CourseListEntity> courseEntities) {
        // An empty list hides the course tab with GONE so the other buttons take its space; for
        // example 0 courses hides it and 3 courses shows it. The list must not be null.
        if(courseEntities.size()>0){
            mRbMyCourse.setVisibility(View.VISIBLE);
        }else{
            mRbMyCourse.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMyLessonDetailSuccess(CourseDetailListEntity listEntity) {

    }

    @Override
    public void getCheckSpreadIdSuccess(Double discount, long spreadId) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Sets the shared static flag each time the activity leaves the foreground.
        ConstantInfo.isWalkStop=true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解注册事件
        unRegisterEvent();
        // The subject position held at destroy time is written to shared preferences.
        SPUtils.put("subjectPos",ConstantInfo.subjectPos);
        MyClientSocket.downServer();
        RichText.recycle();
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so views are changed directly. The
     * HIDE_SHOW_NAVIDATION payload must be a non-null Boolean; unboxing null would throw
     * NullPointerException.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage s) {
        switch (s.getState()) {
            //隐藏底部导航
            case HIDE_SHOW_NAVIDATION:
                boolean isShow = (boolean) s.getObject();
                if (isShow) {
                	// Showing the bar waits 160 ms, while hiding happens at once; the no-argument
                	// Handler posts to the current thread's looper, which is the main thread here.
                	new Handler().postDelayed(new Runnable() {
        				public void run() {
        					mBottomTab.setVisibility(View.VISIBLE);
        				}
        			}, 160);
                } else {
                    mBottomTab.setVisibility(View.GONE);
                }
                break;
            case IS_NIGHT:
                ((Integer) s.getObject()).intValue();
                break;


        }
    }

}
