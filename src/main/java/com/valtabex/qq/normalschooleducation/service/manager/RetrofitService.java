/*
 * Declares the app's HTTP API for Retrofit. Each method maps to one server route relative to the
 * configured base URL and binds its arguments as query parameters, a path segment, a prebuilt
 * request body or multipart parts. Each returns an RxJava Observable of BaseResultEntity that
 * wraps the typed payload. The interface holds no state and Retrofit builds its implementation, so
 * every call stands alone and no call depends on another having been made. Several routes are
 * declared more than once, with different parameters or result types, so one server route can be
 * reached in more than one shape.
 */
package com.valtabex.qq.normalschooleducation.service.manager;

import com.valtabex.qq.normalschooleducation.base.BaseResultEntity;
import com.valtabex.qq.normalschooleducation.service.model.AddressListEntity;
import com.valtabex.qq.normalschooleducation.service.model.AdvertiseEntity;
import com.valtabex.qq.normalschooleducation.service.model.AgentInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.AnswerCardEntity;
import com.valtabex.qq.normalschooleducation.service.model.AppConfigInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.AppUpdateEntity;
import com.valtabex.qq.normalschooleducation.service.model.ArticleClassifyEntity;
import com.valtabex.qq.normalschooleducation.service.model.ArticleDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.CodeExchangeRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.ComboEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommentEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommitExamPaperEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommitOrderResultEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommonIdsEntity;
import com.valtabex.qq.normalschooleducation.service.model.CourseDetailListEntity;
import com.valtabex.qq.normalschooleducation.service.model.CourseListEntity;
import com.valtabex.qq.normalschooleducation.service.model.DayPracticeRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.DoExamRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.DownloadPaperEntity;
import com.valtabex.qq.normalschooleducation.service.model.EvaluationOrderListEntity;
import com.valtabex.qq.normalschooleducation.service.model.ExamQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.ExamRankEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstBannerEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstChapterListEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstPageParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.HelpCenterEntity;
import com.valtabex.qq.normalschooleducation.service.model.HotWordEntity;
import com.valtabex.qq.normalschooleducation.service.model.IncomeDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.LoginEntity;
import com.valtabex.qq.normalschooleducation.service.model.LogisticsEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallClassifyEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallGoodsEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallOrderDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallOrderEntity;
import com.valtabex.qq.normalschooleducation.service.model.MessageEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyChangeWrongEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyCouponEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyEquipmentEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyNoteEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyRankEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyRealQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyWalletEntity;
import com.valtabex.qq.normalschooleducation.service.model.NewsListEntity;
import com.valtabex.qq.normalschooleducation.service.model.NoticeDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.NoticeEntity;
import com.valtabex.qq.normalschooleducation.service.model.OfficialWXEntity;
import com.valtabex.qq.normalschooleducation.service.model.OpenVipEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayDiscountEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.PersonalInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.PromotionListEntity;
import com.valtabex.qq.normalschooleducation.service.model.PromptUserDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.ProvinceEntity;
import com.valtabex.qq.normalschooleducation.service.model.QuestionNotesEntity;
import com.valtabex.qq.normalschooleducation.service.model.RealTiEntity;
import com.valtabex.qq.normalschooleducation.service.model.RegisterEntity;
import com.valtabex.qq.normalschooleducation.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.normalschooleducation.service.model.ScanVideoEntity;
import com.valtabex.qq.normalschooleducation.service.model.SecondProvinceEntity;
import com.valtabex.qq.normalschooleducation.service.model.ShiJuanPageEntity;
import com.valtabex.qq.normalschooleducation.service.model.SpecialOrderEntity;
import com.valtabex.qq.normalschooleducation.service.model.SpecialTiEntity;
import com.valtabex.qq.normalschooleducation.service.model.SpreadDataEntity;
import com.valtabex.qq.normalschooleducation.service.model.SubjectEntity;
import com.valtabex.qq.normalschooleducation.service.model.ThreeLoginEntity;
import com.valtabex.qq.normalschooleducation.service.model.TopClassifyEntity;
import com.valtabex.qq.normalschooleducation.service.model.VideoTeachEntity;
import com.valtabex.qq.normalschooleducation.service.model.VipCanUseCouponsEntity;
import com.valtabex.qq.normalschooleducation.service.model.VipEntity;
import com.valtabex.qq.normalschooleducation.service.model.WrongQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.YearTiEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * No route string starts with "/", so Retrofit resolves each one against the base URL's own path,
 * and that base URL must end in "/". A String query argument that is null is left out of the URL
 * entirely. Primitive int and boolean arguments are always sent, so zero or false is a real value
 * the server receives.
 */
public interface RetrofitService {

    /**
     * This POST carries all six values in the URL query string and has no form body. Retrofit
     * appends them in parameter order, for example "?authCode=..&mobile=..&model=..". A null imei
     * or model simply drops that key.
     */
    @POST("login/smsLogin")
    Observable<BaseResultEntity<LoginEntity>> codeLogin(@Query("authCode") String authCode, @Query("mobile") String mobile, @Query("model") String model,@Query("imei") String imei,@Query("time") String time,@Query("type") String type);

