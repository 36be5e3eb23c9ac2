/*
 * Shows how many collected questions the user has of each question type, and opens a practice
 * session for the type that is tapped. On every resume the presenter is asked for the counts,
 * which come back through the MineView getWrongQuestionListData callback, and the adapter rebuilds
 * the list from them. Tapping a row either warns that the type is empty or, after a double-click
 * check, resets shared static values and starts ChapterPracticePagerActivity in collect mode. The
 * other MineView callbacks are empty.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.valtabex.qq.normalschooleducation.ui.activities.practice.ChapterPracticePagerActivity;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @Description: 我的收藏（按题型统计收藏的试题，点击进入练习）
 */
public class MyCollectActivity extends BaseActivity implements MineView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_collect_classify)
    RecyclerView mRvCollectClassify;
    /**
     * Reuses the wrong-question row layout, and convert below fills each row.
     */
    private CollectClassifyAdapter mCollectClassifyAdapter;
    private MinePresenter mMinePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的收藏");
        mRvCollectClassify.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mCollectClassifyAdapter = new CollectClassifyAdapter(R.layout.item_my_wrong_question);
        mRvCollectClassify.setAdapter(mCollectClassifyAdapter);
        // Set up in init. init must run before the first onResume, because that is where the
        // presenter is first used.
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到本页重新统计，取消收藏后数量随之更新
        mMinePresenter.getMyCollectQuestionNum();
    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> list) {
        // The empty view is set before the data, so a list with no entries shows the no-data
        // layout instead of a blank screen.
        mCollectClassifyAdapter.setEmptyView(R.layout.layout_empty_no_data);
        mCollectClassifyAdapter.setNewInstance(list);
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Turns one entry, a question type with its count, into a row with an icon, a type name and
     * the number.
     */
    private class CollectClassifyAdapter extends BaseQuickAdapter<WrongQuestionEntity, BaseViewHolder> {
        public CollectClassifyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, WrongQuestionEntity item) {
            ImageView ivIcon = holder.getView(R.id.iv_wrong_icon);
            TextView tvQuestionType = holder.getView(R.id.tv_question_type);
            TextView tvNumber = holder.getView(R.id.tv_wrong_num);
            // Type codes map to icons and labels: 0 is single choice, 1 multiple choice, 2
            // true/false, -1 subjective and 4 comprehensive. No other code sets the icon or label.
            if (item.getType() == 0) {
                ivIcon.setBackgroundResource(R.mipmap.icon_dxt);
                tvQuestionType.setText("单选题");
            } else if (item.getType() == 1) {
                ivIcon.setBackgroundResource(R.mipmap.icon_more_xt);
                tvQuestionType.setText("多选题");
            } else if (item.getType() == 2) {
                ivIcon.setBackgroundResource(R.mipmap.icon_pdt);
                tvQuestionType.setText("判断题");
            } else if (item.getType() == -1) {
                ivIcon.setBackgroundResource(R.mipmap.icon_zgt);
                tvQuestionType.setText("主观题");
            } else if (item.getType() == 4) {
                ivIcon.setBackgroundResource(R.mipmap.icon_zht);
                tvQuestionType.setText("综合题");
            }
            // Appending "" turns the numeric count into text for the TextView.
            tvNumber.setText(item.getCount() + "");
            // The listener is set again on every bind and replaces the one the recycled row had
            // for its earlier item, so a tap always acts on the current item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A count of 0 only shows a toast. Otherwise isFastDoubleClick gates the
                    // launch, so two quick taps do not open two practice screens.
                    if (item.getCount() == 0) {
                        ToastUtil.showToast("当前题型下无试题！");
                    } else if (!CommonUtils.isFastDoubleClick()) {
                        // Both static ConstantInfo values are set back to 0 before every launch,
                        // so whatever reads them next sees 0 rather than a value left from an
                        // earlier run.
                        ConstantInfo.countOnCreate = 0;
                        ConstantInfo.changeModelPosition = 0;
                        // sourceType 14：以收藏模式练习所选题型
                        startActivity(new Intent(MyCollectActivity.this, ChapterPracticePagerActivity.class)
                                .putExtra("wrongType", item.getType())
                                .putExtra("examPaperId", 0)
                                .putExtra("sourceType", 14));
                    }
                }
            });
        }
    }

    /**
     * Only the back arrow is bound to this handler, so it takes no view and just closes the
     * screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * The remaining MineView callbacks are empty, and results of those kinds are ignored on this
     * screen.
     */
    @Override
    public void getMyInfoSuccess(PersonalInfoEntity data) {
    }

    @Override
    public void getVerificationCodeSuccess(String data) {
    }

    @Override
    public void verifyOldPhoneSuccess() {
    }

    @Override
    public void checkVerificationCode() {
    }

    @Override
    public void updateUserInfoSuccess(String data) {
    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity data) {
    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity data) {
    }

    @Override
    public void getMessageListSuccess(MessageEntity data) {
    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity data) {
    }

    @Override
    public void getDownloadPaperSuccess(String data) {
    }

    @Override
    public void getMyExchangeRecordSuccess(CodeExchangeRecordEntity data) {
    }
}
