/*
 * Shows the reference answers of one exam paper in a vertical list, with a second list of three
 * question-number ranges that jump to each third of the answers. init reads the paper id and name
 * from the intent, builds both lists, attaches a RealTiPresenter and asks it for the paper's
 * question analyses. When getExamPagerQuestionSuccess delivers the questions, it fills the answer
 * list and stores questionAll, singleNum and answerIndex; the grouping adapter reads these to
 * label its ranges and pick scroll targets. currentPos is shared between range clicks and binding
 * to mark the highlighted range, and most other RealTiView callbacks are left empty.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.AnswerCardEntity;
import com.valtabex.qq.normalschooleducation.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.ComboEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommentEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommitExamPaperEntity;
import com.valtabex.qq.normalschooleducation.service.model.ExamQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.ExamRankEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayDiscountEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.QuestionNotesEntity;
import com.valtabex.qq.normalschooleducation.service.model.RealTiEntity;
import com.valtabex.qq.normalschooleducation.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.normalschooleducation.service.model.ShiJuanPageEntity;
import com.valtabex.qq.normalschooleducation.service.model.VideoTeachEntity;
import com.valtabex.qq.normalschooleducation.service.model.YearTiEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.RealTiPresenter;
import com.valtabex.qq.normalschooleducation.service.view.RealTiView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class SearchLookAnswerActivity extends BaseActivity implements RealTiView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_answer_list)
    RecyclerView mRvAnswerList;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.rv_grouping)
    RecyclerView mRvGrouping;
    /**
     * Read from the intent with a default of 0 when the extra is absent, then passed to the
     * presenter request.
     */
    private int examPaperId;
    private String examPaperName;
    private AnswerFirstAdapter mAnswerFirstAdapter;
    private GroupingAdapter mGroupingAdapter;
    /**
     * Questions per range, from integer division of questionAll by 3; for example 10 questions
     * give 3.
     */
    private int singleNum;
    private RealTiPresenter mRealTiPresenter;
    /**
     * Number shown for the first question; range labels and row labels are offset from it, so with
     * answerIndex 1 the first question reads as 1.
     */
    private int answerIndex;
    private String strContent = "<HTML><head><style  type=\"text/css\"></style></head><body><h1>2. 习近平主席在第七十五届联合国大会一般性辩论上讲话宣告，中国二氧化碳排放力争于2030年前达到峰值，努力争取2060年前实现碳中和。下列选项中理解不正确的是【\u2003\u2003】</h1></body></HTML>";
    private String TEST_CONTENT = "<div class=\"content\" data-a-686478ee><div data-click=\"{&quot;page&quot;:&quot;news&quot;}\" class=\"wa-news-content-container c-response-content c-response-margin-top20\" data-a-03c92b82 data-a-686478ee><div class=\"wa-news-content-container-text c-line-bottom c-response-content-left\" data-a-03c92b82><div class=\"wa-news-content-title\" data-a-03c92b82>\n" +
            "            临阵换帅对上抠门足协,西班牙与葡萄牙一战,场外因素更吸睛\n" +
            "        </div> <div class=\"wa-news-content-baijiahao\" data-a-03c92b82><div class=\"avatar\" style=\"background:url(http://timg01.bdimg.com/timg?pacompress&imgtype=0&sec=1439619614&di=8a54bb99aef8b192debf0b251be173be&quality=90&size=b870_10000&src=http%3A%2F%2Fbos.nj.bpc.baidu.com%2Fv1%2Fmediaspot%2Fb767998c68ac1c9aec747491b0f5e1c5.jpeg) center / cover no-repeat;border-radius:50%;\" data-a-03c92b82></div> <div class=\"info\" data-a-03c92b82><div class=\"title\" data-a-03c92b82>篮球快报</div> <div class=\"msg\" data-a-03c92b82><span class=\"seperator\" data-a-03c92b82><span data-a-03c92b82>百家号</span></span><span style=\"margin-left:.08rem;\" data-a-03c92b82>06-15 15:01</span></div></div></div> <div class=\"wa-news-content-body\" data-a-03c92b82><div data-a-03c92b82><div class=\"wa-news-content-body-text c-font-big\" data-a-03c92b82>\n" +
            "                    如果问世界杯小组赛期间最劲爆的对决是哪一组？估计十之八九的中立球迷在期待着西班牙与葡萄牙之间的双牙之争。这两支夺冠的热门球队，都是出自伊比利亚半岛，真可谓是同根同源。两支球队也各有特色，西班牙群星云集，而葡萄牙则拥有“绝代双骄”之一的C罗。\n" +
            "                </div></div><div data-a-03c92b82><div class=\"wa-news-content-body-img\" style=\"margin-top:-.08rem;\" data-a-03c92b82><img src=\"http://pic.rmb.bdstatic.com/0bc44ea0566f66f5c269b116f6b3300c.jpeg@wm_2,t_55m+5a625Y+3L+evrueQg+W/q+aKpQ==,fc_ffffff,ff_U2ltSGVp,sz_13,x_9,y_9\" width=\"100%\" data-a-03c92b82></div></div><div data-a-03c92b82><div class=\"wa-news-content-body-text c-font-big\" data-a-03c92b82>\n" +
            "                    西班牙的阵容堪称豪华：德赫亚一夫当关；卡尔哈尔、阿尔巴双翼齐飞；皮克看穿一切；拉莫斯固若金汤；伊涅斯塔老骥伏枥；布斯克斯左右逢源；大卫席尔瓦人球合一；迭戈科斯塔宛如战兽……还有伊斯科、阿森西奥等年轻俊杰，随时能为球队提供活力。\n" +
            "                </div></div><div data-a-03c92b82><div class=\"wa-news-content-body-text c-font-big\" data-a-03c92b82>\n" +
            "                    而葡萄牙则是C罗一个人的球队。C罗身为当世最好的两位超巨之一，无论何时何地，他都有着摧毁对手防线的魔力。只要给他一点点的机会或者是空隙，他都有办法杀死比赛的悬念。\n" +
            "                </div></div><div data-a-03c92b82><div class=\"wa-news-content-body-img\" style=\"margin-top:-.08rem;\" data-a-03c92b82><img src=\"http://pic.rmb.bdstatic.com/3a334c1a7f9f715ffcf6e5488e0195ac.jpeg@wm_2,t_55m+5a625Y+3L+evrueQg+W/q+aKpQ==,fc_ffffff,ff_U2ltSGVp,sz_14,x_9,y_9\" width=\"100%\" data-a-03c92b82></div></div><div data-a-03c92b82><div class=\"wa-news-content-body-text c-font-big\" data-a-03c92b82>\n" +
            "                    最佳球队对阵最佳球员，这种比赛放在任何时代都是焦点中的焦点。不过，就是这样的一场堪称火星撞地球的较量，却被双方的场外因素给吸了睛。";
    /**
     * Total questions delivered, used as the upper end of the last range.
     */
    private int questionAll = 0;
    /**
     * One entry per range; the grouping adapter labels rows by their position, not by these
     * strings.
     */
    private List<String> tsetdata = new ArrayList<>();
    /**
     * Index of the highlighted range, 0 at start so the first range is marked before any click.
     */
    private int currentPos = 0;

    @Override
    protected int getLayoutId() {
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        return R.layout.activity_search_look_answer;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        examPaperName = getIntent().getStringExtra("examPaperName");
        examPaperId = getIntent().getIntExtra("examPaperId", 0);
        // Without a paper name only the generic title is shown.
        if (examPaperName != null) {
            mTvTitle.setText(examPaperName + " + 参考答案");
        } else {
            mTvTitle.setText("参考答案");
        }
        // Makes the status bar fully transparent (alpha 0) and offsets ll_back so it is not drawn
        // under it.
        StatusBarUtil.setTranslucentForImageView(this, 0, ll_back);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SearchLookAnswerActivity.this, LinearLayoutManager.VERTICAL, false);
        mRvAnswerList.setLayoutManager(linearLayoutManager);
        mAnswerFirstAdapter = new AnswerFirstAdapter(R.layout.item_search_look_answer_second);
        mRvAnswerList.setAdapter(mAnswerFirstAdapter);
        // The presenter is created and given this view before the request, so it has somewhere to
        // report results and progress.
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        mRealTiPresenter.getAllExamPaperQuestionAnalysis(examPaperId);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(SearchLookAnswerActivity.this, LinearLayoutManager.VERTICAL, false);
        mRvGrouping.setLayoutManager(linearLayoutManager1);
        mGroupingAdapter = new GroupingAdapter(R.layout.item_grouping_look_answer);
        mRvGrouping.setAdapter(mGroupingAdapter);
        // The grouping list shows ConstantInfo.testData until getExamPagerQuestionSuccess replaces
        // it with three ranges.
        mGroupingAdapter.setNewInstance(ConstantInfo.testData);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity realTiEntity) {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity rightOrWrongNumEntity) {

    }

    @Override
    public void collectOrCancelTiSuccess(int isCollect) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> yearTiEntityList) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity answerCardEntity) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity shiJuanPageEntity) {

    }

    @Override
    public void getCorrectTypeSuccess(List<String> strings) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity commitExamPaperEntity) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> examQuestionEntities) {
        // Replaces any earlier answers with the delivered list.
        mAnswerFirstAdapter.setNewInstance(examQuestionEntities);
        questionAll = examQuestionEntities.size();
        // Trace: 10 questions with first answerIndex 1 give singleNum 3, and the ranges are
        // labelled 1-3, 4-6 and 7-10.
        singleNum = questionAll / 3;
        // An empty list leaves answerIndex at its earlier value, 0 at first.
        if (!examQuestionEntities.isEmpty()) {
            answerIndex = examQuestionEntities.get(0).getAnswerIndex();
        }
        // Three entries, one per range, matching the three positions the grouping adapter handles.
        for (int i = 0; i < 3; i++) {
            tsetdata.add("" + i);
        }
        mGroupingAdapter.setNewInstance(tsetdata);
    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity examRankEntity) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> videoTeachEntityList) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> commentEntityList) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {

    }

    @Override
    public void buyVideoSuccess(View tag) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void getExamPaperRecordPosition(int position) {

    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity questionNotesEntity) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntityList) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity chapterDoRecordEntity) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void showProgress() {
        // mCustomDialogOne comes from BaseActivity and is shown while the presenter works.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Binds one ExamQuestionEntity per row: its number, type name, answer and explanation, plus a
     * button that asks the presenter for the question's detail.
     */
    private class AnswerFirstAdapter extends BaseQuickAdapter<ExamQuestionEntity, BaseViewHolder> {

        public AnswerFirstAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ExamQuestionEntity item) {
            TextView tvAnswerNumber = holder.getView(R.id.tv_answer_number);
            TextView tv_question_type = holder.getView(R.id.tv_question_type);
            // Both operands are ints, so they are added before the string is joined; position 0
            // with answerIndex 1 gives "1、答案：".
            tvAnswerNumber.setText(holder.getAdapterPosition() + item.getAnswerIndex() + "、答案：");
            TextView mTvContent = holder.getView(R.id.tv_content_answer);
            ShapeTextView ltvDqddtj = holder.getView(R.id.stv_look_answer);
            TextView answer_title = holder.getView(R.id.tv_answer_title);
            // Size and typeface are set on every bind because rows are recycled.
            mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            mTvContent.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            tv_question_type.setText(item.getType().getName());
            // Types above 2 show the answer as rich text; others show the answer as title and the explanation below
            if (item.getType().getValue() > 2) {
                answer_title.setText("");
                // A rendering failure is only logged, so one bad answer does not stop the rest of
                // the list from binding.
                try {
                    // bind ties the rendered content to this activity so RichText.clear in
                    // onDestroy can release it.
                    RichText.fromHtml(item.getAnswer())
                            .bind(SearchLookAnswerActivity.this)
                            .showBorder(false)
                            .size(ImageHolder.MATCH_PARENT, ImageHolder.WRAP_CONTENT)
                            .into(mTvContent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // For types 2 and below the plain answer goes in the title and the HTML
                // explanation fills the content view.
                answer_title.setText(item.getAnswer());
                try {
                    RichText.fromHtml(item.getTextExplain())
                            .bind(SearchLookAnswerActivity.this)
                            .showBorder(false)
                            .size(ImageHolder.MATCH_PARENT, ImageHolder.WRAP_CONTENT)
                            .into(mTvContent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The listener is set on every bind so a recycled row asks for the id of the item it
            // now shows.
            ltvDqddtj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRealTiPresenter.getQuestionDetailData(item.getId());
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the rich text that convert bound to this activity, after the base class has run
        // its own teardown.
        RichText.clear(this);
    }

    /**
     * Binds the three range rows: labels come from answerIndex, singleNum and questionAll, and a
     * click scrolls the answer list to that range's first question.
     */
    private class GroupingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public GroupingAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            TextView tv_group = holder.getView(R.id.tv_group);
            ShapeLinearLayout sll_shape = holder.getView(R.id.sll_shape);
            // Questions are split into three number ranges; the last range takes the remainder
            if (holder.getAdapterPosition() == 0) {
                // The first range starts at answerIndex and ends after singleNum questions, e.g.
                // 1-3.
                tv_group.setText(answerIndex + "-" + ((holder.getAdapterPosition() + 1) * singleNum + (answerIndex - 1)));
            } else if (holder.getAdapterPosition() == 1) {
                // The middle range starts one past the first range's end and spans another
                // singleNum, e.g. 4-6.
                tv_group.setText((holder.getAdapterPosition() * singleNum + 1 + (answerIndex - 1)) + "-" + ((holder.getAdapterPosition() + 1) * singleNum + (answerIndex - 1)));
            } else if (holder.getAdapterPosition() == 2) {
                // The last range runs to questionAll so it takes the remainder from integer
                // division, e.g. 7-10 for 10 questions.
                tv_group.setText((holder.getAdapterPosition() * singleNum + 1 + (answerIndex - 1)) + "-" + (questionAll + (answerIndex - 1)));
            }
            // Only the range at currentPos gets the orange fill; the others get the divider
            // colour.
            if (currentPos == holder.getAdapterPosition()) {
                sll_shape.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.orange_one))
                        .into(sll_shape);
            } else {
                sll_shape.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.divide))
                        .into(sll_shape);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The range index times singleNum is the list position of the range's first
                    // question; range 2 with singleNum 3 gives position 6, question 7 when
                    // answerIndex is 1.
                    int position = holder.getAdapterPosition() * singleNum;
                    mRvAnswerList.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRvAnswerList.getLayoutManager();
                    // scrollToPosition alone only brings the row into view; the offset of 0 puts
                    // its top at the top of the list.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                    // Storing the new range and rebinding every row moves the highlight off the
                    // previous range.
                    currentPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }
}
