/*
 * Shows the user's personal center: a profile header, a membership badge and panel, two
 * advertisement images and entries that open other screens. initView creates and attaches a
 * MinePresenter and sets section visibility from ConstantInfo flags. Every onResume asks the
 * presenter for the profile, which arrives through getMyInfoSuccess. That callback fills the views
 * and also writes shared state: ConstantInfo.headIcon, ConstantInfo.isVip, the "VIP" preference
 * and a JSON profile summary in ConstantInfo.hcJson. All taps go through one onViewClicked switch
 * that launches the matching activity.
 */
package com.valtabex.qq.normalschooleducation.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseFragment;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.CodeExchangeRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.DoExamRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.HelpCenterEntity;
import com.valtabex.qq.normalschooleducation.service.model.MessageEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyRankEntity;
import com.valtabex.qq.normalschooleducation.service.model.PersonalInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.WrongQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.MinePresenter;
import com.valtabex.qq.normalschooleducation.service.view.MineView;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.FirstSearchActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.UpdateQuestionActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.UpgradeVipActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.CustomerServiceActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.ExchangeCenterActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.FeedbackActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.MyCouponActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.MyCourseActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.MyMessageActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.MyNotesActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.MyRedressWrongActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.MySpreadCodeActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.PersonalInfoActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.SystemSetActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.question.MySpecialQuestionActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.shop.MallOrderListActivity;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;
import com.valtabex.qq.normalschooleducation.utils.StringToListUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 个人信息界面
 */

