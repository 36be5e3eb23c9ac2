/*
 * Shows the ranking for one exam on a podium of three slots plus a scrolling list for everyone
 * after third place. init reads the exam id from the intent, puts placeholder avatars on the
 * podium, sets up the list adapter, and asks MinePresenter for that exam's rank data. Rank results
 * arriving in getMyRankDataSuccess fill the podium from the first three users in list order, and
 * pass the rest to OtherRankAdapter. The two tab clicks restyle the tabs and ask the presenter for
 * rank data by type. All other MineView callbacks are left empty.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.exam;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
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

/**
 * 考试排名列表
 */
public class ExamRankActivity extends BaseActivity implements MineView {

    /**
     * The generated ExamRankActivity_ViewBinding assigns these fields directly (target.field =
     * ...), so they must stay non-private and keep the same names as in the binding class.
     */
    @BindView(R.id.sll_top_change)
    ShapeLinearLayout sll_top_change;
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
    @BindView(R.id.ll_number_one)
    LinearLayout ll_number_one;
    @BindView(R.id.ll_number_two)
    LinearLayout ll_number_two;
    @BindView(R.id.ll_number_three)
    LinearLayout ll_number_three;


    /**
     * Holds only the users ranked fourth and lower; the top three go into the podium views
     * instead.
     */
    private OtherRankAdapter mOtherRankAdapter;

    private MinePresenter mMinePresenter;
    /**
     * Tab selector sent to getMyRankData: 2 when tv_right_bite was last clicked, 1 for
     * tv_total_question; it starts at 2 before any click.
     */
    private int type = 2;