    /**
     * Sends the same device fields as codeLogin, but with loginName and password in place of
     * authCode and mobile, and as a GET. Both methods decode into LoginEntity, so one result
     * handler fits either login path.
     */
    @GET("login/passwordLogin")
    Observable<BaseResultEntity<LoginEntity>> usePasswordLogin(@Query("loginName") String loginName, @Query("password") String password, @Query("imei") String imei,@Query("model") String model,@Query("time") String time,@Query("type") String type);

    /**
     * Takes seven query values, one more than codeLogin because password is added. The result is
     * read as RegisterEntity rather than LoginEntity.
     */
    @POST("login/register")
    Observable<BaseResultEntity<RegisterEntity>> userPhonePasswordRegister(@Query("authCode") String authCode, @Query("mobile") String mobile, @Query("password") String password, @Query("model") String model,@Query("imei") String imei,@Query("time") String time,@Query("type") String type);

    /**
     * The payload is typed Object, so nothing about its shape is checked here. Callers get only
     * what the BaseResultEntity wrapper itself exposes.
     */
    @POST("login/updatePassword")
    Observable<BaseResultEntity<Object>> updatePassword(@Query("mobile") String mobile, @Query("password") String password, @Query("authCode") String authCode);

    /**
     * Because type is a primitive int, it is always present in the URL, and a 0 is sent as
     * "type=0" rather than being omitted.
     */
    @GET("login/getVerficationCode")
    Observable<BaseResultEntity<Object>> sendVerificationCode(@Query("mobile") String mobile, @Query("type") int type);

    /**
     * This method and the next take no arguments. Nothing this interface adds to the request tells
     * the server which user is asking.
     */
    @GET("user/getReward")
    Observable<BaseResultEntity<MyWalletEntity>> getMyWalletData();

    @GET("user/getUserIndex")
    Observable<BaseResultEntity<PersonalInfoEntity>> getMyInfoDetail();

    /**
     * This is one of several payment routes, along with rechargeApp, buyVipApp, submitSubjectOrder
     * and submitOrder, that all decode into PayParamEntity. Callers can therefore hand any of
     * their results to the same payment step.
     */
    @POST("mall/payOrder")
    Observable<BaseResultEntity<PayParamEntity>> getOrderPayParam(@Query("id") int id, @Query("payType") int payType);

    @GET("home/getMiniApp")
    Observable<BaseResultEntity<AppConfigInfoEntity>> getMyAppConfigInfo();

    @POST("user/rechargeApp")
    Observable<BaseResultEntity<PayParamEntity>> getAppPayParams(@Query("packageId") int packageId, @Query("payType") int payType);

    /**
     * pageNo is sent exactly as passed. The interface does not fix whether numbering starts at 0
     * or 1; that is decided by the server and the callers.
     */
    @GET("user/pageChange")
    Observable<BaseResultEntity<IncomeDetailEntity>> getIncomeDetailData(@Query("moneyType") int moneyType, @Query("pageNo") int pageNo);

    /**
     * amount is a String, so the caller's own formatting goes out as written, URL-encoded by
     * Retrofit. For example, "10.50" is sent as "amount=10.50". A null amount sends no amount key
     * at all.
     */
    @POST("user/withdraw")
    Observable<BaseResultEntity<Object>> withdrawMoney(@Query("amount") String amount);

    /**
     * The same route is declared twice. This form sends no query, while getNewDoExamRecordData
     * below adds appid. Both read the reply into DoExamRecordEntity.
     */
    @GET("question/getQuestionStatictics")
    Observable<BaseResultEntity<DoExamRecordEntity>> getDoExamRecordData();

    @GET("question/getQuestionStatictics")
    Observable<BaseResultEntity<DoExamRecordEntity>> getNewDoExamRecordData(@Query("appid") int appid);

    /**
     * Wrong questions come as a family of three: this full question list filtered by type, a
     * per-group count list, and an answer card for the same type. The favorites routes below
     * mirror that pattern.
     */
    @GET("question/getIncorrectQuestion")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getMyWrongQuestionData(@Query("type") int type);

    @GET("app/getIncorrectCount")
    Observable<BaseResultEntity<List<WrongQuestionEntity>>> getMyWrongQuestionNum();

    @GET("app/getIncorrectQuestionCard")
    Observable<BaseResultEntity<AnswerCardEntity>> getWrongQuestionAnswerCardData(@Query("type") int type);

    /**
     * This is the favorites counterpart of getMyWrongQuestionData. It returns the same
     * ExamQuestionEntity list type, so the question screens can render either source.
     */
    @GET("question/getFavoritesQuestion")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getMyCollectQuestionData(@Query("type") int type);

    @GET("app/getFavoritesCount")
    Observable<BaseResultEntity<List<WrongQuestionEntity>>> getMyCollectQuestionNum();

    @GET("app/getFavoritesQuestionCard")
    Observable<BaseResultEntity<AnswerCardEntity>> getCollectionQuestionAnswerCardData(@Query("type") int type);

    /**
     * A boolean query value is written as its string form. For example, chapterId 5, index 3 and
     * isObjective false produce "?chapterId=5&index=3&isObjective=false".
     */
    @GET("app/getChapterQuestionCard")
    Observable<BaseResultEntity<AnswerCardEntity>> getChapterAnswerCardData(@Query("chapterId") int chapterId, @Query("index")int index, @Query("isObjective")boolean isObjective);

