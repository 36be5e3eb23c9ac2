/*
 * Shows the user's wrong-answer counts grouped by question type, and lets the user start a
 * practice run for one type or export one type's wrong questions. The counts are loaded through
 * MinePresenter each time the screen resumes. The loaded list is kept in mWrongQuestionEntityList
 * and is shared by the main list and the export dialog. The dialog's selection lives in
 * currentPos, which ExportWrongAdapter writes and the confirm button reads. A checkbox starts from
 * ConstantInfo.removeMyWrong and sends each change to the presenter.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.question;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.valtabex.qq.normalschooleducation.ui.activities.practice.ChapterPracticePagerActivity;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class MyWrongQuestionActivity extends BaseActivity implements MineView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.cb_right_remove)
    CheckBox mCbRightRemove;
    @BindView(R.id.rv_wrong_classify)
    RecyclerView mRvWrongClassify;
    private WrongClassifyAdapter mWrongClassifyAdapter;
    private MinePresenter mMinePresenter;
    /**
     * Latest list from the presenter. It is null until the first result arrives, so the export
     * dialog checks it before use.
     */
    private List<WrongQuestionEntity> mWrongQuestionEntityList;
    /**
     * Dialog built by the last exportWrongPrompt call; each call builds a new one.
     */
    private Layer mAnyLayerExportWrong;
    /**
     * Index of the type picked in the export dialog. It starts at 0, so the first type is
     * preselected, and it is not reset between dialog openings, so the last pick stays selected.
     */
    private int currentPos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wrong_question;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的错题");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyWrongQuestionActivity.this, LinearLayoutManager.VERTICAL, false);
        mRvWrongClassify.setLayoutManager(linearLayoutManager);
        mWrongClassifyAdapter = new WrongClassifyAdapter(R.layout.item_my_wrong_question);
        mRvWrongClassify.setAdapter(mWrongClassifyAdapter);
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        // The stored state is applied before the listener is attached, so setting it here does not
        // send a change request to the presenter.
        mCbRightRemove.setChecked(ConstantInfo.removeMyWrong);
        mCbRightRemove.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mMinePresenter.changeUserConfigRemove(isChecked);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The counts are fetched in onResume rather than init, so they refresh whenever the user
        // comes back, for example after a practice run.
        mMinePresenter.getMyWrongQuestionNum();
    }

    /**
     * Only getWrongQuestionListData and the progress pair act on this screen; the other MineView
     * callbacks are empty.
     */
    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    @Override
    public void getVerificationCodeSuccess(String phoneNumber) {

    }

    @Override
    public void updateUserInfoSuccess(String key) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity) {

    }

    @Override
    public void getMessageListSuccess(MessageEntity messageEntity) {

    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity recordEntity) {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity helpCenterEntity) {

    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity successInfoEntity) {

    }

    @Override
    public void getDownloadPaperSuccess(String downloadUrl) {

    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> list) {
        // The list is kept for the export dialog, which reads counts and types from the same list
        // the main adapter shows.
        mWrongQuestionEntityList = list;
        mWrongClassifyAdapter.setNewInstance(list);
    }

    @Override
    public void getMyExchangeRecordSuccess(CodeExchangeRecordEntity codeExchangeRecordEntity) {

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
     * Each row maps a type code to an icon and a label: 0 single choice, 1 multiple choice, 2
     * true/false, -1 subjective and 4 comprehensive.
     */
    private class WrongClassifyAdapter extends BaseQuickAdapter<WrongQuestionEntity, BaseViewHolder> {
        public WrongClassifyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, WrongQuestionEntity item) {
            ImageView ivWrongIcon = holder.getView(R.id.iv_wrong_icon);
            TextView tvQuestionType = holder.getView(R.id.tv_question_type);
            TextView tvNumber = holder.getView(R.id.tv_wrong_num);
            if (item.getType() == 0) {
                ivWrongIcon.setBackgroundResource(R.mipmap.icon_dxt);
                tvQuestionType.setText("单选题");
            } else if (item.getType() == 1) {
                ivWrongIcon.setBackgroundResource(R.mipmap.icon_more_xt);
                tvQuestionType.setText("多选题");
            } else if (item.getType() == 2) {
                ivWrongIcon.setBackgroundResource(R.mipmap.icon_pdt);
                tvQuestionType.setText("判断题");
            } else if (item.getType() == -1) {
                ivWrongIcon.setBackgroundResource(R.mipmap.icon_zgt);
                tvQuestionType.setText("主观题");
            } else if (item.getType() == 4) {
                ivWrongIcon.setBackgroundResource(R.mipmap.icon_zht);
                tvQuestionType.setText("综合题");
            }
            // Appending "" turns the count into a String. Passing the int itself would make
            // setText look it up as a string resource id.
            tvNumber.setText(item.getCount() + "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A type with no wrong questions only shows a toast. Otherwise a
                    // fast-double-click guard stops two practice screens from opening. The two
                    // ConstantInfo values are reset to 0, then ChapterPracticePagerActivity starts
                    // with this type, examPaperId 0 and sourceType 15.
                    if (item.getCount() == 0) {
                        ToastUtil.showToast("当前题型下无试题！");
                    } else {
                        if (!CommonUtils.isFastDoubleClick()) {
                            ConstantInfo.countOnCreate = 0;
                            ConstantInfo.changeModelPosition = 0;
                            startActivity(new Intent(MyWrongQuestionActivity.this, ChapterPracticePagerActivity.class)
                                    .putExtra("wrongType", item.getType())
                                    .putExtra("examPaperId", 0)
                                    .putExtra("sourceType", 15));
                        }
                    }
                }
            });
        }
    }

    /**
     * The back arrow and the export button both route here, and the view id decides between finish
     * and the export dialog.
     */
    @OnClick({R.id.iv_back, R.id.stv_dc_wrong_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_dc_wrong_question:
                exportWrongPrompt(this);
                break;
        }
    }

    /**
     * Grid cells for the export dialog. The cell at currentPos gets the orange stroke and the
     * checked icon; every other cell gets the divider stroke and the unchecked icon.
     */
    private class ExportWrongAdapter extends BaseQuickAdapter<WrongQuestionEntity, BaseViewHolder> {
        public ExportWrongAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, WrongQuestionEntity item) {
            ShapeTextView stvTypeName = holder.getView(R.id.stv_type_name);
            stvTypeName.setText(item.getName());
            if (currentPos == holder.getAdapterPosition()) {
                stvTypeName.getShapeBuilder()
                        .setShapeStrokeColor(getResources().getColor(R.color.orange_one))
                        .into(stvTypeName);
                Drawable right = getResources().getDrawable(R.mipmap.xuankuang_s_orange);
                // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                // minimum size first; otherwise the icon would draw with zero size.
                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                stvTypeName.setCompoundDrawables(null, null, right, null);
            } else {
                stvTypeName.getShapeBuilder()
                        .setShapeStrokeColor(getResources().getColor(R.color.divide))
                        .into(stvTypeName);
                Drawable right = getResources().getDrawable(R.mipmap.xuankuang_n_orange);
                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                stvTypeName.setCompoundDrawables(null, null, right, null);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap stores this position and redraws every cell, so the old selection
                    // loses its highlight and the new one gains it.
                    currentPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Builds and shows a centered dialog that slides in from the bottom and slides out the same
     * way. Its views are wired in onShow, where layer.getView can find them.
     */
    public void exportWrongPrompt(Activity activity) {
        mAnyLayerExportWrong = AnyLayer.dialog(activity)
                .contentView(R.layout.pop_export_wrong)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        ImageView ivClose = layer.getView(R.id.iv_close);
                        RecyclerView rvQuestionType = layer.getView(R.id.rv_question_type);
                        ShapeTextView stvConfirm = layer.getView(R.id.stv_confirm);
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        // The grid has two cells per row and is fed the stored list once it has
                        // loaded; before that, the grid stays empty.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(MyWrongQuestionActivity.this, 2);
                        rvQuestionType.setLayoutManager(gridLayoutManager);
                        ExportWrongAdapter exportWrongAdapter = new ExportWrongAdapter(R.layout.item_export_wrong);
                        rvQuestionType.setAdapter(exportWrongAdapter);
                        if (mWrongQuestionEntityList != null) {
                            exportWrongAdapter.setNewInstance(mWrongQuestionEntityList);
                        }
                        stvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //获取该题型索引数据
                                if (mWrongQuestionEntityList != null && currentPos < mWrongQuestionEntityList.size()) {
                                    // currentPos is an index into mWrongQuestionEntityList. If the
                                    // list shrinks below that index, confirm only closes the dialog.
                                    if (mWrongQuestionEntityList.get(currentPos).getCount() != 0) {
                                        // Exports by the selected row's type code; for example,
                                        // picking the row with type 2 requests type 2. A row with
                                        // count 0 gets a toast instead.
                                        mMinePresenter.downloadIncorrectQuestion(mWrongQuestionEntityList.get(currentPos).getType());
                                    } else {
                                        ToastUtil.showToast("该题型下暂无错题，不能导出！");
                                    }
                                }
                                // The dialog closes after confirm in every case, whether or not a
                                // download was requested.
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerExportWrong.show();
    }
}
