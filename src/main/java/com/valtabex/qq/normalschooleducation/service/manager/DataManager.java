/*
 * Sends every server request for the app's screens through one object. Each public method calls
 * the matching RetrofitService method and returns its Observable of BaseResultEntity, and the
 * caller handles subscription, threading and errors. Most methods pass their arguments through
 * unchanged. Several instead serialize a map or list with Gson into a JSON RequestBody and log
 * that JSON first. The three login methods share static state in ConstantInfo: each fills
 * ConstantInfo.key when it is empty, stamps ConstantInfo.currentTime, saves that time through
 * SPUtils and sends both values. getExamSubject reads ConstantInfo.targetId, so that field must be
 * set before it is called.
 */
package com.valtabex.qq.normalschooleducation.service.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.valtabex.qq.normalschooleducation.base.BaseResultEntity;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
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
import com.valtabex.qq.normalschooleducation.service.model.MallOrderCommitEntity;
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
import com.valtabex.qq.normalschooleducation.utils.EquipmentInfoTools;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Query;

/*
 * 请求管理类
 */
public class DataManager {

    /**
     * The one service handle for the class. It is assigned once in the constructor and every
     * request method below calls through it. None of those methods checks it for null, so the
     * constructor must complete before any request is made.
     */
    private RetrofitService mRetrofitService;

    /**
     * 获取ApiService
     * @param context 上下文
     */
    public DataManager(Context context){
        // The context is used only to reach RetrofitHelper and is not kept as a field. No request
        // is sent here; the constructor only fetches the service handle.
        mRetrofitService = RetrofitHelper.getInstance(context).getService();
    }
    /**
     * 获取首页配置
     */
    public Observable<BaseResultEntity<AppConfigInfoEntity>> getAppConfig(){
        // Takes no arguments. The whole app configuration comes back as one AppConfigInfoEntity
        // inside the shared BaseResultEntity envelope.
        return mRetrofitService.getMyAppConfigInfo();
    }
    /**
     * 获取广告页图片
     * @param type 广告编号（0首页1我得1文章，-1不是首页不是我的，不传空）
     * @return
     */
    public Observable<BaseResultEntity<AdvertiseEntity>> getAdvertisePic(int type) {
        // The advert type is passed through as a plain int with no range check. Any value the
        // caller supplies, including -1, reaches the service unchanged.
        return mRetrofitService.getAdvertisePic(type);
    }

    /**
     * 首页获取章节
     * @param examSubject 学习科目ID
     * @return
     */
    public Observable<BaseResultEntity<List<FirstChapterListEntity>>> getFirstChapterList(String examSubject) {
        // The subject id is a String here, while most other subject parameters in this class are
        // int. Callers holding an int must convert it before calling.
        return mRetrofitService.getFirstChapterList(examSubject);
    }

    /**
     * 首页搜索查出题目
     * @param subjectId 学习科目ID
     * @param searchWord 搜索关键字
     * @return
     */
    public Observable<BaseResultEntity<FirstSearchQuestionEntity>> getFirstSearchQuestion(String searchWord,int subjectId) {
        // The argument order is searchWord then subjectId, and the service call keeps that order.
        // Because one is a String and the other an int, swapping them would not compile.
        return mRetrofitService.getFirstSearchQuestion(searchWord,subjectId);
    }

    /**
     * 扫码查找题目
     * @param examSubject
     * @param barCode
     * @return
     */
    public Observable<BaseResultEntity<FirstSearchQuestionEntity>> getScanSearchQuestion(String barCode,int examSubject) {
        // The scanned code comes first and the subject second, in both this method and the service
        // call.
        return mRetrofitService.getScanSearchQuestion(barCode,examSubject);
    }
    /**
     * 所有科目扫码查找题目
     * @param barCode
     * @return
     */
    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getScanAllSearchQuestion(String barCode) {
        // Unlike getScanSearchQuestion, no subject filter is sent. The result is a plain list of
        // ExamQuestionEntity rather than a FirstSearchQuestionEntity wrapper.
        return mRetrofitService.getScanAllSearchQuestion(barCode);
    }

    /**
     * 获取每日一练随机数
     * @param subjectId 科目id
     * @return
     */
    public Observable<BaseResultEntity<DayPracticeRecordEntity>> getRandomRecord(String subjectId) {
        // Takes a String subject id, while the answer-card and practice calls further down take
        // int subject ids.
        return mRetrofitService.getRandomRecord(subjectId);
    }
    /**
     * 热门搜索
     * @return
     */
    public Observable<BaseResultEntity<List<HotWordEntity>>> getHotSearchWords() {
        // No search context is sent. The same hot-word list is requested every time this is
        // called.
        return mRetrofitService.getHotSearchWords();
    }
    /**
     * 获取省级别的数据
     *
     * @return
     */
    public Observable<BaseResultEntity<List<ProvinceEntity>>> getProvinceData() {
        // Provinces come back as ProvinceEntity items. getCityData below reuses the same type for
        // the next level down.
        return mRetrofitService.getProvinceData();
    }
    /**
     * 获取省的map
     * @return
     */
    public Observable<BaseResultEntity<List<SecondProvinceEntity>>> getProvinceMap() {
        // Returns SecondProvinceEntity items. That is a different shape from getProvinceData, even
        // though both requests cover province-level data.
        return mRetrofitService.getProvinceMap();
    }

    /**
     * 获取市级别的数据
     *
     * @return
     */
    public Observable<BaseResultEntity<List<ProvinceEntity>>> getCityData(int areaId) {
        // areaId selects the parent area. Cities are returned as ProvinceEntity, so province and
        // city lists can be read with the same handling.
        return mRetrofitService.getCityData(areaId);
    }

    /**
     * 通过手机 密码 注册
     *
     * @return
     */
    public Observable<BaseResultEntity<RegisterEntity>> userPhonePasswordRegister(String phoneCode, String phone, String password, String userName, String machineModel, String registerTime, String invitedCode) {
        // 仅用于日志输出，不记录验证码和密码
        Map map = new HashMap<>();
        // The map only feeds the log line below. phoneCode and password never enter it. Its keys
        // are labels for the log only, because the service call takes positional arguments and not
        // this map.
        map.put("mobile", phone);
        map.put("model", userName);
        map.put("imei", machineModel);
        map.put("time", registerTime);
        map.put("type", invitedCode);
        // Gson writes the map as one JSON object. HashMap gives no fixed key order, so the logged
        // order can differ between runs.
        String json = new Gson().toJson(map);
        Log.i("json",json);
        // The request uses the original seven arguments in their declared order, not the map.
        // Editing the map changes only what is logged.
        return mRetrofitService.userPhonePasswordRegister(phoneCode, phone, password, userName, machineModel, registerTime, invitedCode);
    }

    /**
     * 判断该手机号码在服务器是否有注册过
     *
     * @return
     */
    public Observable<BaseResultEntity<Object>> judgePhoneExist(String phone) {
        // The payload type is Object, so no typed answer is declared. Callers learn whether the
        // phone exists from the envelope itself.
        return mRetrofitService.judgePhoneExist(phone);
    }

    /**
     * 请求验证码
     *
     * @param phone
     * @param type
     * @return
     */
    public Observable<BaseResultEntity<Object>> sendVerificationCode(String phone, int type) {
        // type is forwarded untouched. This class does not restrict which values are valid.
        return mRetrofitService.sendVerificationCode(phone, type);
    }

    /**
     * 密码登录
     *
     * @param mobile
     * @param password
     * @return
     */
    public Observable<BaseResultEntity<LoginEntity>> usePasswordLogin(String mobile, String password) {
        //判断key是否有值
        if (TextUtils.isEmpty(ConstantInfo.key)) {
            // This runs only when the static key is null or empty, because TextUtils.isEmpty
            // covers both cases. readKey is tried again on every login call until a key is held.
            try {
                //读取保存的key
                ConstantInfo.key = EquipmentInfoTools.readKey();
            } catch (IOException e) {
                // A failed read is only printed to the stack trace. The key keeps the value it had
                // and the login request still goes out.
                e.printStackTrace();
            }
        }
        // A fresh millisecond timestamp is taken on every password login. It is written both to
        // the static ConstantInfo.currentTime and through SPUtils under "currentTime", so either
        // place holds the time sent with this request.
        ConstantInfo.currentTime = String.valueOf(System.currentTimeMillis());
        SPUtils.put("currentTime", ConstantInfo.currentTime);
        // When the key is still null after the read, a random decimal string is drawn from 0 to
        // 852631 inclusive, for example "40517". It stays in ConstantInfo.key for the rest of the
        // process, so later logins skip both the read and the draw and reuse it.
        if (ConstantInfo.key == null) {
            Random r = new Random();
            ConstantInfo.key = String.valueOf(r.nextInt(852632));
        }
        // Logs the key and the device model joined by a hyphen, so the pair sent below can be
        // matched in the log.
        Log.i("model",ConstantInfo.key+"-"+EquipmentInfoTools.getSystemModel());
        // The service receives mobile, password, key, model, time and the literal "android", in
        // that order. codeLogin and threePartLoginApp send model before key, so the three service
        // methods do not share one order.
        return mRetrofitService.usePasswordLogin(mobile, password, ConstantInfo.key, EquipmentInfoTools.getSystemModel(), ConstantInfo.currentTime, "android");
    }