    /**
     * Besides returning the layout, this sets fullscreen and layout-stable UI flags and a
     * transparent status bar; setStatusBarColor exists only from Lollipop (API 21), hence the
     * version check.
     */
    @Override
    protected int getLayoutId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 透明状态栏，内容延伸到状态栏下
            Window window = getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_exam_rank;
    }

    /**
     * Exam whose ranking is shown; read once in init and passed unchanged to the presenter.
     */
    private int examId;

    @Override
    protected void init(Bundle savedInstanceState) {
        // An intent without the "examId" extra yields 0, which is still sent to getMyExamRankData.
        examId = getIntent().getIntExtra("examId", 0);
        // The sll_top_change bar is hidden on this screen.
        sll_top_change.setVisibility(View.GONE);
        // Podium avatars show the ConstantInfo images until getMyRankDataSuccess loads real head
        // images for the slots that have users.
        loadImage(ConstantInfo.testPicOne, mIfvNumberOne);
        loadImage(ConstantInfo.testPicTwo, mIfvNumberTwo);
        loadImage(ConstantInfo.testPicThree, mIfvNumberThree);
        //其他排名
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvOtherRank.setLayoutManager(linearLayoutManager);
        mOtherRankAdapter = new OtherRankAdapter(R.layout.item_other_rank);
        mRvOtherRank.setAdapter(mOtherRankAdapter);

        // The presenter is created, given onCreate and attached to this view before the request is
        // made, so the view is attached before any result comes back.
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        mMinePresenter.getMyExamRankData(examId);

    }


    /**
     * Wired by the binding class through debouncing listeners. Back closes the screen; each tab
     * gives itself a white background and bold text, gives the other tab the divide colour and
     * normal text, stores its type and re-requests rank data with it.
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
     * mCustomDialogOne comes from BaseActivity; the presenter drives showing and hiding it around
     * its requests.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Reused on every result: it is cleared and refilled, so ranks from an earlier response never
     * linger in the list.
     */
    private List<MyRankEntity.UsersBean> mListUser = new ArrayList<>();


    @Override
    public void getMyInfoSuccess(PersonalInfoEntity data) {

    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity data) {

    }

    /**
     * Users are taken in the order the entity returns them: index 0 goes to slot one, index 1 to
     * slot two, index 2 to slot three. Each score is shown with the "分" suffix. For example, 5
     * users put users 0 to 2 on the podium and users 3 and 4 in the list as ranks 4 and 5.
     */
    @Override
    public void getMyRankDataSuccess(MyRankEntity data) {
        // The split is on more than three users because the podium only has room for three. With
        // exactly three, every entry goes on the podium and the list is hidden; with zero users the
        // podium slots are hidden.
        if (data.getUsers().size() > 3) {
            ll_number_one.setVisibility(View.VISIBLE);
            ll_number_two.setVisibility(View.VISIBLE);
            ll_number_three.setVisibility(View.VISIBLE);
            mTvNumberOne.setText(data.getUsers().get(0).getName());
            loadImage(data.getUsers().get(0).getHeadImage(), mIfvNumberOne);
            mTvNumberOneNum.setText(data.getUsers().get(0).getScore() + "分");
            mTvNumberTwo.setText(data.getUsers().get(1).getName());
            loadImage(data.getUsers().get(1).getHeadImage(), mIfvNumberTwo);
            mTvNumberTwoNum.setText(data.getUsers().get(1).getScore() + "分");
            mTvNumberThree.setText(data.getUsers().get(2).getName());
            loadImage(data.getUsers().get(2).getHeadImage(), mIfvNumberThree);
            mTvNumberThreeNum.setText(data.getUsers().get(2).getScore() + "分");
            mRvOtherRank.setVisibility(View.VISIBLE);
            // Copies all users, then removes the head of the list three times so the list starts
            // at the fourth user; size is above 3 here, so each remove(0) has an element to take.
            // For example, 5 users leave 2 list rows.
            mListUser.clear();
            mListUser.addAll(data.getUsers());
            for (int i = 0; i < 3; i++) {
                mListUser.remove(0);
            }
            mOtherRankAdapter.setList(mListUser);
        } else {
            // With three or fewer users, the list is hidden. Unused podium slots are set INVISIBLE
            // rather than GONE, so they keep their layout space and the filled slots stay in
            // place.
            mRvOtherRank.setVisibility(View.GONE);
            // Each branch fills exactly as many slots as there are users; the final else is
            // reached only when the list is empty.
            if (data.getUsers().size() == 1) {
                ll_number_one.setVisibility(View.VISIBLE);
                ll_number_two.setVisibility(View.INVISIBLE);
                ll_number_three.setVisibility(View.INVISIBLE);
                mTvNumberOne.setText(data.getUsers().get(0).getName());
                loadImage(data.getUsers().get(0).getHeadImage(), mIfvNumberOne);
                mTvNumberOneNum.setText(data.getUsers().get(0).getScore() + "分");
            } else if (data.getUsers().size() == 2) {
                ll_number_one.setVisibility(View.VISIBLE);
                ll_number_two.setVisibility(View.VISIBLE);
                ll_number_three.setVisibility(View.INVISIBLE);
                mTvNumberOne.setText(data.getUsers().get(0).getName());
                loadImage(data.getUsers().get(0).getHeadImage(), mIfvNumberOne);
                mTvNumberOneNum.setText(data.getUsers().get(0).getScore() + "分");
                mTvNumberTwo.setText(data.getUsers().get(1).getName());
                loadImage(data.getUsers().get(1).getHeadImage(), mIfvNumberTwo);
                mTvNumberTwoNum.setText(data.getUsers().get(1).getScore() + "分");
            } else if (data.getUsers().size() == 3) {
                ll_number_one.setVisibility(View.VISIBLE);
                ll_number_two.setVisibility(View.VISIBLE);
                ll_number_three.setVisibility(View.VISIBLE);
                mTvNumberOne.setText(data.getUsers().get(0).getName());
                loadImage(data.getUsers().get(0).getHeadImage(), mIfvNumberOne);
                mTvNumberOneNum.setText(data.getUsers().get(0).getScore() + "分");
                mTvNumberTwo.setText(data.getUsers().get(1).getName());
                loadImage(data.getUsers().get(1).getHeadImage(), mIfvNumberTwo);
                mTvNumberTwoNum.setText(data.getUsers().get(1).getScore() + "分");
                mTvNumberThree.setText(data.getUsers().get(2).getName());
                loadImage(data.getUsers().get(2).getHeadImage(), mIfvNumberThree);
                mTvNumberThreeNum.setText(data.getUsers().get(2).getScore() + "分");
            } else {
                ll_number_one.setVisibility(View.INVISIBLE);
                ll_number_two.setVisibility(View.INVISIBLE);
                ll_number_three.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * The screen does not react to the remaining MineView callbacks.
     */
    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity data) {

    }

    @Override
    public void updateUserInfoSuccess(String message) {

    }

    @Override
    public void getDownloadPaperSuccess(String data) {

    }

    @Override
    public void getMyExchangeRecordSuccess(CodeExchangeRecordEntity data) {

    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> data) {

    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void getVerificationCodeSuccess(String data) {

    }

    @Override
    public void getMessageListSuccess(MessageEntity data) {

    }

    /**
     * Binds one list row per user after the top three, using the layout passed in init
     * (item_other_rank).
     */
    private class OtherRankAdapter extends BaseQuickAdapter<MyRankEntity.UsersBean, BaseViewHolder> {

        public OtherRankAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyRankEntity.UsersBean item) {
            // Row number is adapter position plus 4: position 0 shows "4", position 1 shows "5".
            TextView mTvNumber = helper.getView(R.id.tv_number);
            ImageFilterView mIfvHead = helper.getView(R.id.ifv_head);
            TextView mTvUserName = helper.getView(R.id.tv_user_name);
            TextView mTvScore = helper.getView(R.id.tv_score);
            // 前三名单独展示，列表从第4名开始
            mTvNumber.setText((helper.getAdapterPosition() + 4) + "");
            // Rows whose user has no head image skip loadImage.
            if (item.getHeadImage() != null && !TextUtils.isEmpty(item.getHeadImage())) {
                loadImage(item.getHeadImage(), mIfvHead);
            }
            mTvUserName.setText(item.getName());
            mTvScore.setText(item.getScore() + "分");
            // Score text is coloured blue on every row.
            mTvScore.setTextColor(getResources().getColor(R.color.blue));
        }
    }
}