    @GET("app/getExamPaperCard")
    Observable<BaseResultEntity<AnswerCardEntity>> getExamAnswerCardData(@Query("examPaperId") int examPaperId, @Query("index")int index);

    /**
     * This route and the next both take examPaperId and return ExamQuestionEntity lists. One lists
     * the paper's questions and the other lists the same paper with parsing.
     */
    @GET("question/getExamPaperQuestion")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getExamPagerQuestions(@Query("examPaperId") int examPaperId);

@GET("question/getExamPaperQuestionParsing")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getAllExamPaperQuestionAnalysis(@Query("examPaperId") int examPaperId);

    /**
     * This POST selects by examId, source and index, yet its result is still declared as a list of
     * ExamQuestionEntity, so callers read elements from that list.
     */
    @POST("question/getExamIndexQuestion")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getSingleExamPaperQuestionAnalysis(@Query("examId") int examId, @Query("source") int source, @Query("index") int index);

    @POST("question/WrongTopicParsing")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getExamWrongQuestionAnalysis(@Query("examId") int examId, @Query("source") int source);

    @POST("question/deleteMyCorrectingQuestion")
    Observable<BaseResultEntity<Object>> deleteMyCorrectingQuestion(@Query("id") int id);

    @POST("question/pageMyCorrectingQuestion")
    Observable<BaseResultEntity<MyChangeWrongEntity>> getMyCorrectingQuestion(@Query("appid") int appid, @Query("pageNo") int pageNo);

    /**
     * The query key comes from the annotation, not the Java name, so the parameter named query is
     * sent as "search". Any of the String filters (cityName, provinces, search, year) can be left
     * out by passing null, while pageNo and type are always sent.
     */
    @GET("question/getPreviousExamPapersPage")
    Observable<BaseResultEntity<RealTiEntity>> getRealTiListData(@Query("pageNo") int pageNo, @Query("cityName") String cityName, @Query("provinces") String provinces, @Query("search") String query, @Query("type") int type, @Query("year") String year);

    @GET("question/getCoverPage1")
    Observable<BaseResultEntity<ShiJuanPageEntity>> getExamPageData(@Query("examId") int examId);

    @GET("notice/pageNotice")
    Observable<BaseResultEntity<MessageEntity>> getMyMessageList(@Query("pageNo") int pageNo);

    /**
     * The VIP and non-VIP spread lists share PromotionListEntity. getSpreadDetailList then takes a
     * userId to list PromptUserDetailEntity items for one entry.
     */
    @GET("user/getVipSpread")
    Observable<BaseResultEntity<List<PromotionListEntity>>> getHaveVipSpreadList();

    @GET("user/getNoVipSpread")
    Observable<BaseResultEntity<List<PromotionListEntity>>> getNoVipSpreadList();

    @GET("user/getSpreadDetail")
    Observable<BaseResultEntity<List<PromptUserDetailEntity>>> getSpreadDetailList(@Query("userId") int userId);

    @GET("user/getShareImages1")
    Observable<BaseResultEntity<SpreadDataEntity>> getMyAllPromotionPic();

    /**
     * This route returns SecondProvinceEntity items, a different shape from the flat
     * ProvinceEntity list returned by area/getProvince below.
     */
    @GET("area/getProvinceMap")
    Observable<BaseResultEntity<List<SecondProvinceEntity>>> getProvinceMap();

    @GET("area/getProvince")
    Observable<BaseResultEntity<List<ProvinceEntity>>> getProvinceData();

    /**
     * The parentId is substituted into the path rather than the query. For example, parentId 12
     * requests "area/getCity/12". A city list decodes into the same ProvinceEntity type as
     * provinces.
     */
    @GET("area/getCity/{parentId}")
    Observable<BaseResultEntity<List<ProvinceEntity>>> getCityData(@Path("parentId") int parentId);

    @GET("question/getChapter")
    Observable<BaseResultEntity<List<FirstChapterListEntity>>> getFirstChapterList(@Query("cityName") String cityName);

    /**
     * Takes the same chapterId and isObjective pair as getChapterAnswerCardData, so the question
     * list and its answer card are requested with matching keys.
     */
    @GET("app/getChapterQuestionAll")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getChapterQuestionData(@Query("chapterId") int chapterId, @Query("isObjective") boolean isObjective);

    @GET("question/getGroupQuestion")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getSelectWrongData(@Query("cityName") String cityName);

    /**
     * day is a free-form String. The same day value is the key sent by addRandomRecord and
     * getRandomRecord further down, so all three use whatever format the caller chooses.
     */
    @GET("question/getRandomQuestion")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getRandomPracticeData(@Query("cityName") String cityName, @Query("day") String day);

    @GET("app/getRandomQuestionCard")
    Observable<BaseResultEntity<AnswerCardEntity>> getRandomPracticeQuestionCard(@Query("index") int index);

    /**
     * images is a single String, so several pictures have to be sent as one combined value. Any
     * null argument drops its key, and version is sent only when it is given.
     */
    @POST("user/feedback")
    Observable<BaseResultEntity<Object>> userFeedback(@Query("content") String content, @Query("images") String photos,@Query("version") String version);

    @POST("question/favorites")
    Observable<BaseResultEntity<Object>> collectQuestion(@Query("questionId") int id);

