/*
 * Shows the goods of one order for rating, loads them through MallOrderPresenter by the orderId
 * extra, and submits the edited entries back through the same presenter. init() creates the
 * presenter, attaches this activity as its view, sets up a vertical list and then requests the
 * comment detail. getCommentDetailSuccess keeps the returned list and hands it to the adapter. The
 * adapter writes stars and text into those same entity objects, so mEvaluationList carries the
 * user's edits when commit sends it. The result callbacks other than getCommentDetailSuccess are
 * empty, because this screen calls only getCommentDetail and evaluationOrder.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.shop;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.base.BaseResultEntity;
import com.valtabex.qq.normalschooleducation.service.model.EvaluationOrderListEntity;
import com.valtabex.qq.normalschooleducation.service.model.LogisticsEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallOrderDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallOrderEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyRealQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.ProvinceEntity;
import com.valtabex.qq.normalschooleducation.service.model.RealTiEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.MallOrderPresenter;
import com.valtabex.qq.normalschooleducation.service.view.MallOrderView;

import java.util.List;

/**
 * Rates the goods of one order, stars and text for each line. The presenter's evaluationOrder sends
 * the lines and, on success, answers the order list with result 101.
 */
public class OrderEvaluationActivity extends BaseActivity implements MallOrderView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_evaluation)
    RecyclerView mRvEvaluation;
    private EvaluationAdapter mEvaluationAdapter;
    private MallOrderPresenter mMallOrderPresenter;
    /**
     * Set only in getCommentDetailSuccess. The adapter edits the same entity objects this list
     * holds, which is how ratings and texts reach the submit call.
     */
    private List<EvaluationOrderListEntity> mEvaluationList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_evaluation;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("评价");
        // The presenter is created and attached before the getCommentDetail call at the end of
        // init, so its result has a view to reach.
        mMallOrderPresenter = new MallOrderPresenter(this);
        mMallOrderPresenter.onCreate();
        mMallOrderPresenter.attachView(this);
        mRvEvaluation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mEvaluationAdapter = new EvaluationAdapter(R.layout.item_order_evaluation);
        mRvEvaluation.setAdapter(mEvaluationAdapter);
        // If the orderId extra is absent, the request is still sent, with 0 as the id.
        mMallOrderPresenter.getCommentDetail(getIntent().getIntExtra("orderId", 0));
    }

    @OnClick({R.id.iv_back, R.id.stv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_commit:
                // Sends mEvaluationList as it stands. Its entities already hold the scores and
                // texts written by the row listeners.
                mMallOrderPresenter.evaluationOrder(mEvaluationList);
                break;
        }
    }

    @Override
    public void getCommentDetailSuccess(List<EvaluationOrderListEntity> data) {
        mEvaluationList = data;
        // The empty view is set before setList, so an empty result shows the no-data layout
        // instead of a blank list.
        mEvaluationAdapter.setEmptyView(R.layout.layout_empty_no_data);
        mEvaluationAdapter.setList(data);
    }

    @Override
    public void getMyMallOrderListSuccess(MallOrderEntity data) {

    }

    @Override
    public void getMyOrderDetailSuccess(MallOrderDetailEntity data) {

    }

    @Override
    public void getMyOrderExpressSuccess(LogisticsEntity data) {

    }

    @Override
    public void getUploadQuestionTipsSuccess(BaseResultEntity<String> data) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> data) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> data) {

    }

    @Override
    public void getExamPaperChildListSuccess(List<RealTiEntity.ListBean> data) {

    }

    @Override
    public void getPageUploadQuestionSuccess(MyRealQuestionEntity data) {

    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity data) {

    }

    @Override
    public void showProgress() {
        // mCustomDialogOne comes from BaseActivity. These two MallOrderView hooks only show and
        // dismiss it.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Stars and text go straight into the row's entity; a recycled row drops the previous row's
     * text watcher first.
     */
    private class EvaluationAdapter extends BaseQuickAdapter<EvaluationOrderListEntity, BaseViewHolder> {
        public EvaluationAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, EvaluationOrderListEntity item) {
            // convert runs for each bind, recycled rows included. That is why both listeners below
            // are reset before this item's values are written.
            loadImage(item.getPicture(), helper.getView(R.id.ifv_picture));
            helper.setText(R.id.tv_goods_name, item.getTitle());
            RatingBar rbScore = helper.getView(R.id.rb_score);
            // Clearing the listener before setRating matters. Otherwise the old listener, which
            // captured the previous row's item, would copy this row's score into that item.
            rbScore.setOnRatingBarChangeListener(null);
            rbScore.setRating(item.getScore());
            rbScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The cast truncates, so a rating of 3.5 is stored as 3.
                    item.setScore((int) rating);
                }
            });
            EditText edtComment = helper.getView(R.id.edt_comment);
            // The tag holds the watcher added on this view's previous bind. Removing it stops the
            // setText below from overwriting the previous item's content with this row's text.
            if (edtComment.getTag() != null) {
                edtComment.removeTextChangedListener((TextWatcher) edtComment.getTag());
            }
            edtComment.setText(item.getContent());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit copies the whole text into the item, so content matches the box
                    // after every change.
                    item.setContent(s.toString());
                }
            };
            edtComment.addTextChangedListener(watcher);
            // Kept on the view so that the next bind of this EditText can find this watcher and
            // remove it.
            edtComment.setTag(watcher);
        }
    }
}