    /**
     * 修改密码
     *
     * @param oldPassword
     * @param newPassword
     * @param resetPassword
     * @return
     */
    public Observable<BaseResultEntity<Object>> updatePassword(String oldPassword, String newPassword, String resetPassword) {
        return mRetrofitService.updatePassword(oldPassword, newPassword, resetPassword);
    }

    /**
     * 验证码登录
     *
     * @param mobile
     * @param code
     * @return
     */
    public Observable<BaseResultEntity<LoginEntity>> codeLogin(String mobile, String code) {
        // Repeats the key preparation of usePasswordLogin. Because all three login methods share
        // ConstantInfo.key, whichever runs first in a process sets the key the others reuse.
        if (TextUtils.isEmpty(ConstantInfo.key)) {
            try {
                //读取保存的key
                ConstantInfo.key = EquipmentInfoTools.readKey();
            } catch (IOException e) {

                // As in the password login, a read error only prints the stack trace and does not
                // stop the request.
                e.printStackTrace();
            }
        }
        // Each verification-code login overwrites any timestamp an earlier login stored, both in
        // memory and through SPUtils.
        ConstantInfo.currentTime = String.valueOf(System.currentTimeMillis());
        SPUtils.put("currentTime", ConstantInfo.currentTime);
        if (ConstantInfo.key == null) {
            Random r = new Random();
            ConstantInfo.key = String.valueOf(r.nextInt(852632));
        }
        // The code goes first and the mobile second, the reverse of this method's own parameters,
        // and the model comes before the key. All of these are Strings, so a reordering here would
        // compile and silently send the wrong fields.
        return mRetrofitService.codeLogin(code, mobile, EquipmentInfoTools.getSystemModel(), ConstantInfo.key, ConstantInfo.currentTime, "android");
    }