    @POST("question/removeFavorites")
    Observable<BaseResultEntity<Object>> cancelCollectQuestion(@Query("questionId") int id);

    /**
     * This route and the next both call "question/gerExamRanking" with the same examId. The reply
     * is read into whichever type the method declares, ExamRankEntity here or MyRankEntity below.
     */
    @GET("question/gerExamRanking")
    Observable<BaseResultEntity<ExamRankEntity>> ExamPaperRanking(@Query("examId") int id);

    @GET("question/gerExamRanking")
    Observable<BaseResultEntity<MyRankEntity>> getMyExamRankData(@Query("examId") int id);

    @POST("user/changeAgent")
    Observable<BaseResultEntity<Object>> changeOrBindAgent(@Query("newAgentId") String newAgentId);

    @POST("specialSubject/confirmSubject")
    Observable<BaseResultEntity<SpecialOrderEntity>> confirmSubject(@Query("subjectId") int subjectId);

    @GET("specialSubject/getSubject")
    Observable<BaseResultEntity<List<SpecialTiEntity>>> getMySpecialSubject(@Query("parentId") int parentId);

    @GET("specialSubject/getMySubject")
    Observable<BaseResultEntity<List<SpecialTiEntity>>> getMySubjectData(@Query("parentId") int parentId);

    /**
     * A RequestBody passes through without any converter. The caller decides its media type and
     * bytes, and Retrofit sends them exactly as built.
     */
    @POST("specialSubject/submitSubjectOrder")
    Observable<BaseResultEntity<PayParamEntity>> getSpecialOrderPayParam(@Body RequestBody body);

    @GET("question/uploadQuestionTips")
    Observable<BaseResultEntity<String>> getUploadQuestionTips();

    /**
     * uploadRealTi is overloaded on the same route. The two-argument form goes out as a GET, while
     * the five-argument form below is a POST that also sends analysis, provinces and cityName.
     * Java picks between them from the argument list at the call site.
     */
    @GET("question/uploadQuestion")
    Observable<BaseResultEntity<Object>> uploadRealTi(@Query("description") String description, @Query("images") String photos);

    @POST("question/uploadQuestion")
    Observable<BaseResultEntity<Object>> uploadRealTi(@Query("analysis") boolean analysis, @Query("provinces") String provinces, @Query("cityName") String cityName, @Query("images") String photos, @Query("description") String description);

    @GET("question/pageUploadQuestion")
    Observable<BaseResultEntity<MyRealQuestionEntity>> getPageUploadQuestion(@Query("pageNo") int pageNo);

    @GET("question/esSearchList")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getScanAllSearchQuestion(@Query("keyword") String query);

    /**
     * esSearchList returns every hit as a list, while this paged form wraps the hits in
     * FirstSearchQuestionEntity. In both, the Java parameter named query is sent as "keyword".
     */
    @GET("question/esPageSearch")
    Observable<BaseResultEntity<FirstSearchQuestionEntity>> getScanSearchQuestion(@Query("keyword") String query, @Query("pageNo") int pageNo);

    /**
     * The payload is FirstSearchQuestionEntity.ListBean, the element type of the paged search
     * result. A single question therefore uses the same type as one search hit.
     * scanGetSingleQuestion returns the same type but passes questionId as a String.
     */
    @GET("question/getQuestionDetail")
    Observable<BaseResultEntity<FirstSearchQuestionEntity.ListBean>> getQuestionDetailData(@Query("questionId") int questionId);

    @GET("question/getQuestionVideo")
    Observable<BaseResultEntity<List<VideoTeachEntity>>> getVideoTeachData(@Query("questionId") int questionId);

    @GET("question/buyVideo")
    Observable<BaseResultEntity<Object>> buyVideoData(@Query("questionId") int questionId, @Query("videoId") int videoId);

    @GET("app/getQuestionCommentApp")
    Observable<BaseResultEntity<List<CommentEntity>>> getQuestionCommentData(@Query("questionId") int questionId);

    @GET("question/getQuestionNote")
    Observable<BaseResultEntity<QuestionNotesEntity>> getQuestionNote(@Query("questionId") int questionId);

    /**
     * Chapter error questions are fetched by GET using chapterId only. The review list below is a
     * POST whose parameters travel in a caller-built body.
     */
    @GET("question/getChapterQuestionError")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getChapterQuestionErrorData(@Query("chapterId") int chapterId);

    @POST("question/getChapterQuestionReview")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getChapterQuestionReviewData(@Body RequestBody body);

    @GET("home/getSearchQuestionsPage")
    Observable<BaseResultEntity<FirstSearchQuestionEntity>> getFirstSearchQuestion(@Query("search") String query, @Query("pageNo") int pageNo);

    @GET("home/getHomeData")
    Observable<BaseResultEntity<FirstPageParamEntity>> getHomePageData();

    @POST("question/correctingQuestion")
    Observable<BaseResultEntity<Object>> commitQuestionWrong(@Query("questionId") int questionId, @Query("content") String content, @Query("type") String type, @Query("images") String images);

    @GET("home/getHotWords")
    Observable<BaseResultEntity<List<HotWordEntity>>> getHotSearchWords();