public class MineFragment extends BaseFragment implements MineView {
    @BindView(R.id.ifv_user_icon)
    ImageFilterView mIfvUserIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.tv_number_id)
    TextView mTvNumberId;
    @BindView(R.id.ifv_advertise_one)
    ImageFilterView mIfvAdvertiseOne;
    @BindView(R.id.ifv_advertise_two)
    ImageFilterView mIfvAdvertiseTwo;
    /**
     * After getMyInfoSuccess exactly one of this panel and rl_have_open_vip is visible, chosen by
     * isVip.
     */
    @BindView(R.id.rl_no_open_vip)
    RelativeLayout rl_no_open_vip;
    @BindView(R.id.rl_have_open_vip)
    RelativeLayout rl_have_open_vip;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.rl_click_person)
    RelativeLayout rl_click_person;
    @BindView(R.id.rl_provide_real)
    RelativeLayout rl_provide_real;
    @BindView(R.id.tv_contract_us)
    TextView tv_contract_us;
    @BindView(R.id.tv_open_vip)
    ShapeTextView tv_open_vip;
    /**
     * Divider shown or hidden together with rl_provide_real, driven by ConstantInfo.isProvideReal.
     */
    @BindView(R.id.v_provide_real)
    View v_provide_real;
    /**
     * Divider shown or hidden together with tv_contract_us, driven by ConstantInfo.isServiceOpen.
     */
    @BindView(R.id.v_kf)
    View v_kf;

    /**
     * Created in initView and used in onResume, so initView must run first or the call in onResume
     * has no presenter; results come back through the MineView methods below.
     */
    private MinePresenter mMinePresenter;

    @Override
    public int initLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is read again only when the fragment becomes visible, so a change made to
        // isProvideReal while it was hidden shows up when it is shown; the contact entry is not
        // rechecked here and keeps what initView set.
        if (!hidden) {
            if (ConstantInfo.isProvideReal) {
                v_provide_real.setVisibility(View.VISIBLE);
                rl_provide_real.setVisibility(View.VISIBLE);
            } else {
                v_provide_real.setVisibility(View.GONE);
                rl_provide_real.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mMinePresenter = new MinePresenter(getActivity());
        // onCreate runs before attachView, and both run before onResume, so the first request
        // already has this fragment as its view.
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        if (ConstantInfo.isProvideReal) {
            v_provide_real.setVisibility(View.VISIBLE);
            rl_provide_real.setVisibility(View.VISIBLE);
        } else {
            v_provide_real.setVisibility(View.GONE);
            rl_provide_real.setVisibility(View.GONE);
        }
        // The contact entry and its divider are toggled together, read once when the view is
        // built.
        if (ConstantInfo.isServiceOpen) {
            tv_contract_us.setVisibility(View.VISIBLE);
            v_kf.setVisibility(View.VISIBLE);
        } else {
            tv_contract_us.setVisibility(View.GONE);
            v_kf.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including return from any screen launched below, so the header and
        // VIP panel are fetched again each time.
        mMinePresenter.getMyInfoDetail();
    }

    /**
     * The annotation binds the listed ids to this handler; the switch then compares against R.id
     * constants, and an id with no matching case reaches default and does nothing.
     */
    @OnClick({2131296738, 2131296726, 2131296734, 2131297529, 2131297689, 2131296746, 2131297719, 2131297728,
            2131297568, 2131297577, 2131297656, 2131297663, 2131297653, 2131297654, 2131297662, 2131297658, 2131297581,
            2131297753, 2131297531, 2131297781, 2131297584, 2131297755, 2131296639, 2131296640, 2131297038})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_click_person:
                // Every case checks isFastDoubleClick first, so a second tap in quick succession
                // is dropped instead of opening the same screen twice.
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                }
                break;
            case R.id.iv_picture:
                if (!CommonUtils.isFastDoubleClick()) {
                    // FirstSearchActivity is opened with the boolean extra isSearch set to true.
                    startActivity(new Intent(getActivity(), FirstSearchActivity.class).putExtra("isSearch", true));
                }
                break;
            case R.id.iv_message:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), MyMessageActivity.class));
                }
                break;
            case R.id.tv_open_vip:
                if (!CommonUtils.isFastDoubleClick()) {
                    // Both VIP buttons start UpgradeVipActivity with the same request code 190, so
                    // a result handler cannot tell which one was pressed.
                    startActivityForResult(new Intent(getActivity(), UpgradeVipActivity.class), 190);
                }
                break;
            case R.id.tv_contract_us:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), CustomerServiceActivity.class));
                }
                break;
            case R.id.tv_continue_vip:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivityForResult(new Intent(getActivity(), UpgradeVipActivity.class), 190);
                }
                break;
            // The two ids share one case and open the same spread-code screen.
            case R.id.iv_ewm:
            case R.id.tv_share_app:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), MySpreadCodeActivity.class));
                }
                break;
            case R.id.tv_my_order:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), MallOrderListActivity.class));
                }
                break;
            case R.id.tv_my_course:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), MyCourseActivity.class));
                }
                break;
            case R.id.tv_my_coupon:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), MyCouponActivity.class));
                }
                break;
            case R.id.tv_my_notes:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), MyNotesActivity.class));
                }
                break;
            case R.id.tv_my_wrong:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), MyRedressWrongActivity.class));
                }
                break;
            case R.id.tv_my_special:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), MySpecialQuestionActivity.class));
                }
                break;
            case R.id.tv_exchange_center:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), ExchangeCenterActivity.class));
                }
                break;
            case R.id.tv_send_vip:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), UpdateQuestionActivity.class));
                }
                break;
            case R.id.tv_feedback:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), FeedbackActivity.class));
                }
                break;
            case R.id.tv_system_set:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), SystemSetActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        // Shows the loading dialog held by BaseFragment; hideProgress dismisses that same
        // instance.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity) {
        // The icon and ConstantInfo.headIcon change only for a non-empty URL, so an empty value
        // leaves whatever icon was shown before.
        if (personalInfoEntity.getHeadImage() != null && !TextUtils.isEmpty(personalInfoEntity.getHeadImage())) {
            loadImage(personalInfoEntity.getHeadImage(), mIfvUserIcon);
            ConstantInfo.headIcon = personalInfoEntity.getHeadImage();
        }
        mTvName.setText(personalInfoEntity.getName());
        // Appending an empty string turns the id into text, so setText treats it as characters and
        // not, for an int, as a string resource id.
        mTvNumberId.setText(personalInfoEntity.getId() + "");
        // Badge priority is agent over VIP over regular: an agent who is also VIP gets the partner
        // badge, while the VIP panel below still follows isVip alone.
        if (personalInfoEntity.isAgent()) {
            mTvId.setText("合伙人");
            mTvId.setBackgroundResource(R.drawable.shape_hhr_jb);
        } else {
            if (personalInfoEntity.isVip()) {
                mTvId.setText("VIP用户");
                mTvId.setBackgroundResource(R.drawable.shape_vip_jb_one);
            } else {
                mTvId.setText("普通用户");
                mTvId.setBackgroundResource(R.drawable.shape_ptyh_jb);
            }
        }
        // Membership is cached in ConstantInfo and persisted under the key "VIP" for code that
        // reads either one.
        ConstantInfo.isVip = personalInfoEntity.isVip();
        SPUtils.put("VIP", ConstantInfo.isVip);
        if (personalInfoEntity.isVip()) {
            rl_have_open_vip.setVisibility(View.VISIBLE);
            rl_no_open_vip.setVisibility(View.GONE);
            mTvEndTime.setText(personalInfoEntity.getVipEndTime() + "到期");
        } else {
            rl_have_open_vip.setVisibility(View.GONE);
            rl_no_open_vip.setVisibility(View.VISIBLE);
        }
        // Summary map of name, mobile, membership flag, source app and source page; the VIP end
        // time is added only for members, and HashMap gives no fixed key order in the JSON.
        Map<String, Object> map = new HashMap<>();
        map.put("名称", personalInfoEntity.getName());
        map.put("手机", personalInfoEntity.getMobile());
        if (personalInfoEntity.isVip()) {
            map.put("是否会员", "是");
            map.put("VIP到期时间", personalInfoEntity.getVipEndTime());
        } else {
            map.put("是否会员", "否");
        }
        map.put("来源APP", StringToListUtil.getAppName(getActivity()));
        map.put("来源页面", "个人中心");
        String hcCustomJson = new Gson().toJson(map);
        // Replaces any earlier summary in ConstantInfo.hcJson on each profile response.
        ConstantInfo.hcJson = hcCustomJson;
        // Both bottom advertisement images load again on every profile response.
        loadImage(personalInfoEntity.getBottomAdvert1(), mIfvAdvertiseOne);
        loadImage(personalInfoEntity.getBottomAdvert2(), mIfvAdvertiseTwo);
    }

    /**
     * MineView requires this callback; its body is empty, so this result leaves the screen
     * unchanged.
     */
    @Override
    public void updateUserInfoSuccess(String s) {
    }

    /**
     * Required by MineView; this screen takes no action on rank data.
     */
    @Override
    public void getMyRankDataSuccess(MyRankEntity rankEntity) {
    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity recordEntity) {
    }

    @Override
    public void getMyExchangeRecordSuccess(CodeExchangeRecordEntity exchangeRecordEntity) {
    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity helpCenterEntity) {
    }

    @Override
    public void getDownloadPaperSuccess(String s) {
    }

    /**
     * Required by MineView; message lists arriving here change nothing on this screen.
     */
    @Override
    public void getMessageListSuccess(MessageEntity messageEntity) {
    }

    @Override
    public void verifyOldPhoneSuccess() {
    }

    @Override
    public void getVerificationCodeSuccess(String s) {
    }

    @Override
    public void checkVerificationCode() {
    }

    /**
     * Required by MineView; wrong-question data arriving here is ignored, like the other empty
     * callbacks above.
     */
    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> wrongQuestionEntity) {
    }
}