    /**
     * 三方登录
     *
     * @param openId
     * @return
     */
    public Observable<BaseResultEntity<ThreeLoginEntity>> threePartLoginApp(String openId) {
        // Third-party login runs the same key preparation, so it works even when it is the first
        // login of the process.
        if (TextUtils.isEmpty(ConstantInfo.key)) {
            try {
                //读取保存的key
                ConstantInfo.key = EquipmentInfoTools.readKey();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
        ConstantInfo.currentTime = String.valueOf(System.currentTimeMillis());
        SPUtils.put("currentTime", ConstantInfo.currentTime);
        if (ConstantInfo.key == null) {
            Random r = new Random();
            ConstantInfo.key = String.valueOf(r.nextInt(852632));
        }
        // Logs the key and model in the same hyphenated form as the password login.
        Log.i("model",ConstantInfo.key+"-"+EquipmentInfoTools.getSystemModel());
        // Only openId identifies the user. Model, key, time and "android" follow in the same order
        // as codeLogin.
        return mRetrofitService.threePartLoginApp(openId,  EquipmentInfoTools.getSystemModel(), ConstantInfo.key, ConstantInfo.currentTime, "android");
    }

    /**
     * 绑定三方手机号
     *
     * @param openId
     * @param mobile
     * @return
     */
    public Observable<BaseResultEntity<ThreeLoginEntity>> threePartBindPhone(String openId, String mobile) {
        // Unlike the three login calls, no key or timestamp is prepared. Only openId and mobile
        // are sent.
        return mRetrofitService.threePartBindPhone(openId, mobile);
    }

    /**
     * 历年考试科目列表查询真题
     *
     * @param examSubject
     * @param keyword
     * @param city
     * @param year
     * @param page
     * @return
     */
    public Observable<BaseResultEntity<RealTiEntity>> getRealTiListData(int examSubject, String keyword, String city, String year, int page,String subjectId) {
        // Logs the city and keyword before sending. All six values then go through in declared
        // order: examSubject is an int and subjectId a String.
        Log.i("参数省市区",city+"  "+keyword);
        return mRetrofitService.getRealTiListData(examSubject, keyword, city, year, page,subjectId);
    }

    /**
     * 历年真题获取年份下来列表
     *
     * @return
     */
    public Observable<BaseResultEntity<List<YearTiEntity>>> getYearList() {
        // No filter is sent. The year list is requested for the real-exam filter as a whole.
        return mRetrofitService.getYearList();
    }

    /**
     * 获取试卷页面的数据
     *
     * @param examPaperId
     * @return
     */
    public Observable<BaseResultEntity<ShiJuanPageEntity>> getExamPageData(int examPaperId) {
        // Fetches the page-level data for one paper. getExamPagerQuestions below fetches that
        // paper's questions with the same id.
        return mRetrofitService.getExamPageData(examPaperId);
    }

    /**
     * 获取考试的试题列表
     *
     * @param examPaperId
     * @return
     */
    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getExamPagerQuestions(int examPaperId) {
        // Returns the full question list for the paper id, with no source or index narrowing.
        return mRetrofitService.getExamPagerQuestions(examPaperId);
    }

    /**
     * 获取试题中——答题卡答错题目的解析
     *
     * @param examPaperId
     * @return
     */
    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getExamWrongQuestionAnalysis(int examPaperId, int source) {
        // source is sent with examPaperId and selects which record the wrong answers come from. It
        // is forwarded as is.
        return mRetrofitService.getExamWrongQuestionAnalysis(examPaperId, source);
    }

    /**
     * 答题卡全部的解析
     *
     * @param examPaperId
     * @return
     */
    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getAllExamPaperQuestionAnalysis(int examPaperId) {
        // Unlike getExamWrongQuestionAnalysis, no source is sent, and the analysis covers every
        // question on the card.
        return mRetrofitService.getAllExamPaperQuestionAnalysis(examPaperId);
    }

    /**
     * 获取答题卡单个题目解析
     *
     * @param examPaperId
     * @param source
     * @param index
     * @return
     */
    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getSingleExamPaperQuestionAnalysis(@Query("examPaperId") int examPaperId, @Query("source") int source, @Query("index") int index) {
        // index picks one question on the answer card. It is forwarded unchanged with examPaperId
        // and source, and the result is still typed as a list.
        return mRetrofitService.getSingleExamPaperQuestionAnalysis(examPaperId, source, index);
    }

    /**
     * 上传真题的图片
     *
     * @param file
     * @return
     */
    public Observable<BaseResultEntity<String>> updateImages(List<MultipartBody.Part> file) {
        // All parts go in one multipart request. The result carries a single String rather than
        // one value per part.
        return mRetrofitService.updateImages(file);
    }

    /**
     * 上传真题
     *
     * @param title
     * @param pics
     * @return
     */
    public Observable<BaseResultEntity<Object>> uploadRealTi(String title, String pics) {
        // This two-argument overload is separate from the five-argument uploadRealTi further down.
        // Java picks between them by argument count and types.
        return mRetrofitService.uploadRealTi(title, pics);
    }

    /**
     * 确认答案
     *
     * @param examPaperId
     * @param questionId
     * @param source
     * @param index
     * @param answer
     * @return
     */
    public Observable<BaseResultEntity<RightOrWrongNumEntity>> confirmAnswer(int examPaperId, int questionId, int source, int index, String answer) {
        // The five values identify one answer on one paper. The reply is a RightOrWrongNumEntity
        // rather than an empty envelope, so counts come back with each confirmation.
        return mRetrofitService.confirmAnswer(examPaperId, questionId, source, index, answer);
    }

    /**
     * 题目下方的评论
     *
     * @param questionId
     * @return
     */
    public Observable<BaseResultEntity<List<CommentEntity>>> getQuestionCommentData(int questionId) {
        // Only the question id is sent. The whole comment list for that question comes back in one
        // response, with no paging argument.
        return mRetrofitService.getQuestionCommentData(questionId);
    }

    /**
     * 根据章节id 查找该章节的课程
     *
     * @param chapterId
     * @return
     */
    public Observable<BaseResultEntity<List<VideoTeachEntity>>> getVideoTeachData(int chapterId) {
        // Returns the lessons for one chapter as VideoTeachEntity items.
        return mRetrofitService.getVideoTeachData(chapterId);
    }

    /**
     * 购买视频数据
     *
     * @param vipEquity
     * @param lessonId
     * @return
     */
    public Observable<BaseResultEntity<Object>> buyVideoData(int vipEquity, int lessonId) {
        // vipEquity comes before lessonId in both this method and the service call. Both are int,
        // so only convention keeps their order.
        return mRetrofitService.buyVideoData(vipEquity, lessonId);
    }

    /**
     * 发表评论
     *
     * @param questionId
     * @param content
     * @param type
     * @return
     */
    public Observable<BaseResultEntity<Object>> commentSomeQuestion(int questionId, String content, int type) {
        // questionId, content and type go through in order. type is an int and is not checked
        // here.
        return mRetrofitService.commentSomeQuestion(questionId, content, type);
    }

    /**
     * 回复对当前题的评论进行回复
     *
     * @param questionId
     * @param id
     * @param replycontent
     * @param type
     * @return
     */
    public Observable<BaseResultEntity<Object>> commentReply(int questionId, int id, String replycontent, int type) {
        // id names the comment being answered and questionId the question it belongs to. The four
        // values keep the same order in the service call.
        return mRetrofitService.commentReply(questionId, id, replycontent, type);
    }

    /**
     * 写笔记
     *
     * @param content
     * @param questionId
     * @param fileId
     * @param type
     * @param source
     * @return
     */
    public Observable<BaseResultEntity<Object>> writeNote(String content, int questionId, String fileId, int type, int source) {
        // fileId is a String while questionId is an int. All five values go through in order
        // without checks.
        return mRetrofitService.writeNote(content, questionId, fileId, type, source);
    }

    /**
     * 提交问题纠错
     *
     * @param examDetailId
     * @param cause
     * @param comment
     * @param files
     * @return
     */
    public Observable<BaseResultEntity<Object>> commitQuestionWrong(int examDetailId, String cause, String comment, String files) {
        // files is one String, not a list. Callers must join any file references into it before
        // calling.
        return mRetrofitService.commitQuestionWrong(examDetailId, cause, comment, files);
    }

    /**
     * 收藏试题
     *
     * @param id
     * @return
     */
    public Observable<BaseResultEntity<Object>> collectQuestion(int id) {
        // collectQuestion and cancelCollectQuestion mirror each other: the same id goes to one
        // service method to add and to another to remove. No local state records which one was
        // last called.
        return mRetrofitService.collectQuestion(id);
    }

    /**
     * 取消收藏试题
     *
     * @param id
     * @return
     */
    public Observable<BaseResultEntity<Object>> cancelCollectQuestion(int id) {
        // Sends the same id as collectQuestion, to the removing service method.
        return mRetrofitService.cancelCollectQuestion(id);
    }

    /**
     * 提交试卷
     *
     * @param examPaperId 试卷id
     * @param source      source 1是正常的选择题提交，2是判断分析请求接口
     * @return
     */
    public Observable<BaseResultEntity<CommitExamPaperEntity>> commitExamPaper(int examPaperId, int source) {
        // Unlike most methods here, the arguments travel as a JSON body. For example,
        // commitExamPaper(12, 1) produces {"examId":12,"source":1}, though HashMap may emit the
        // two keys in either order.
        Map map = new HashMap<String, Object>();
        map.put("examId", examPaperId);
        map.put("source", source);
        String json = new Gson().toJson(map);
        // The exact JSON sent is logged before the body is built.
        Log.i("json",json);
        // OkHttp encodes the string with the charset named in the media type, here UTF-8, and
        // labels the request as application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        return mRetrofitService.commitExamPaper(body);
    }

    /**
     * 获取试卷的排名
     * @param examId
     * @return
     */
    public Observable<BaseResultEntity<ExamRankEntity>> ExamPaperRanking( int examId) {
        // The capitalised method name matches the service method it calls. Only the paper id is
        // sent.
        return mRetrofitService.ExamPaperRanking(examId);
    }


    /**
     * 获取答题卡的数据
     *
     * @param examId
     * @param source 1模考,2历年真题，3我的题目, 4公式专题, 5每日一练, 6错题本, 7收藏本
     * @return
     */
    public Observable<BaseResultEntity<AnswerCardEntity>> getExamAnswerCardData(int examId, int source) {
        // source is passed as a raw int. Nothing here checks it against the seven values listed
        // above.
        return mRetrofitService.getExamAnswerCardData(examId, source);
    }

    /**
     * 巩固训练
     * @param chapterId        章节id
     * @param type
     * @return
     */
    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getChapterQuestionData(int chapterId, boolean type) {
        // type is a boolean here, while similar flags elsewhere in the class are ints. It is
        // passed straight through with chapterId.
        return mRetrofitService.getChapterQuestionData(chapterId, type);
    }
    /**
     * 获取练习记录
     * @param chapterId
     */
    public Observable<BaseResultEntity<ChapterDoRecordEntity>> getChapterRecord(int chapterId, boolean type) {
        // Takes the same chapterId and boolean pair as getChapterQuestionData, so a caller can ask
        // for the record with the same flags it used for the questions.
        return mRetrofitService.getChapterRecord(chapterId,type);
    }
    /**
     * 判断是否记录APP使用时间
     * @param subjectId 大主观 0APP使用巩固提升章节练习1
     * @return
     */
    public Observable<BaseResultEntity<Boolean>> getChapterRecordAppObjective(int subjectId) {
        // The reply is a Boolean payload, not an untyped envelope.
        return mRetrofitService.getChapterRecordAppObjective(subjectId);
    }

    /**
     * 巩固训练答题卡
     *
     * @param isCompleted
     * @param chapterId        章节id
     * @return
     */
    public Observable<BaseResultEntity<AnswerCardEntity>> getChapterAnswerCardData( int chapterId,int isCompleted,boolean referApp) {
        // The service receives chapterId, isCompleted and referApp in the same order as this
        // method. isCompleted is an int and referApp a boolean.
        return mRetrofitService.getChapterAnswerCardData( chapterId,isCompleted,referApp);
    }

    /**
     * 调用我的错题答题卡的接口，拿到相应的数据
     *
     * @param subjectId 科目id
     * @return
     */
    public Observable<BaseResultEntity<AnswerCardEntity>> getWrongQuestionAnswerCardData(int subjectId) {
        // The wrong-question, collection and random-practice cards each take one int subject id
        // and return AnswerCardEntity. One card screen can therefore read any of them.
        return mRetrofitService.getWrongQuestionAnswerCardData(subjectId);
    }

    /**
     * 调用我的收藏的答题卡的接口，拿到相应的数据
     *
     * @param subjectId 科目id
     * @return
     */
    public Observable<BaseResultEntity<AnswerCardEntity>> getCollectionQuestionAnswerCardData(int subjectId) {
        // Same shape as the wrong-question card above, through a different service method.
        return mRetrofitService.getCollectionQuestionAnswerCardData(subjectId);
    }

    /**
     * 根据科目id调取题目的id，拿到题目id列表
     *
     * @param subjectId
     * @return
     */
    public Observable<BaseResultEntity<AnswerCardEntity>> getRandomPracticeQuestionCard(int subjectId) {
        // Returns the card of question ids for random practice. The ids are later sent back as a
        // single String to getRandomPracticeData.
        return mRetrofitService.getRandomPracticeQuestionCard(subjectId);
    }

    /**
     * 公式专题-每日一练
     * 调用此方法，根据id拿到题目的信息
     *
     * @param questionIds
     * @return
     */
    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getRandomPracticeData(String subjectId, String questionIds) {
        // Both values are Strings. questionIds is a single String, so the caller joins the ids
        // before calling.
        return mRetrofitService.getRandomPracticeData(subjectId, questionIds);
    }

    /**
     * 错题本-选题练习
     *
     * @param qIds 当前需要的题目ids，用逗号分开
     * @return
     */
    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getSelectWrongData(String qIds) {
        // The ids string is forwarded exactly as given. Nothing here splits it or checks it.
        return mRetrofitService.getSelectWrongData(qIds);
    }

    /**
     * 错题本-错题练习/材料题干
     *
     * @param subjectId 当前科目的id
     * @return
     */
    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getMyWrongQuestionData(int subjectId) {
        // Sends only the int subject id and returns the question list for it.
        return mRetrofitService.getMyWrongQuestionData(subjectId);
    }

    /**
     * 我的收藏-选题练习/材料题干
     *
     * @param subjectId 当前科目的id
     * @return
     */
    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getMyCollectQuestionData(int subjectId) {
        // Same request shape as getMyWrongQuestionData, through the collection service method.
        return mRetrofitService.getMyCollectQuestionData(subjectId);
    }

    /**
     * 保存答题的状态
     * @param examPaperId
     * @param status  1提交保存，2提交确认
     */
    public Observable<BaseResultEntity<Object>> saveExamRecordStatus(int examPaperId,int status) {
        // status is forwarded untouched. This class does not distinguish saving from confirming.
        return mRetrofitService.saveExamRecordStatus(examPaperId,status);
    }

    /**
     * 查询当前试卷是否已保存
     * @param examPaperId
     * @return 有值且大于0，则有保存；
     */
    public Observable<BaseResultEntity<Integer>> getUserExamPaperRecord(int examPaperId) {
          // Under the contract stated above, only a positive Integer means a saved record. Callers
          // should treat a missing value and zero alike.
          return mRetrofitService.getUserExamPaperRecord(examPaperId);
    }

    /**
     * 获取题目数量，给自己出题
     * @return  "0"
     */
    public Observable<BaseResultEntity<Integer>> getWrongEasyRecord() {
        // No subject is sent. The count comes back as an Integer payload.
        return mRetrofitService.getWrongEasyRecord();
    }

    /**
     * 获取自己出题的答题卡
     * @return
     */
    public Observable<BaseResultEntity<AnswerCardEntity>> getEasyWrongQuestionCard(int subjectId) {
        // Returns the card for the chosen subject in the same AnswerCardEntity shape as the other
        // cards.
        return mRetrofitService.getEasyWrongQuestionCard(subjectId);
    }

    /**
     * 答题卡第一次显示
     * @param subjectId 科目ID
     * @return
     */
    public Observable<BaseResultEntity<RightOrWrongNumEntity>> getAnswerCardFirstShow(int subjectId,int source) {
        // source is sent alongside the subject id, so the same call serves the first display of
        // different card types.
        return mRetrofitService.getAnswerCardFirstShow(subjectId,source);
    }

    /**
     * 获取套餐列表
     * @return
     */
    public Observable<BaseResultEntity<ComboEntity>> getComboDataList() {
        // No argument is sent. The combo list comes back wrapped in one ComboEntity.
        return mRetrofitService.getComboDataList();
    }
    /**
     * 获取可以使用的优惠券列表
     * @return
     */
    public Observable<BaseResultEntity<List<PayDiscountEntity>>> getPayDiscountList() {
        // No argument is sent, so the coupon list does not depend on a chosen product.
        return mRetrofitService.getPayDiscountList();
    }



    /**
     * 套餐生成订单
     * @param payType
     * @param productsId
     * @return
     */
    public Observable<BaseResultEntity<PayParamEntity>> getAppPayParams(int payType, int productsId) {
        // payType and productsId pass through as ints in that order. The PayParamEntity result is
        // what the payment step consumes.
        return mRetrofitService.getAppPayParams(payType,productsId);
    }

    /**
     * 记录章节练习
     * @param id
     * @param source 1章节练习 2知识体系练习    1历年真题
     * @return
     */
    public Observable<BaseResultEntity<Object>> recordChapterPracticeOrAgain(int id, int source) {
        // The same id and source pair is sent whether this records a first run or a repeat. source
        // is not checked here.
        return mRetrofitService.recordChapterPracticeOrAgain(id,source);
    }

    /**
     * 记录每日一练的已做题目
     * @param questionId 每日一练已做id  自己出题接口使用  自己出题接口使用
     * @param source   1是每日一练 2是自己出题（易错题）
     * @return
     */
    public Observable<BaseResultEntity<Object>> addRandomRecord(String questionId, int source) {
        // questionId is a String here, unlike most question ids in this class. source selects
        // which record it is added to.
        return mRetrofitService.addRandomRecord(questionId,source);
    }

    /**
     * 易错题退出保存记录
     * @param questionId 易错题记录参数
     */
    public Observable<BaseResultEntity<Object>> easyWrongExitRecord(int questionId) {
        // Only one int is sent. No source accompanies it, unlike addRandomRecord.
        return mRetrofitService.easyWrongExitRecord(questionId);
    }

    /**
     * 删除我对于此题的评论
     * @param id
     * @return
     */
    public Observable<BaseResultEntity<Object>> deleteQuestionMyComment(int id) {
        // Deletes by comment id alone.
        return mRetrofitService.deleteQuestionMyComment(id);
    }

    /**
     * 删除我自己纠错的题
     * @param id
     * @return
     */
    public Observable<BaseResultEntity<Object>> deleteMyCorrectingQuestion(int id) {
        // Deletes the correction by its id alone.
        return mRetrofitService.deleteMyCorrectingQuestion(id);
    }

    /**
     * 点赞对评论的点赞
     * @param id
     * @return
     */
    public Observable<BaseResultEntity<Object>> thumbQuestionComment(int id,int thumbState) {
        // thumbState is sent with the comment id, so different like states are set through this
        // one call by the value passed.
        return mRetrofitService.thumbQuestionComment(id,thumbState);
    }

    /**
     * 判断当前题目是否被收藏
     * @param questionId
     * @return
     */
    public Observable<BaseResultEntity<Boolean>> getIsFavorite(int questionId) {
        // The reply is a Boolean payload for one question id.
        return mRetrofitService.getIsFavorite(questionId);
    }

    /**
     * 个人信息
     * @return
     */
    public Observable<BaseResultEntity<PersonalInfoEntity>> getMyInfoDetail() {
        // Takes no argument. The server resolves which user's details to return.
        return mRetrofitService.getMyInfoDetail();
    }

    /**
     * 解绑微信
     * @return
     */
    public Observable<BaseResultEntity<Object>> unBindWeixin() {
        // No argument is sent. Unbinding is decided from the request alone.
        return mRetrofitService.unBindWeixin();
    }

    /**
     * 修改用户昵称，性别，出生年月日，头像
     * @param nickName  修改的昵称 没有传空
     * @param sex 修改的性别 没有传空
     * @param birthday 修改的birthday 没有传空
     * @param pictureUrl 修改的用户头像 没有传空
     * @return
     */
    public Observable<BaseResultEntity<Object>> updateUserInfo(String nickName, String sex, String birthday, String pictureUrl) {
        // All four fields are Strings and are always sent together in this order. A field the
        // caller is not changing still has to be supplied as the empty value described above.
        return mRetrofitService.updateUserInfo(nickName,sex,birthday,pictureUrl);
    }

    /**
     * 上传单图片到服务器
     * @param single
     * @return
     */
    public Observable<BaseResultEntity<String>> updateSinglePic(MultipartBody.Part single) {
        // This public method is named update, but the service method it calls is uploadSinglePic.
        // One part goes up in one request and a String comes back.
        return mRetrofitService.uploadSinglePic(single);
    }

    /**
     * 验证手机号
     * @param mobile
     * @param num
     * @return
     */
    public Observable<BaseResultEntity<Object>> verifyPhoneNumber(String mobile, String num) {
        // Verification and changing the bound phone both take mobile and num. This class does not
        // enforce that verifyPhoneNumber runs first.
        return mRetrofitService.verifyPhoneNumber(mobile,num);
    }

    /**
     * 修改已绑定的手机号
     * @param mobile
     * @param num
     * @return
     */
    public Observable<BaseResultEntity<Object>> changeBindPhoneNumber(String mobile, String num) {
        // Sends the same two Strings as verifyPhoneNumber, to the change service method.
        return mRetrofitService.changeBindPhoneNumber(mobile,num);
    }

    /**
     * 获取我的帮助消息列表
     * @param num
     * @return
     */
    public Observable<BaseResultEntity<MessageEntity>> getMyMessageList(int num) {
        // num is forwarded as is, and the result is one MessageEntity wrapper.
        return mRetrofitService.getMyMessageList(num);
    }

    /**
     * 获取错题本数量
     * @return
     */
    public Observable<BaseResultEntity<List<WrongQuestionEntity>>> getMyWrongQuestionNum() {
        // Both counts come back as lists of WrongQuestionEntity, so the wrong-question and
        // collection screens read the same shape.
        return mRetrofitService.getMyWrongQuestionNum();
    }

    /**
     * 我的收藏的数量
     * @return
     */
    public Observable<BaseResultEntity<List<WrongQuestionEntity>>> getMyCollectQuestionNum() {
        // Same result type as getMyWrongQuestionNum, through the collection service method.
        return mRetrofitService.getMyCollectQuestionNum();
    }

    /**
     * 获取我的排行数据
     * @param subjectId
     * @return
     */
    public Observable<BaseResultEntity<MyRankEntity>> getMyRankData(int subjectId) {
        // Takes the subject id and returns MyRankEntity. getMyExamRankData below returns the same
        // type.
        return mRetrofitService.getMyRankData(subjectId);
    }
    /**
     * 获取章节排名数据
     * @param subjectId
     * @return
     */
    public Observable<BaseResultEntity<MyRankEntity>> getMyExamRankData(int subjectId) {
        // Same argument and result type as getMyRankData, through a different service method.
        return mRetrofitService.getMyExamRankData(subjectId);
    }

    /**
     * 获取学习历史数据
     * @return
     */
    public Observable<BaseResultEntity<DoExamRecordEntity>> getDoExamRecordData() {
        // This variant sends no subject. getNewDoExamRecordData further down takes a subject id
        // and returns the same entity type.
        return mRetrofitService.getDoExamRecordData();
    }

    /**
     * 获取帮助中心的列表数据
     * @return
     */
    public Observable<BaseResultEntity<HelpCenterEntity>> getHelpCenterListData() {
        return mRetrofitService.getHelpCenterListData();
    }

    /**
     * 获取我的下载试卷
     * @return
     */
    public Observable<BaseResultEntity<List<DownloadPaperEntity>>> getDownloadPaperData() {
        // Fetches the whole downloaded-paper list, with no paging argument.
        return mRetrofitService.getDownloadPaperData();
    }

    /***
     * 我的下载试卷
     * @param examPaperId
     * @return
     */
    public Observable<BaseResultEntity<Object>> getDownloadPaper(int examPaperId) {
        // Unlike the list call above, this sends one examPaperId and gets an untyped envelope
        // back.
        return mRetrofitService.getDownloadPaper(examPaperId);
    }

    /**
     * 绑定更改代理
     * @param code
     * @return
     */
    public Observable<BaseResultEntity<Object>> changeOrBindAgent(String code) {
        // One code both binds and changes the agent. Which of the two happens is left to the
        // server.
        return mRetrofitService.changeOrBindAgent(code);
    }

    /**
     * 获取我的钱包数据
     * @return
     */
    public Observable<BaseResultEntity<MyWalletEntity>> getMyWalletData() {
        // No argument is sent and the wallet comes back as one MyWalletEntity.
        return mRetrofitService.getMyWalletData();
    }

    /**
     * 获取未充值的推广列表
     * @return
     */
    public Observable<BaseResultEntity<List<PromotionListEntity>>> getNoVipSpreadList() {
        return mRetrofitService.getNoVipSpreadList();
    }

    /**
     * 获取已充值的人的推广列表
     * @return
     */
    public Observable<BaseResultEntity<List<PromotionListEntity>>> getHaveVipSpreadList() {
        // Has the same result type as getNoVipSpreadList, so both promotion lists can share one
        // adapter.
        return mRetrofitService.getHaveVipSpreadList();
    }

    /**
     * 收益明细列表
     * @param num
     * @param type
     * @return
     */
    public Observable<BaseResultEntity<IncomeDetailEntity>> getIncomeDetailData(int num, int type) {
        // num and type go through in that order, as ints.
        return mRetrofitService.getIncomeDetailData(num,type);
    }

    /**
     * 意见反馈
     * @param content
     * @param contact
     * @param images
     * @return
     */
    public Observable<BaseResultEntity<Object>> userFeedback(String content, String contact, String images) {
        // images is one String, not a list. The three Strings keep their order in the service
        // call.
        return mRetrofitService.userFeedback(content,contact,images);
    }

    /**
     * 展示模考排名，跳过功能
     * @param flag
     * @return
     */
    public Observable<BaseResultEntity<Object>> changeUserConfigJump(boolean flag) {
        // Each of the three user-config switches sends a single boolean to its own service method.
        // None of them changes local state.
        return mRetrofitService.changeUserConfigJump(flag);
    }

    /**
     * 是否展示倒计时功能
     * @param flag
     * @return
     */
    public Observable<BaseResultEntity<Object>> changeUserConfigJoin(boolean flag) {
        // Same single-boolean shape as changeUserConfigJump.
        return mRetrofitService.changeUserConfigJoin(flag);
    }

    /**
     * 是否展示排除功能
     * @param flag
     * @return
     */
    public Observable<BaseResultEntity<Object>> changeUserConfigRemove(boolean flag) {
        // Same single-boolean shape as the two switches above.
        return mRetrofitService.changeUserConfigRemove(flag);
    }

    /**
     * 获取我的装备
     * @return
     */
    public Observable<BaseResultEntity<List<MyEquipmentEntity>>> getMyEquipmentNum() {
        // The equipment list comes back as MyEquipmentEntity items, with no filter sent.
        return mRetrofitService.getMyEquipmentNum();
    }
    /**
     * 获取全部推广图片
     * @return
     */
    public Observable<BaseResultEntity<SpreadDataEntity>> getMyAllPromotionPic() {
        return mRetrofitService.getMyAllPromotionPic();
    }

    /**
     * 获取代理的信息
     * @param code
     * @return
     */
    public Observable<BaseResultEntity<AgentInfoEntity>> getAgentInfoData(String code) {
        // The code is sent as a String to look up the agent.
        return mRetrofitService.getAgentInfoData(code);
    }

    /**
     * 获取公众号二维码
     * @return
     */
    public Observable<BaseResultEntity<OfficialWXEntity>> getOfficialWXCodeData() {
        // The QR code request and the name-and-picture request below both return OfficialWXEntity,
        // through two different service methods.
        return mRetrofitService.getOfficialWXCodeData();
    }

    /**
     * 获取公众号名字和图片
     * @return
     */
    public Observable<BaseResultEntity<OfficialWXEntity>> getOfficialWXPicData() {
        return mRetrofitService.getOfficialWXPicData();
    }

    /**
     * 获取pp点数包的列表
     * @return
     */
    public Observable<BaseResultEntity<List<VipEntity>>> getVipListPackage() {
        // No argument is sent. Each VipEntity in the list is a package that getAppBuyVipPayParams
        // can take as vipId.
        return mRetrofitService.getVipListPackage();
    }

    /**
     * 购买pp点数包的生成订单
     * @param payType
     * @param vipId
     * @return
     */
    public Observable<BaseResultEntity<PayParamEntity>> getAppBuyVipPayParams(int payType, int vipId,int couponId) {
        // couponId is a third int after payType and vipId. getAppPayParams takes no coupon at all.
        return mRetrofitService.getAppBuyVipPayParams(payType,vipId,couponId);
    }

    /**
     * 绑定微信成功
     * @param code
     * @return
     */
    public Observable<BaseResultEntity<Object>> bindWechatSuccess(String code) {
        // The code is forwarded as a single String.
        return mRetrofitService.bindWechatSuccess(code);
    }

    /**
     * 提现
     * @param money
     * @return
     */
    public Observable<BaseResultEntity<Object>> withdrawMoney(String money) {
        // money is a String, so this class neither parses nor checks the amount.
        return mRetrofitService.withdrawMoney(money);
    }

    /**
     * 删除我的下载试卷
     * @param id 试卷id
     * @return
     */
    public Observable<BaseResultEntity<Object>> deleteDownloadPaper(int id) {
        // Deletes one downloaded paper by its int id.
        return mRetrofitService.deleteDownloadPaper(id);
    }

    /**
     * 检测App是否有更新
     * @return
     */
    public Observable<BaseResultEntity<AppUpdateEntity>> getAppUpdateInfo() {
        // No version is sent from here. Any comparison with the installed version happens in the
        // caller or on the server.
        return mRetrofitService.getAppUpdateInfo();
    }

    /**
     * 用户选择科目  获取全部的科目
     * @return
     */
    public Observable<BaseResultEntity<List<SubjectEntity>>> getAllSubjects() {
        // Returns every subject, while getUserSelectSubjects below returns only the chosen ones.
        // Both use SubjectEntity.
        return mRetrofitService.getAllSubjects();
    }

    /**
     * 获取用户已选择的科目
     * @return
     */
    public Observable<BaseResultEntity<List<SubjectEntity>>> getUserSelectSubjects() {
        return mRetrofitService.getUserSelectSubjects();
    }

    /**
     * 提交用户信息
     * @param subjectEntities
     * @return
     */
    public Observable<BaseResultEntity<Object>> addUserSubject(List subjectEntities) {
        // The raw List is serialized by Gson using each element's runtime type. Whatever objects
        // the caller puts in it become entries of a JSON array, and an empty list is sent as [].
        String json = new Gson().toJson(subjectEntities);
        Log.i("json",json);
        // Like the other JSON bodies in this class, it is sent as application/json in UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        return mRetrofitService.addUserSubject(body);
    }

    /**
     * 考证目标——定义个人信息之后
     * @return
     */
    public Observable<BaseResultEntity<List<CommonIdsEntity>>> getAllTarget() {
        // Starts the target, phase and subject chain: a target id from here feeds getStudyPhase
        // and, through ConstantInfo.targetId, getExamSubject.
        return mRetrofitService.getAllTarget();
    }

    /**
     * 根据目标id获取所有的科目
     * @param targetId
     * @return
     */
    public Observable<BaseResultEntity<List<CommonIdsEntity>>> getStudyPhase(int targetId) {
        // targetId is passed explicitly here, unlike getExamSubject which reads it from
        // ConstantInfo.
        return mRetrofitService.getStudyPhase(targetId);
    }

    /**
     * 学习阶段的参数——定义个人信息
     * @param studyPhaseId
     * @return
     */
    public Observable<BaseResultEntity<List<CommonIdsEntity>>> getExamSubject(int studyPhaseId) {
        // Only studyPhaseId comes from the caller. The target id is read from the static
        // ConstantInfo.targetId at call time, so that field must already hold the chosen target,
        // or the subjects of whatever target it holds are requested.
        return mRetrofitService.getExamSubject(ConstantInfo.targetId,studyPhaseId);
    }

    /**
     * 保存用户欢迎页选择的自己的信息
     * @param targetId
     * @param studyPhaseId
     * @param examSubjectId
     * @param nickname
     * @param birthday
     * @return
     */
    public Observable<BaseResultEntity<Object>> saveUserWelcomeInfo(int targetId, int studyPhaseId, int examSubjectId, String nickname, String birthday) {
        // All five values go in one call. Here the target id comes from the argument rather than
        // from ConstantInfo.
        return mRetrofitService.saveUserWelcomeInfo(targetId, studyPhaseId, examSubjectId, nickname, birthday);
    }
    /**
     * 获取apphome的广告图片
     */
    public Observable<BaseResultEntity<List<FirstBannerEntity>>> getFirstBanner() {
        // Returns a list of banners, with no argument.
        return mRetrofitService.getFirstBanner();
    }

    /**
     * 是否设置了科目
     * @return
     */
    public Observable<BaseResultEntity<Object>> getIsSetSubject() {
        // The payload is untyped, so callers decide from the envelope whether subjects are set.
        return mRetrofitService.getIsSetSubject();
    }

    /**
     * 根据证件id，获取证件所属的科目列表
     * @param targetId
     * @return
     */
    public Observable<BaseResultEntity<List<SpecialTiEntity>>> getMySpecialSubject(int targetId) {
        // getMySpecialSubject and getMySubjectData both take a targetId and return SpecialTiEntity
        // lists, through different service methods.
        return mRetrofitService.getMySpecialSubject(targetId);
    }

    /**
     * 首页的每日一练，问答，考题预测，训练营的参数
     * @return
     */
    public Observable<BaseResultEntity<FirstPageParamEntity>> getHomePageData() {
        // One FirstPageParamEntity carries all the home-page parameters, with no argument sent.
        return mRetrofitService.getHomePageData();
    }

    /**
     * 获取我的科目
     * @param targetId
     * @return
     */
    public Observable<BaseResultEntity<List<SpecialTiEntity>>> getMySubjectData(int targetId) {
        return mRetrofitService.getMySubjectData(targetId);
    }

    /**
     * 模考—分页查找文章
     * @param title 文章标题或描述
     * @param type 文章类型中间值
     * @param description  上架时间从时间
     * @param content   上架时间至时间
     * @param page      页数
     * @return
     */
    public Observable<BaseResultEntity<NoticeEntity>> getPageArticleNotice(String title, int type, String description, String content, int page,int pageNo) {
        // Six values go through in declared order. page and pageNo are both ints, so their
        // position is the only thing that tells them apart.
        return mRetrofitService.getPageArticleNotice(title,type,description,content,page,pageNo);
    }

    /**
     * 获取文章的分类
     *
     * @return
     */
    public Observable<BaseResultEntity<List<ArticleClassifyEntity>>> getArticleClassifyData(int examsubjectId) {
        // Sends the exam subject id and returns the category list for it.
        return mRetrofitService.getArticleClassifyData(examsubjectId);
    }

    /**
     * 获取通知的详情
     * @param noticeId
     * @return
     */
    public Observable<BaseResultEntity<NoticeDetailEntity>> getNoticeDetailData( int noticeId) {
        return mRetrofitService.getNoticeDetailData(noticeId);
    }

    /**
     * 文章阅读
     * @param articleId
     * @return
     */
    public Observable<BaseResultEntity<ArticleDetailEntity>> getArticleDetailData( int articleId) {
        return mRetrofitService.getArticleDetailData(articleId);
    }

    /**
     * 最新的资讯
     * @param page
     * @param num
     * @return
     */
    public Observable<BaseResultEntity<NewsListEntity>> getNewsListData( int page, int num) {
        // page comes before num here. pageQueryFavoritesGoods further down uses the reverse order.
        return mRetrofitService.getNewsListData(page,num);
    }

    /**
     * 点数商城的分类列表
     * @return
     */
    public Observable<BaseResultEntity<List<MallClassifyEntity>>> getMallListCategory() {
        return mRetrofitService.getMallListCategory();
    }

    /**
     * 店数商城获取商品
     * @param classifyId
     * @param pageNo
     * @param pageSize
     * @param title
     * @return
     */
    public Observable<BaseResultEntity<MallGoodsEntity>> getPageProduct(int classifyId, int pageNo, int pageSize, String title) {
        // classifyId comes first, then pageNo and pageSize, with the title filter last, in both
        // this method and the service call.
        return mRetrofitService.getPageProduct(classifyId,pageNo,pageSize,title);
    }

    /**
     * 商城商品详情
     * @param id
     * @return
     */
    public Observable<BaseResultEntity<MallGoodsDetailEntity>> getGoodsDetail( int id) {
        // Fetches one product by its int id.
        return mRetrofitService.getGoodsDetail(id);
    }
    /**
     * 提交商品信息，用来生成订单
     * @param details
     * @param id
     * @param remark
     * @return
     */
    public Observable<BaseResultEntity<CommitOrderResultEntity>> confirmOrderResult(List<MallOrderCommitEntity> details, int id, String remark) {
        // The order draft is sent as JSON: details becomes an array of MallOrderCommitEntity
        // objects, id is stored under productItemId and remark under title. For example, one
        // detail, id 5 and remark "gift" give one object with those three keys.
        Map map = new HashMap<String, Object>();
        map.put("details",details);
        map.put("productItemId",id);
        map.put("title",remark);
        String json = new Gson().toJson(map);
        Log.i("json",json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        // The body is the only argument the service receives. The three method arguments reach the
        // server only through that JSON.
        return mRetrofitService.confirmOrderResult(body);
    }

    /**
     * 商城提交户订单信息，并获取服务器生成的支付参数与支付信息
     * @param exChangerCode
     * @param purchaseType
     * @param payModule
     * @param promotionalUserId
     * @param amException
     * @param couponId
     * @return
     */
    public Observable<BaseResultEntity<PayParamEntity>> submitOrderGetPayParam(String exChangerCode, String purchaseType, int payModule, long promotionalUserId, int amException, int couponId) {
        // The JSON keys differ from the parameter names: purchaseType is sent as key, payModule as
        // payType, promotionalUserId as spreadId, amException as userAddressId and couponId as
        // userPreferentiaId. Renaming a parameter is harmless, but renaming a map key changes what
        // the server receives.
        Map map = new HashMap<String, Object>();
        map.put("exchangeCode",exChangerCode);
        map.put("key",purchaseType);
        map.put("payType",payModule);
        // spreadId is a long, which Gson writes as a JSON number with no decimal point.
        map.put("spreadId",promotionalUserId);
        map.put("userAddressId",amException);
        map.put("userPreferentiaId",couponId);
        String json = new Gson().toJson(map);
        Log.i("json",json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        // All six values reach the server only inside this JSON body.
        return mRetrofitService.submitOrderGetPayParam(body);
    }

    /**
     * 获取用户地址
     * @return
     */
    public Observable<BaseResultEntity<List<AddressListEntity>>> getUserAddressList() {
        return mRetrofitService.getUserAddressList();
    }

    /**
     * 删除地址通过地址id
     * @param id 地址id
     * @return
     */
    public Observable<BaseResultEntity<Object>> delUserAddress(int id) {
        // Deletes one address by its int id.
        return mRetrofitService.delUserAddress(id);
    }

    /**
     * 增加地址
     * @param mobile 电话号码
     * @param userName 人名
     * @param exChangerCode 地址详细
     * @param isDefault 是否是默认地址：0为否，1为是
     * @param province 省
     * @param city 市
     * @param district 区
     * @param isArea 省市区是否选择成功
     * @return
     */
    public Observable<BaseResultEntity<Object>> addUserAddress(String mobile, String userName, String exChangerCode, int isDefault, String province, String city, String district, int isArea) {
        // mobile, userName and exChangerCode are all Strings, as are province, city and district.
        // A swapped argument would compile silently, so the order must match the service method.
        return mRetrofitService.addUserAddress(mobile,userName,exChangerCode,isDefault,province,city,district,isArea);
    }

    /**
     * 商品收藏
     * @param exChangerCode 商品id
     * @param flag  1是收藏 0是取消收藏
     * @return
     */
    public Observable<BaseResultEntity<Object>> collectGoods(int exChangerCode, int flag) {
        // Both values are ints. One service call covers both collecting and cancelling through
        // flag.
        return mRetrofitService.collectGoods(exChangerCode,flag);
    }

    /**
     * 商品免费兑换
     * @param goodsId
     * @return
     */
    public Observable<BaseResultEntity<Object>> goodsBuyFree( int goodsId) {
        // Sends only the goods id.
        return mRetrofitService.goodsBuyFree(goodsId);
    }

    /**
     * 设置默认地址，传入addressId
     * @param id 地址id
     * @return
     */
    public Observable<BaseResultEntity<Object>> setUserAddressDefault(int id) {
        // Only the address id is sent. The server updates which address is the default.
        return mRetrofitService.setUserAddressDefault(id);
    }

    /**
     * 获取课程的列表
     * @return
     */
    public Observable<BaseResultEntity<List<CourseListEntity>>> getMyCourseList() {
        return mRetrofitService.getMyCourseList();
    }

    /**
     * 获取所有的主题类型
     * @return
     */
    public Observable<BaseResultEntity<List<TopClassifyEntity>>> getTopicModuleTypeList() {
        // Returns every topic type, with no argument.
        return mRetrofitService.getTopicModuleTypeList();
    }
    /**
     * 获取主题的完整的列表
     * @param id
     * @return
     */
    public Observable<BaseResultEntity<CourseDetailListEntity>> getMyLessonDetail( int id) {
        // Fetches the full topic list by one int id.
        return mRetrofitService.getMyLessonDetail(id);
    }
    /**
     * 保存某节课程的学习时长
     *
     * @param course
     * @param lesson
     * @param time
     * @param type
     * @return
     */
    public Observable<BaseResultEntity<Object>> saveCourseStudyTime(int course, int lesson, int time, int type) {
        // All four values are ints and keep the order course, lesson, time, type in both calls, so
        // only their position tells them apart.
        return mRetrofitService.saveCourseStudyTime(course, lesson, time, type);
    }

    /**
     * 点数购买
     * @param subjectId
     * @return
     */
    public Observable<BaseResultEntity<SpecialOrderEntity>> confirmSubject( int subjectId) {
        // Sends the subject id and returns a SpecialOrderEntity describing the purchase.
        return mRetrofitService.confirmSubject(subjectId);
    }
    /**
     * 点数购买商品
     * @param payModule 支付方式，1支付宝支付，2微信支付
     * @param itemId 商品id
     * @param id 优惠券id
     * @param promotionalUserId 兑换码
     * @return
     */
    public Observable<BaseResultEntity<PayParamEntity>> getSpecialOrderPayParam(int payModule, int itemId, int id, String promotionalUserId) {
        // Builds a JSON map whose keys differ from the parameter names: promotionalUserId goes to
        // exchangeCode, itemId to subjectId and id to userPreferentiaId. For example, (2, 8, 0,
        // "ABC") yields payType 2, subjectId 8, userPreferentiaId 0 and exchangeCode "ABC" in one
        // object.
        Map map = new HashMap<String, Object>();
        map.put("exchangeCode", promotionalUserId);
        map.put("payType", payModule);
        map.put("subjectId", itemId);
        map.put("userPreferentiaId", id);
        String json = new Gson().toJson(map);
        Log.i("json", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        // The service sees only the body. Its key names, not the Java parameter names, decide
        // which field each value fills.
        return mRetrofitService.getSpecialOrderPayParam(body);
    }

    /**
     * 获取我的订单列表
     * @param status
     * @param num
     * @return
     */
    public Observable<BaseResultEntity<MallOrderEntity>> getMyMallOrderList( int status, int num) {
        // status and num go through as ints in that order.
        return mRetrofitService.getMyMallOrderList(status, num);
    }

    /**
     * 确认收货
     * @param id
     * @return
     */
    public Observable<BaseResultEntity<Object>> receiveOrder( int id) {
        // Confirms receipt for one order by its int id.
        return mRetrofitService.receiveOrder(id);
    }

    /**
     * 根据订单编号，取消订单
     * @param orderNo
     * @return
     */
    public Observable<BaseResultEntity<Object>> cancelOrder(int orderNo) {
        // orderNo is an int here, as in getMyOrderDetail and changeOrderAddress.
        return mRetrofitService.cancelOrder(orderNo);
    }
    /**
     * 获取订单详情
     * @param orderNo
     * @return
     */
    public Observable<BaseResultEntity<MallOrderDetailEntity>> getMyOrderDetail( int orderNo) {
        // Fetches one order's detail by its int order number.
        return mRetrofitService.getMyOrderDetail(orderNo);
    }

    /**
     * 获取物流帖子信息
     * @param id
     * @return
     */
    public Observable<BaseResultEntity<LogisticsEntity>> getMyOrderExpress( int id) {
        // Fetches logistics for one order by its int id.
        return mRetrofitService.getMyOrderExpress(id);
    }

    /**
     * 获取点购买商品生成订单的相关信息
     * @param payModule
     * @param productsId
     * @return
     */
    public Observable<BaseResultEntity<PayParamEntity>> getOrderPayParam(int payModule, int productsId) {
        // payModule and productsId are forwarded as query-style ints, not as a JSON body like
        // getSpecialOrderPayParam.
        return mRetrofitService.getOrderPayParam(payModule,productsId);
    }

    /**
     * 获取套卷下面的真题试卷的列表
     * @param subjectId 考试科目id
     * @return
     */
    public Observable<BaseResultEntity<List<RealTiEntity.ListBean>>> getExamPaperChildList(int subjectId) {
        // The list items are RealTiEntity.ListBean, the same row type nested in
        // getRealTiListData's result.
        return mRetrofitService.getExamPaperChildList(subjectId);
    }

    /**
     * 获取文章上传的时候的最后注释信息
     * @return
     */
    public Observable<BaseResultEntity<String>> getUploadQuestionTips() {
        // Returns the tip text as a single String.
        return mRetrofitService.getUploadQuestionTips();
    }

    /**
     * 用户上传真题到服务器
     * @param flag 是否是匿名上传   true匿名 false不匿名
     * @param examPaperName 上传的试卷名字
     * @param examTime   上传的考试时间
     * @param examAddress   上传的考试地点
     * @param questionPic   上传的试题照片
     * @return
     */
    public Observable<BaseResultEntity<Object>> uploadRealTi(boolean flag, String examPaperName, String examTime, String examAddress, String questionPic) {
        // This five-argument overload takes a boolean first, so a call starting with a boolean
        // selects it over the two-String uploadRealTi above.
        return mRetrofitService.uploadRealTi(flag,examPaperName,examTime,examAddress,questionPic);
    }

    /**
     * 获取所有用户上传的真题的内容
     * @param num page num
     * @return
     */
    public Observable<BaseResultEntity<MyRealQuestionEntity>> getPageUploadQuestion( int num) {
        // Takes a single page number, with no page size.
        return mRetrofitService.getPageUploadQuestion(num);
    }

    /**
     * 获取购买章节视频的可用优惠券
     * @param lesson  课程视频的id
     * @return
     */
    public Observable<BaseResultEntity<List<VipCanUseCouponsEntity>>> getVipCoupons(int lesson) {
        // The coupons are looked up by lesson id, not by subject.
        return mRetrofitService.getVipCoupons(lesson);
    }

    /**
     * 获取开通会员的权益数量和价格
     * @return
     */
    public Observable<BaseResultEntity<OpenVipEntity>> getOpenVipParams() {
        // No argument is sent. One OpenVipEntity carries the membership terms.
        return mRetrofitService.getOpenVipParams();
    }

    /**
     * 订单修改地址
     * @param orderNo 订单编号
     * @param addressId 地址编号
     * @return
     */
    public Observable<BaseResultEntity<Object>> changeOrderAddress(int orderNo, int addressId) {
        // orderNo comes before addressId. Both are ints, so only their position distinguishes
        // them.
        return mRetrofitService.changeOrderAddress(orderNo,addressId);
    }


    /**
     * 获取学习历史记录的数据
     * @param subjectId
     * @return
     */
    public Observable<BaseResultEntity<DoExamRecordEntity>> getNewDoExamRecordData(int subjectId) {
        // Takes a subject id and returns DoExamRecordEntity, the same type as the subject-less
        // getDoExamRecordData.
        return mRetrofitService.getNewDoExamRecordData(subjectId);
    }

    /**
     * 获取我的笔记数据
     *
     * @param classify 题目或者课程  1是题目211是课程
     * @param pagenum  当前页数
     * @return
     */
    public Observable<BaseResultEntity<MyNoteEntity>> getMyNoteData(int classify, int pagenum) {
        // classify and pagenum go through as ints in that order.
        return mRetrofitService.getMyNoteData(classify, pagenum);
    }

    /**
     * 删除用户接口
     * @return
     */
    public Observable<BaseResultEntity<Object>> deleteUser() {
        // Takes no argument. The server works out which account to delete.
        return mRetrofitService.deleteUser();
    }

    /**
     * 获取我的优惠券
     * @param type
     * @return
     */
    public Observable<BaseResultEntity<List<MyCouponEntity>>> getMyCouponEntityData(int type) {
        // type is forwarded as an int filter and a list of MyCouponEntity comes back.
        return mRetrofitService.getMyCouponEntityData(type);
    }

    /**
     * 将错题集下载
     * @param id
     * @return
     */
    public Observable<BaseResultEntity<String>> downloadIncorrectQuestion( int id) {
        // The result is a single String, not file content.
        return mRetrofitService.downloadIncorrectQuestion(id);
    }
    /**
     * 获取我的更正数据
     * @param status
     * @param page
     * @return
     */
    public Observable<BaseResultEntity<MyChangeWrongEntity>> getMyCorrectingQuestion(int status, int page) {
        // status comes before page, both as ints.
        return mRetrofitService.getMyCorrectingQuestion(status,page);
    }

    /**
     * 获取错误的标题
     * @return
     */
    public Observable<BaseResultEntity<List<String>>> getCorrectType() {
        // The correction types come back as plain Strings.
        return mRetrofitService.getCorrectType();
    }

    /**
     * 获取题目的详情
     * @param id 试卷详情id
     * @return
     */
    public Observable<BaseResultEntity<FirstSearchQuestionEntity.ListBean>> getQuestionDetailData(int id) {
        // The result is FirstSearchQuestionEntity.ListBean, the same row type that
        // scanGetSingleQuestion returns.
        return mRetrofitService.getQuestionDetailData(id);
    }

    /**
     * 文章练习获取年份下来列表
     * @return
     */
    public Observable<BaseResultEntity<List<YearTiEntity>>> getArticleYearList() {
        // Same result type as getYearList, through a separate service method for articles.
        return mRetrofitService.getArticleYearList();
    }

    /**
     * Returns EvaluationOrderListEntity items, the same type that evaluationOrder below serializes
     * and submits, although its argument is named examPaperId.
     */
    public Observable<BaseResultEntity<List<EvaluationOrderListEntity>>> getCommentDetail(int examPaperId) {
        // The id is forwarded unchanged.
        return mRetrofitService.getCommentDetail(examPaperId);
    }

    /**
     * 评价订单
     * @param evaluationRecord
     * @return
     */
    public Observable<BaseResultEntity<Object>> evaluationOrder(List<EvaluationOrderListEntity> evaluationRecord) {
        // Gson writes the list as a JSON array of objects, and that array is the whole request
        // body.
        String json = new Gson().toJson(evaluationRecord);
        Log.i("json",json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        return mRetrofitService.evaluationOrder(body);
    }

    /**
     * 兑换激活码
     * @param code 激活码
     * @return
     */
    public Observable<BaseResultEntity<Object>> exchangeActivationCode(String code) {
        // The activation code is forwarded as a single String.
        return mRetrofitService.exchangeActivationCode(code);
    }

    /**
     * 获取激活码兑换记录
     * @param pageNum
     * @return
     */
    public Observable<BaseResultEntity<CodeExchangeRecordEntity>> getMyExchangeRecord(int pageNum) {
        // Takes a single page number for the exchange history.
        return mRetrofitService.getMyExchangeRecord( pageNum);
    }

    /**
     * 获取当前题目的解析和知识点
     * @param id 试卷题目id
     * @return
     */
    public Observable<BaseResultEntity<QuestionNotesEntity>> getQuestionNote(int id) {
        // Returns the analysis and knowledge points for one question as a QuestionNotesEntity.
        return mRetrofitService.getQuestionNote( id);
    }

    /**
     * 关闭当前通知、广告
     * @param flag
     * @return
     */
    public Observable<BaseResultEntity<Object>> closeAdvertiseAndNotice(int flag) {
        // flag is one int. Notices and adverts share this close call.
        return mRetrofitService.closeAdvertiseAndNotice(flag);
    }

    /**
     * 获取章节练习的错题重练数据
     * @param id
     * @return
     */
    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getChapterQuestionErrorData(int id) {
        // Takes one int id and returns a question list for retraining wrong answers.
        return mRetrofitService.getChapterQuestionErrorData(id);
    }

    /**
     * 和章节练习一样的 再加一个材料题干解析试题
     * @param questionIds
     * @return
     */
    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getChapterQuestionReviewData(List<Integer> questionIds) {
        // The ids become a JSON array body. For example, [3, 7] is sent as [3,7], an empty list as
        // [], and a null list as the text null.
        String json = new Gson().toJson(questionIds);
        Log.i("json",json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        return mRetrofitService.getChapterQuestionReviewData(body);
    }

    /**
     * 商品—我的收藏列表
     * @param num
     * @param page
     * @return
     */
    public Observable<BaseResultEntity<MallGoodsEntity>> pageQueryFavoritesGoods(int num, int page) {
        // num comes before page here, the reverse of getNewsListData's page-then-num order.
        return mRetrofitService.pageQueryFavoritesGoods(num,page);
    }

    /**
     * 扫码的接口，该接口会返回当前扫码获得题目
     * @param mobile 条形码
     * @return
     */
    public Observable<BaseResultEntity<FirstSearchQuestionEntity.ListBean>> scanGetSingleQuestion(String mobile) {
        // Both scan calls pass the scanned code in a parameter named mobile.
        return mRetrofitService.scanGetSingleQuestion(mobile);
    }

    /**
     * 扫码查看讲解，根据条形码获取对应的视频
     * @return
     */
    public Observable<BaseResultEntity<ScanVideoEntity>> scanGetSingleVideo(String mobile) {
        // Takes the same scanned code as scanGetSingleQuestion but returns a ScanVideoEntity.
        return mRetrofitService.scanGetSingleVideo(mobile);
    }

    /**
     * 判断当前用户是否有当前科目的点数
     * @param examSubjectId 判断当前用户是否有当前科目的点数
     * @return
     */
    public Observable<BaseResultEntity<Boolean>> checkExamVip(int examSubjectId) {
        // The reply is a Boolean payload for one exam subject id.
        return mRetrofitService.checkExamVip(examSubjectId);
    }

    /**
     * 获取商品详情页面推荐商品
     * @param id
     * @param count
     * @return
     */
    public Observable<BaseResultEntity<MallGoodsEntity>> getCloselyProduct(int id,int count) {
        // id names the product being viewed and count limits how many related items are requested.
        return mRetrofitService.getCloselyProduct(id,count);
    }

    /**
     * 检测二维码是否正确
     * @param spreadId 长整型的id  推广人的id
     * @return
     */
    public Observable<BaseResultEntity<Double>> checkSpreadId(long spreadId,int source) {
        // spreadId is a long and source an int. The reply carries a Double payload rather than a
        // Boolean.
        return mRetrofitService.checkSpreadId(spreadId,source);
    }

    /**
     * 删除所有记录
     * @return
     */
    public Observable<BaseResultEntity<Object>> deleteQuestionRecord() {
        // Takes no argument, so the server decides the scope of the deletion.
        return mRetrofitService.deleteQuestionRecord();
    }

    public Observable<BaseResultEntity<List<PromptUserDetailEntity>>> getSpreadDetailList(int type) {
        // type is forwarded as is, and the result is a list of PromptUserDetailEntity.
        return mRetrofitService.getSpreadDetailList(type);
    }
}