    /**
     * This method and the next two all post to "user/updateUserConfig", and each sends exactly one
     * flag. A call changes only the key it carries. The key is taken from the annotation, so in
     * the third method the Java name RemoveCorrect is sent as "isJoinIncorrectQuestion".
     */
    @POST("user/updateUserConfig")
    Observable<BaseResultEntity<Object>> changeUserConfigJump(@Query("isJumpQuestion") boolean isJumpQuestion);

    @POST("user/updateUserConfig")
    Observable<BaseResultEntity<Object>> changeUserConfigRemove(@Query("RemoveCorrect") boolean RemoveCorrect);

    @POST("user/updateUserConfig")
    Observable<BaseResultEntity<Object>> changeUserConfigJoin(@Query("isJoinIncorrectQuestion") boolean RemoveCorrect);

    //个人信息修改，新增
    @POST("user/updateUserInfo")
    Observable<BaseResultEntity<Object>> updateUserInfo(@Query("headImage") String head, @Query("nickName") String nickName, @Query("wxAccount") String wxchathao, @Query("wxQrCode") String wxchatPic);

    //三方登陆
    @POST("login/weChatLogin")
    Observable<BaseResultEntity<ThreeLoginEntity>> threePartLoginApp(@Query("code") String code, @Query("model") String model,@Query("imei") String imei,@Query("time") String time,@Query("type") String type);

    /**
     * Decodes into ThreeLoginEntity, the same type returned by the WeChat login above, so both
     * steps of that flow share one result shape.
     */
    @POST("login/bindingMobile")
    Observable<BaseResultEntity<ThreeLoginEntity>> threePartBindPhone(@Query("authCode") String authCode, @Query("mobile") String mobile);

    @Multipart
    @POST("oss/uploadImages")
    Observable<BaseResultEntity<String>> updateImages(@Part List<MultipartBody.Part> map);

    @Multipart
    @POST("oss/uploadImage")
    Observable<BaseResultEntity<String>> uploadSinglePic(@Part MultipartBody.Part part);

    /**
     * The finished exam paper goes out as a caller-built body and the reply is read as
     * CommitExamPaperEntity. Nothing in the interface checks what the body contains.
     */
    @POST("question/commitExamPaper")
    Observable<BaseResultEntity<CommitExamPaperEntity>> commitExamPaper(@Body RequestBody body);

    @GET("user/getRank")
    Observable<BaseResultEntity<MyRankEntity>> getMyRankData(@Query("type") int type);

    @GET("user/delExamPaperDownload")
    Observable<BaseResultEntity<Object>> deleteDownloadPaper(@Query("id") int id);

    @GET("user/getExamPaperDownload")
    Observable<BaseResultEntity<List<DownloadPaperEntity>>> getDownloadPaperData();

    @POST("question/thumbUp")
    Observable<BaseResultEntity<Object>> thumbQuestionComment(@Query("commentId") int commentId, @Query("questionId") int questionId);

    /**
     * addGroupRecord stores an index, while getGroupRecord1 returns a bare Integer payload and
     * getEasyWrongQuestionCard takes an index. All three work through index values.
     */
    @POST("question/addGroupRecord")
    Observable<BaseResultEntity<Object>> easyWrongExitRecord(@Query("index") int index);

    @GET("question/getExamPaperChild")
    Observable<BaseResultEntity<List<RealTiEntity.ListBean>>> getExamPaperChildList(@Query("parentId") int parentId);

    @POST("question/getGroupRecord1")
    Observable<BaseResultEntity<Integer>> getWrongEasyRecord();

    /**
     * This route returns an Integer for one examId. saveExamRecordStatus further down posts an
     * examId with an examIndex.
     */
    @GET("question/getExamPaperRecord")
    Observable<BaseResultEntity<Integer>> getUserExamPaperRecord(@Query("examId") int examId);

    @POST("question/addRandomRecord")
    Observable<BaseResultEntity<Object>> addRandomRecord(@Query("day") String day ,@Query("index") int index);

    @POST("question/getRandomRecord")
    Observable<BaseResultEntity<DayPracticeRecordEntity>> getRandomRecord(@Query("day") String day);

    /**
     * Posts a chapterId with an index. getChapterRecord later reads a ChapterDoRecordEntity for a
     * chapterId, and it also takes the isObjective flag.
     */
    @POST("question/addChapterRecord")
    Observable<BaseResultEntity<Object>> recordChapterPracticeOrAgain(@Query("chapterId") int chapterId, @Query("index") int index);

    @GET("article/listTarget")
    Observable<BaseResultEntity<List<ArticleClassifyEntity>>> getArticleClassifyData(@Query("targetId") int targetId);

    @GET("article/pageArticle")
    Observable<BaseResultEntity<NewsListEntity>> getNewsListData(@Query("pageNo") int pageNo, @Query("targetId") int targetId);

    @GET("article/detail")
    Observable<BaseResultEntity<ArticleDetailEntity>>getArticleDetailData(@Query("articleId") int articleId);

    @GET("article/detailArticleNotice")
    Observable<BaseResultEntity<NoticeDetailEntity>>getNoticeDetailData(@Query("articleNoticeId") int articleNoticeId);

