/*
 * Shows a leaderboard with the top three users on a podium and everyone after them in a vertical
 * list. The board switches between the accuracy percentage and the number of answered questions.
 * init wires the list adapter and a MinePresenter, then requests data for the current type; clicks
 * on the two tab views change type, restyle the tabs and request again. The presenter reports back
 * through the MineView callbacks, of which only the progress pair and getMyRankDataSuccess do
 * anything here. The shared type field decides the value shown both on the podium and in every
 * adapter row, so it is set before each request goes out.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PaperRankActivity extends BaseActivity implements MineView {

    @BindView(R.id.tv_right_bite)
    ShapeTextView mTvRightBite;
    @BindView(R.id.tv_total_question)
    ShapeTextView mTvTotalQuestion;
    @BindView(R.id.ifv_number_two)
    ImageFilterView mIfvNumberTwo;
    @BindView(R.id.tv_number_two)
    TextView mTvNumberTwo;
    @BindView(R.id.tv_number_two_num)
    TextView mTvNumberTwoNum;
    @BindView(R.id.ifv_number_one)
    ImageFilterView mIfvNumberOne;
    @BindView(R.id.tv_number_one)
    TextView mTvNumberOne;
    @BindView(R.id.tv_number_one_num)
    TextView mTvNumberOneNum;
    @BindView(R.id.ifv_number_three)
    ImageFilterView mIfvNumberThree;
    @BindView(R.id.tv_number_three)
    TextView mTvNumberThree;
    @BindView(R.id.tv_number_three_num)
    TextView mTvNumberThreeNum;
    @BindView(R.id.rv_other_rank)
    RecyclerView mRvOtherRank;
    /**
     * Backing list for the adapter, reused across responses: it is cleared and refilled only when
     * a response has more than three users.
     */
    private List<MyRankEntity.UsersBean> mListUser = new ArrayList<>();
    private MinePresenter mMinePresenter;
    /**
     * Ranking metric: 2 shows getAccurate with a percent sign, any other value shows getAnswerNum
     * with the 道 suffix. It starts at 2, so the first request is for the accuracy tab.
     */
    private int type = 2;
    private OtherRankAdapter mOtherRankAdapter;

    @BindView(R.id.ll_number_one)
    LinearLayout ll_number_one;

    @BindView(R.id.ll_number_two)
    LinearLayout ll_number_two;

    @BindView(R.id.ll_number_three)
    LinearLayout ll_number_three;

    /**
     * Besides returning the layout, sets the window to full screen with a stable layout and a
     * transparent status bar. This runs only on API 21 and later, where setStatusBarColor exists.
     */
    @Override
    protected int getLayoutId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_paper_rank;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Fills the podium images before any data arrives; a response replaces the image for each
        // place it fills.
        loadImage(ConstantInfo.testPicOne, mIfvNumberOne);
        loadImage(ConstantInfo.testPicTwo, mIfvNumberTwo);
        loadImage(ConstantInfo.testPicThree, mIfvNumberThree);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvOtherRank.setLayoutManager(linearLayoutManager);
        mOtherRankAdapter = new OtherRankAdapter(R.layout.item_other_rank);
        mRvOtherRank.setAdapter(mOtherRankAdapter);
        // The presenter is started and has this activity attached before the first getMyRankData
        // call.
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);

        mMinePresenter.getMyRankData(type);
    }

    /**
     * Each tab click sets type first, then repaints both tabs and finally requests ranks again.
     * The chosen tab gets a white fill and bold text, the other gets the divide color and normal
     * text. The response handler reads type to pick the unit. Clicking the tab that is already
     * selected still sends a new request.
     */
    @OnClick({R.id.iv_back, R.id.tv_right_bite, R.id.tv_total_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_bite:
                type = 2;
                mTvRightBite.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(mTvRightBite);
                mTvTotalQuestion.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.divide)).into(mTvTotalQuestion);
                mTvRightBite.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mTvTotalQuestion.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mMinePresenter.getMyRankData(type);
                break;
            case R.id.tv_total_question:
                type = 1;
                mTvRightBite.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.divide)).into(mTvRightBite);
                mTvTotalQuestion.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(mTvTotalQuestion);
                mTvRightBite.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvTotalQuestion.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mMinePresenter.getMyRankData(type);
                break;
        }
    }

    /**
     * The progress callbacks show and dismiss the dialog held by the base activity.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void updateUserInfoSuccess(String info) {

    }

    /**
     * Splits the user list by size. With more than three users, it fills all three podium places
     * and hands the rest to the list. With one, two or three users, it fills that many places,
     * marks the unused places INVISIBLE so the podium keeps its layout, and hides the list. Index
     * 0 goes to place one, 1 to place two and 2 to place three. With no users only the list is
     * hidden, and the podium keeps whatever the previous response showed.
     */
    @Override
    public void getMyRankDataSuccess(MyRankEntity myRankEntity) {
        if (myRankEntity.getUsers().size() > 3) {
            ll_number_one.setVisibility(View.VISIBLE);
            ll_number_two.setVisibility(View.VISIBLE);
            ll_number_three.setVisibility(View.VISIBLE);
            mTvNumberOne.setText(myRankEntity.getUsers().get(0).getName());
            loadImage(myRankEntity.getUsers().get(0).getHeadImage(), mIfvNumberOne);
            if (type == 2) {
                mTvNumberOneNum.setText(myRankEntity.getUsers().get(0).getAccurate() + "%");
            } else {
                mTvNumberOneNum.setText(myRankEntity.getUsers().get(0).getAnswerNum() + "道");
            }
            mTvNumberTwo.setText(myRankEntity.getUsers().get(1).getName());
            loadImage(myRankEntity.getUsers().get(1).getHeadImage(), mIfvNumberTwo);
            if (type == 2) {
                mTvNumberTwoNum.setText(myRankEntity.getUsers().get(1).getAccurate() + "%");
            } else {
                mTvNumberTwoNum.setText(myRankEntity.getUsers().get(1).getAnswerNum() + "道");
            }
            mTvNumberThree.setText(myRankEntity.getUsers().get(2).getName());
            loadImage(myRankEntity.getUsers().get(2).getHeadImage(), mIfvNumberThree);
            if (type == 2) {
                mTvNumberThreeNum.setText(myRankEntity.getUsers().get(2).getAccurate() + "%");
            } else {
                mTvNumberThreeNum.setText(myRankEntity.getUsers().get(2).getAnswerNum() + "道");
            }
            mRvOtherRank.setVisibility(View.VISIBLE);
            // Example: with five users the copy holds all five, three removals from the front
            // leave the fourth and fifth, and the adapter shows them as rows 4 and 5.
            mListUser.clear();
            mListUser.addAll(myRankEntity.getUsers());
            for (int i = 0; i < 3; i++) {
                mListUser.remove(0);
            }
            mOtherRankAdapter.setList(mListUser);
        } else {
            // Three or fewer users all fit on the podium, so the list is hidden here, including
            // when exactly three arrive.
            mRvOtherRank.setVisibility(View.GONE);
            if (myRankEntity.getUsers().size() == 1) {
                ll_number_one.setVisibility(View.VISIBLE);
                ll_number_two.setVisibility(View.INVISIBLE);
                ll_number_three.setVisibility(View.INVISIBLE);
                mTvNumberOne.setText(myRankEntity.getUsers().get(0).getName());
                loadImage(myRankEntity.getUsers().get(0).getHeadImage(), mIfvNumberOne);
                if (type == 2) {
                    mTvNumberOneNum.setText(myRankEntity.getUsers().get(0).getAccurate() + "%");
                } else {
                    mTvNumberOneNum.setText(myRankEntity.getUsers().get(0).getAnswerNum() + "道");
                }
            } else if (myRankEntity.getUsers().size() == 2) {
                ll_number_one.setVisibility(View.VISIBLE);
                ll_number_two.setVisibility(View.VISIBLE);
                ll_number_three.setVisibility(View.INVISIBLE);
                mTvNumberOne.setText(myRankEntity.getUsers().get(0).getName());
                loadImage(myRankEntity.getUsers().get(0).getHeadImage(), mIfvNumberOne);
                if (type == 2) {
                    mTvNumberOneNum.setText(myRankEntity.getUsers().get(0).getAccurate() + "%");
                } else {
                    mTvNumberOneNum.setText(myRankEntity.getUsers().get(0).getAnswerNum() + "道");
                }
                mTvNumberTwo.setText(myRankEntity.getUsers().get(1).getName());
                loadImage(myRankEntity.getUsers().get(1).getHeadImage(), mIfvNumberTwo);
                if (type == 2) {
                    mTvNumberTwoNum.setText(myRankEntity.getUsers().get(1).getAccurate() + "%");
                } else {
                    mTvNumberTwoNum.setText(myRankEntity.getUsers().get(1).getAnswerNum() + "道");
                }
            } else if (myRankEntity.getUsers().size() == 3) {
                ll_number_one.setVisibility(View.VISIBLE);
                ll_number_two.setVisibility(View.VISIBLE);
                ll_number_three.setVisibility(View.VISIBLE);
                mTvNumberOne.setText(myRankEntity.getUsers().get(0).getName());
                loadImage(myRankEntity.getUsers().get(0).getHeadImage(), mIfvNumberOne);
                if (type == 2) {
                    mTvNumberOneNum.setText(myRankEntity.getUsers().get(0).getAccurate() + "%");
                } else {
                    mTvNumberOneNum.setText(myRankEntity.getUsers().get(0).getAnswerNum() + "道");
                }
                mTvNumberTwo.setText(myRankEntity.getUsers().get(1).getName());
                loadImage(myRankEntity.getUsers().get(1).getHeadImage(), mIfvNumberTwo);
                if (type == 2) {
                    mTvNumberTwoNum.setText(myRankEntity.getUsers().get(1).getAccurate() + "%");
                } else {
                    mTvNumberTwoNum.setText(myRankEntity.getUsers().get(1).getAnswerNum() + "道");
                }
                mTvNumberThree.setText(myRankEntity.getUsers().get(2).getName());
                loadImage(myRankEntity.getUsers().get(2).getHeadImage(), mIfvNumberThree);
                if (type == 2) {
                    mTvNumberThreeNum.setText(myRankEntity.getUsers().get(2).getAccurate() + "%");
                } else {
                    mTvNumberThreeNum.setText(myRankEntity.getUsers().get(2).getAnswerNum() + "道");
                }
            }
        }
    }

    /**
     * The remaining MineView callbacks are left empty because this screen only calls
     * getMyRankData.
     */
    @Override
    public void getVerificationCodeSuccess(String info) {

    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity myRankEntity) {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity helpCenterEntity) {

    }

    @Override
    public void getDownloadPaperSuccess(String baseEntity) {

    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> activeSchoolEntityList) {

    }

    @Override
    public void getMyExchangeRecordSuccess(CodeExchangeRecordEntity codeExchangeRecordEntity) {

    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity doExamRecordEntity) {

    }

    @Override
    public void getMessageListSuccess(MessageEntity messageEntity) {

    }

    /**
     * Renders the users after the podium. The rank shown comes from the row position, so the list
     * passed in must start at the fourth-ranked user.
     */
    private class OtherRankAdapter extends BaseQuickAdapter<MyRankEntity.UsersBean, BaseViewHolder> {

        public OtherRankAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyRankEntity.UsersBean item) {
            TextView tvNumber = helper.getView(R.id.tv_number);
            ImageFilterView ifvHead = helper.getView(R.id.ifv_head);
            TextView tvUserName = helper.getView(R.id.tv_user_name);
            TextView tvScore = helper.getView(R.id.tv_score);
            // Integer addition runs before the string concatenation: position 0 gives 0 + 4 = 4,
            // shown as "4".
            tvNumber.setText(helper.getAdapterPosition() + 4 + "");
            // A null or empty head image skips loadImage, and the image view is left as it is.
            if (item.getHeadImage() != null && !TextUtils.isEmpty(item.getHeadImage())) {
                loadImage(item.getHeadImage(), ifvHead);
            }
            tvUserName.setText(item.getName());
            // Reads the activity's type when the row is bound, so rows rebound after a tab switch
            // use the new metric.
            if (type == 2) {
                tvScore.setText(item.getAccurate() + "%");
            } else {
                tvScore.setText(item.getAnswerNum() + "道");
            }
        }
    }
}