    /**
     * Six values are sent. year, provinces and cityName can each be omitted with null, while
     * targetId, pageNo and pageSize are always sent. For example, pageNo 1 and pageSize 10 give
     * "pageNo=1&pageSize=10".
     */
    @GET("article/pageArticleNotice")
    Observable<BaseResultEntity<NoticeEntity>> getPageArticleNotice(@Query("year") String year, @Query("targetId") int targetId, @Query("provinces") String provinces, @Query("cityName") String cityName, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("user/getMyNote")
    Observable<BaseResultEntity<MyNoteEntity>> getMyNoteData(@Query("appid") int appid, @Query("pageNo") int pageno);

    /**
     * "question/comment" is declared three times. This form adds images and an id. The next one
     * sends only questionId, content and type, and the one after adds a commentId for replies.
     * type is always sent, but what its values mean is not fixed here.
     */
    @POST("question/comment")
    Observable<BaseResultEntity<Object>> writeNote(@Query("images") String images, @Query("questionId") int questionId, @Query("content") String content, @Query("type") int type, @Query("id") int id);

    @POST("question/comment")
    Observable<BaseResultEntity<Object>> commentSomeQuestion(@Query("questionId") int questionId, @Query("content") String content, @Query("type") int type);

    @POST("question/comment")
    Observable<BaseResultEntity<Object>> commentReply(@Query("questionId") int questionId, @Query("commentId") int commentId, @Query("content") String content, @Query("type") int type);

    @GET("question/delQuestionConmment")
    Observable<BaseResultEntity<Object>> deleteQuestionMyComment(@Query("questionCommentId") int questionCommentId);

    @GET("user/getMyExchange")
    Observable<BaseResultEntity<CodeExchangeRecordEntity>> getMyExchangeRecord(@Query("pageNo") int pageNo);

    /**
     * The coupon argument is named id in Java but sent as "userPreferentiaId". Because it is a
     * primitive int it cannot be left out, so a purchase made without a coupon still sends a
     * number.
     */
    @POST("vip/buyVipApp")
    Observable<BaseResultEntity<PayParamEntity>> getAppBuyVipPayParams(@Query("packageId") int packageId, @Query("payType") int payType,@Query("userPreferentiaId") int id);

    @GET("user/getUserPreferentia")
    Observable<BaseResultEntity<List<MyCouponEntity>>> getMyCouponEntityData(@Query("status") int status);

    @GET("home/getHomeAdvertise")
    Observable<BaseResultEntity<List<FirstBannerEntity>>> getFirstBanner();

    @GET("advertise/getAdvertiseByType")
    Observable<BaseResultEntity<AdvertiseEntity>> getAdvertisePic(@Query("type")int type);

    /**
     * Five keys are sent, with userAnswer as a String and the rest as ints. The reply type
     * RightOrWrongNumEntity is the same one getAnswerCardFirstShow uses for the same objectId and
     * source pair.
     */
    @POST("question/answerQuestion")
    Observable<BaseResultEntity<RightOrWrongNumEntity>> confirmAnswer( @Query("objectId") int objectId,@Query("questionId") int questionId,@Query("questionIndex") int questionIndex,@Query("source") int source,@Query("userAnswer") String userAnswer);

    @POST("app/getAnswerCount")
    Observable<BaseResultEntity<RightOrWrongNumEntity>> getAnswerCardFirstShow(@Query("objectId") int objectId,@Query("source") int source);

    @POST("question/checkExam")
    Observable<BaseResultEntity<Boolean>> checkExamVip(@Query("examId") int examId);

    /**
     * categoryId, pageNo and pageSize are always present. searchWord is dropped when null, which
     * lists a category without filtering it.
     */
    @GET("mall/pageProduct")
    Observable<BaseResultEntity<MallGoodsEntity>> getPageProduct(@Query("categoryId") int categoryId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("searchWord") String searchWord);

    @GET("mall/listCategory")
    Observable<BaseResultEntity<List<MallClassifyEntity>>> getMallListCategory();

    @GET("mall/getProductDetail")
    Observable<BaseResultEntity<MallGoodsDetailEntity>> getGoodsDetail(@Query("id") int id);

    @GET("mall/getCloselyProduct")
    Observable<BaseResultEntity<MallGoodsEntity>> getCloselyProduct(@Query("productId") int id, @Query("pageSize") int pageSize);

    @POST("mall/favorites")
    Observable<BaseResultEntity<Object>> collectGoods(@Query("productId") int productId, @Query("type") int type);

    @GET("mall/pageQueryFavorites")
    Observable<BaseResultEntity<MallGoodsEntity>> pageQueryFavoritesGoods(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Both mall order steps send caller-built bodies. submitOrder returns payment parameters, and
     * confirmOrder returns a CommitOrderResultEntity.
     */
    @POST("mall/submitOrder")
    Observable<BaseResultEntity<PayParamEntity>> submitOrderGetPayParam(@Body RequestBody body);

    @POST("mall/confirmOrder")
    Observable<BaseResultEntity<CommitOrderResultEntity>> confirmOrderResult(@Body RequestBody body);

    /**
     * The Java name lessonsId is sent as "lessonId". All four values are ints, so a lessonTime of
     * 0 is still transmitted.
     */
    @POST("mall/saveCourseTime")
    Observable<BaseResultEntity<Object>> saveCourseStudyTime(@Query("type") int type, @Query("id")  int id, @Query("lessonId") int lessonsId, @Query("lessonTime") int lessonTime);

    /**
     * The order routes from here on identify the order by an int id passed as "id".
     * getMyMallOrderList adds pageNo and a status filter.
     */
    @GET("mall/getMyOrder")
    Observable<BaseResultEntity<MallOrderEntity>> getMyMallOrderList(@Query("pageNo") int pageNo, @Query("status") int status);

    @GET("mall/getMyOrderDetail")
    Observable<BaseResultEntity<MallOrderDetailEntity>> getMyOrderDetail(@Query("id") int id);

    @GET("mall/getMyOrderExpress")
    Observable<BaseResultEntity<LogisticsEntity>> getMyOrderExpress(@Query("id") int id);

    @POST("mall/cancelOrder")
    Observable<BaseResultEntity<Object>> cancelOrder(@Query("id") int id);

    @POST("mall/changeAddress")
    Observable<BaseResultEntity<Object>> changeOrderAddress(@Query("addressId") int addressId, @Query("id") int id);

    @POST("mall/receiveOrder")
    Observable<BaseResultEntity<Object>> receiveOrder(@Query("id") int id);

    @GET("mall/getCommentDetail")
    Observable<BaseResultEntity<List<EvaluationOrderListEntity>>> getCommentDetail(@Query("id") int id);

    @GET("mall/getLessonDetail")
    Observable<BaseResultEntity<CourseDetailListEntity>> getMyLessonDetail(@Query("id") int id);
    @POST("mall/commentOrder")
    Observable<BaseResultEntity<Object>> evaluationOrder(@Body RequestBody body);

    @POST("mall/buyFree")
    Observable<BaseResultEntity<Object>> goodsBuyFree(@Query("productItemId") int productItemId);

    @GET("mall/getMyCourse")
    Observable<BaseResultEntity<List<CourseListEntity>>> getMyCourseList();

    /**
     * Two routes return the same YearTiEntity list type: this one under "article" and the next
     * under "area".
     */
    @GET("article/getYear")
    Observable<BaseResultEntity<List<YearTiEntity>>> getArticleYearList();

    @GET("area/getYear")
    Observable<BaseResultEntity<List<YearTiEntity>>> getYearList();

    @GET("home/closeNotice")
    Observable<BaseResultEntity<Object>> closeAdvertiseAndNotice(@Query("type") int type);

    @POST("user/delUserAddress")
    Observable<BaseResultEntity<Object>> delUserAddress(@Query("id") int id);

    /**
     * Eight values are sent. The Strings can be omitted with null, but defaultStatus and id are
     * ints and are always present.
     */
    @POST("user/addUserAddress")
    Observable<BaseResultEntity<Object> >addUserAddress(@Query("name") String name, @Query("phoneNumber") String phoneNumber, @Query("detailAddress") String detailAddress, @Query("defaultStatus") int defaultStatus, @Query("province") String province, @Query("city") String city, @Query("region") String region, @Query("id") int id);

    @GET("user/getUserAddress")
    Observable<BaseResultEntity<List<AddressListEntity>>> getUserAddressList();

    @POST("user/deleteQuestionRecord")
    Observable<BaseResultEntity<Object>> deleteQuestionRecord();

    @POST("user/setUserAddressDefault")
    Observable<BaseResultEntity<Object>> setUserAddressDefault(@Query("addressId") int addressId);

    @POST("question/saveExamRecordStatus")
    Observable<BaseResultEntity<Object>> saveExamRecordStatus(@Query("examId") int examId, @Query("examIndex") int examIndex);

    /**
     * The paper URL payload is typed Object here, while downloadIncorrectQuestion below declares
     * its payload as a String.
     */
    @GET("question/getExamUrl")
    Observable<BaseResultEntity<Object>> getDownloadPaper(@Query("examId") int examId);

    @POST("user/agentInfo")
    Observable<BaseResultEntity<AgentInfoEntity>> getAgentInfoData(@Query("agentId") String agentId);

    @POST("user/helpCenter")
    Observable<BaseResultEntity<HelpCenterEntity>> getHelpCenterListData();

    @GET("vip/listPackage")
    Observable<BaseResultEntity<List<VipEntity>>> getVipListPackage();

    @GET("vip/openVip")
    Observable<BaseResultEntity<OpenVipEntity>> getOpenVipParams();

    @GET("vip/listPreferentia")
    Observable<BaseResultEntity<List<VipCanUseCouponsEntity>>> getVipCoupons(@Query("packageId") int packageId);

    /**
     * The miniapp routes narrow step by step. getAllTarget returns CommonIdsEntity items,
     * getStudyPhase takes a targetId, and getExamSubject takes a targetId with a phaseId. All
     * three return the same list type.
     */
    @GET("miniapp/getAll")
    Observable<BaseResultEntity<List<SubjectEntity>>> getAllSubjects();

    @GET("miniapp/getStudyPhase")
    Observable<BaseResultEntity<List<CommonIdsEntity>>> getStudyPhase(@Query("targetId") int targetId);

    @GET("miniapp/getAllTarget")
    Observable<BaseResultEntity<List<CommonIdsEntity>>> getAllTarget();

    @GET("miniapp/getAppByPhase")
    Observable<BaseResultEntity<List<CommonIdsEntity>>> getExamSubject(@Query("targetId") int targetId, @Query("phaseId") int phaseId);

    @GET("question/getQuestionDetailScan")
    Observable<BaseResultEntity<FirstSearchQuestionEntity.ListBean>> scanGetSingleQuestion(@Query("questionId") String query);

    @GET("question/getQuestionVideoDetail")
    Observable<BaseResultEntity<ScanVideoEntity>> scanGetSingleVideo(@Query("id") String query);

    /**
     * Posts only the mobile number. The payload is typed Object, so the caller reads the outcome
     * from the BaseResultEntity wrapper.
     */
    @POST("login/verificationMobile")
    Observable<BaseResultEntity<Object>> judgePhoneExist(@Query("mobile") String mobile);

    @POST("user/deleteUser")
    Observable<BaseResultEntity<Object>> deleteUser();

    @GET("miniapp/getUserSubject")
    Observable<BaseResultEntity<List<SubjectEntity>>> getUserSelectSubjects();

    /**
     * The chosen subjects go out as a caller-built body, while getUserSelectSubjects above reads
     * them back as SubjectEntity items.
     */
    @POST("miniapp/addUserSubject")
    Observable<BaseResultEntity<Object>> addUserSubject(@Body RequestBody body);

    @GET("home/getIsSetSubject")
    Observable<BaseResultEntity<Object>> getIsSetSubject();

    /**
     * provinceName is sent under the key "province". The three ids are always present, and either
     * String can be dropped with null.
     */
    @POST("user/saveUserCity")
    Observable<BaseResultEntity<Object>> saveUserWelcomeInfo(@Query("targetId") int targetId, @Query("studyPhaseId") int studyPhaseId, @Query("subjectId") int subjectId, @Query("province") String provinceName, @Query("cityName") String cityName);

    /**
     * Both official WeChat routes decode into OfficialWXEntity even though they are separate
     * server routes.
     */
    @GET("config/getOfficialWeChat")
    Observable<BaseResultEntity<OfficialWXEntity>> getOfficialWXCodeData();

    @GET("config/getOfficialWXQr")
    Observable<BaseResultEntity<OfficialWXEntity>> getOfficialWXPicData();

    @GET("config/getCorrectType")
    Observable<BaseResultEntity<List<String>>> getCorrectType();

    @GET("config/getPayType")
    Observable<BaseResultEntity<List<PayDiscountEntity>>> getPayDiscountList();

    @GET("app/getChapterRecordApp")
    Observable<BaseResultEntity<ChapterDoRecordEntity>> getChapterRecord(@Query("chapterId")int id,@Query("isObjective")boolean isObjective);

    /**
     * This takes only chapterId and returns a Boolean payload. getChapterRecord above additionally
     * sends isObjective.
     */
    @GET("app/getChapterRecordAppObjective")
    Observable<BaseResultEntity<Boolean>> getChapterRecordAppObjective(@Query("chapterId")int id);

    @GET("app/getGroupQuestionCard")
    Observable<BaseResultEntity<AnswerCardEntity>> getEasyWrongQuestionCard(@Query("index")int index);

    /**
     * The favorite check puts the question id into the path. For example, id 42 requests
     * "app/getIsFavorite/42".
     */
    @GET("app/getIsFavorite/{id}")
    Observable<BaseResultEntity<Boolean>> getIsFavorite(@Path("id") int id);

    @GET("app/getTopicModuleTypeList")
    Observable<BaseResultEntity<List<TopClassifyEntity>>> getTopicModuleTypeList();

    @GET("question/downloadIncorrect")
    Observable<BaseResultEntity<String>> downloadIncorrectQuestion(@Query("type") int type);

    @GET("user/listPackage")
    Observable<BaseResultEntity<ComboEntity>> getComboDataList();

    /**
     * The Java name exchangeCode is sent as "code". A null value would leave the key out.
     */
    @POST("user/exchangeActivationCode")
    Observable<BaseResultEntity<Object>> exchangeActivationCode(@Query("code") String exchangeCode);

    @POST("app/getUserDevice")
    Observable<BaseResultEntity<List<MyEquipmentEntity>>> getMyEquipmentNum();

    /**
     * verifyPhoneNumber below sends authCode with "oldMobile", while this route sends authCode
     * with the new "mobile". Each call carries only its own number.
     */
    @POST("user/updateUserMobile")
    Observable<BaseResultEntity<Object>> changeBindPhoneNumber(@Query("authCode") String code, @Query("mobile") String mobile);

    @POST("user/checkOldMobile")
    Observable<BaseResultEntity<Object>> verifyPhoneNumber(@Query("authCode") String code, @Query("oldMobile") String oldMobile);

    @GET("apk/get")
    Observable<BaseResultEntity<AppUpdateEntity>> getAppUpdateInfo();

    /**
     * spreadId is a long, so ids above 2,147,483,647 are sent intact, while productId stays an
     * int. The payload is a boxed Double.
     */
    @GET("mall/checkSpread")
    Observable<BaseResultEntity<Double>> checkSpreadId(@Query("spreadId") long spreadId, @Query("productId") int productId);

    @POST("user/unBindWeixin")
    Observable<BaseResultEntity<Object>> unBindWeixin();

    /**
     * Binding sends a "code" value and unbinding sends nothing. Both return an Object payload.
     */
    @POST("user/bindWeixin")
    Observable<BaseResultEntity<Object>> bindWechatSuccess(@Query("code") String code);

}
