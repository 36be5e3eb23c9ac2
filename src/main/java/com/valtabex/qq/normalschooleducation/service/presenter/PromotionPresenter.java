/*
 * Connects the account and promotion screens to DataManager. Each public method starts one RxJava
 * request on the io scheduler, moves the result to the Android main thread and reports to the
 * attached PromotionView. onCreate must run before any request so that mDataManager exists, and
 * attachView must supply the view first, because nearly every path calls it. Most requests keep
 * onNext's payload in their own field and pass it on in onComplete only when that field is
 * non-null; failures are logged and at most hide the progress indicator. Calls that return no data
 * go through the private request helper, updateImages chains into userFeedback, and deleteUser
 * chains into logout.
 */
package com.valtabex.qq.normalschooleducation.service.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valtabex.qq.normalschooleducation.base.BasePresenter;
import com.valtabex.qq.normalschooleducation.base.BaseResultEntity;
import com.valtabex.qq.normalschooleducation.base.BaseView;
import com.valtabex.qq.normalschooleducation.constants.AllActivitiesHolder;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.manager.DataManager;
import com.valtabex.qq.normalschooleducation.service.model.AgentInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.AppUpdateEntity;
import com.valtabex.qq.normalschooleducation.service.model.DownloadPaperEntity;
import com.valtabex.qq.normalschooleducation.service.model.IncomeDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyEquipmentEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyWalletEntity;
import com.valtabex.qq.normalschooleducation.service.model.OfficialWXEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.PersonalInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.PromotionListEntity;
import com.valtabex.qq.normalschooleducation.service.model.SpreadDataEntity;
import com.valtabex.qq.normalschooleducation.service.model.VipEntity;
import com.valtabex.qq.normalschooleducation.service.view.PromotionView;
import com.valtabex.qq.normalschooleducation.ui.activities.login.LoginSelectActivity;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/*
    推广与账户逻辑层：推广用户、收益、提现、代理、公众号、套餐、设备、更新、意见反馈
 */
public class PromotionPresenter implements BasePresenter {

    /**
     * Used to build DataManager and, in userFeedback, withdrawMoney and logout, to finish the
     * current screen or start another. The first two cast it to Activity, so callers of those
     * methods must have passed an Activity context.
     */
    private Context mContext;
    /**
     * Created in onCreate; every request method dereferences it, so none of them may run before
     * onCreate.
     */
    private DataManager mDataManager;
    /**
     * Set by attachView and cleared by onStop; the callbacks below call it with no null check.
     */
    private PromotionView mPromotionView;
    /**
     * This field and those below each keep the last onNext payload of one request so that
     * onComplete can act on it; a value stays until the same request's onNext overwrites it.
     */
    private BaseResultEntity<Object> mFeedbackJson;
    /**
     * Data string returned by the image upload; updateImages passes it to userFeedback as the
     * images argument.
     */
    private String ossImages;
    private List<PromotionListEntity> mNoVipSpreadList;
    private List<PromotionListEntity> mVipSpreadList;
    private BaseResultEntity<Object> mBindJson;
    private BaseResultEntity<Object> mWithdrawJson;
    private PersonalInfoEntity mPersonalInfoEntity;
    private AgentInfoEntity mAgentInfoEntity;
    private MyWalletEntity mMyWalletEntity;
    private IncomeDetailEntity mIncomeDetailEntity;
    /**
     * Two holders are kept so that the QR-code request and the name-and-picture request, which
     * return the same entity type, do not overwrite each other.
     */
    private OfficialWXEntity mOfficialWXCode;
    private OfficialWXEntity mOfficialWXPic;
    private SpreadDataEntity mSpreadDataEntity;
    private List<VipEntity> mVipList;
    private PayParamEntity mPayParamEntity;
    private List<DownloadPaperEntity> mDownloadPaperList;
    private AppUpdateEntity mAppUpdateEntity;
    private List<MyEquipmentEntity> mEquipmentList;
    /**
     * Multipart buffer reused by updateImages and cleared at the start of each call, so parts from
     * an earlier upload are not sent again.
     */
    List<MultipartBody.Part> parts = new ArrayList<>();

    /**
     * Only stores the context; DataManager is created later, in onCreate.
     */
    public PromotionPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStop() {
        mPromotionView = null;
    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException if the view passed in does not implement
        // PromotionView.
        mPromotionView = (PromotionView) view;
    }

    /**
     * 意见反馈，成功后关闭页面
     */
    public void userFeedback(String content, String images, String version) {
        // The indicator is hidden on both the error path and the completion path, so either way
        // the request ends with it off.
        mPromotionView.showProgress();
        mDataManager.userFeedback(content, images, version).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        // Only stored here; success or failure is decided in onComplete, which
                        // RxJava calls after the last onNext.
                        mFeedbackJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onComplete, so only the indicator is
                        // hidden and no toast appears.
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mFeedbackJson != null) {
                            // A code of 1000 is the success case: a confirmation toast is shown
                            // and the hosting Activity is finished. Any other code shows the
                            // server's message and leaves the page open.
                            if (mFeedbackJson.getCode() == 1000) {
                                ToastUtil.showToast("反馈成功！");
                                ((Activity) mContext).finish();
                            } else {
                                ToastUtil.showToast(mFeedbackJson.getMessage());
                            }
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * 先上传反馈图片，再提交反馈
     */
    public void updateImages(List<String> picPaths, final String content, final String version) {
        // Clearing first keeps the parts of an earlier upload out of this one.
        parts.clear();
        // Each path becomes one part under the form field "file", carrying the file's own name.
        // For example, two paths give two parts, both named "file". An empty list still sends the
        // upload, with no parts.
        for (int i = 0; i < picPaths.size(); i++) {
            File file = new File(picPaths.get(i));
            // The file is only referenced here; OkHttp reads it when the body is written on the io
            // thread, so an unreadable file shows up in onError.
            RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), image));
        }
        mPromotionView.showProgress();
        mDataManager.updateImages(parts).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<String>>() {
                    @Override
                    public void onNext(BaseResultEntity<String> entity) {
                        // Only the data string is kept; the response code is not checked before
                        // the string is used.
                        ossImages = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // The indicator is hidden before chaining because userFeedback shows its
                        // own indicator and hides it when it finishes.
                        mPromotionView.hideProgress();
                        // Feedback is submitted only after the upload has produced a data string.
                        // If the upload fails, onError runs instead and no feedback is sent.
                        if (ossImages != null) {
                            userFeedback(content, ossImages, version);
                        }
                    }
                });
    }

    /**
     * 未升级的推广用户（type 1）
     */
    public void getNoVipSpreadList() {
        // Both spread-list requests report through getSpreadListDataSuccess and are told apart by
        // its second argument: 1 here, 2 in getVipSpreadList.
        mPromotionView.showProgress();
        mDataManager.getNoVipSpreadList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<PromotionListEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<PromotionListEntity>> entity) {
                        mNoVipSpreadList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // If the data list is null, the view callback is skipped, but the
                        // indicator is still hidden.
                        if (mNoVipSpreadList != null) {
                            mPromotionView.getSpreadListDataSuccess(mNoVipSpreadList, 1);
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * 已升级的推广用户（type 2）
     */
    public void getVipSpreadList() {
        mPromotionView.showProgress();
        mDataManager.getHaveVipSpreadList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<PromotionListEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<PromotionListEntity>> entity) {
                        mVipSpreadList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mVipSpreadList != null) {
                            mPromotionView.getSpreadListDataSuccess(mVipSpreadList, 2);
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * 授权后绑定微信
     */
    public void bindWechatSuccess(String code) {
        // The authorization code is passed unchanged to DataManager. The view's
        // bindWechatCodeSuccess runs only for code 1000; other codes show the server message.
        mPromotionView.showProgress();
        mDataManager.bindWechatSuccess(code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        mBindJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mBindJson != null) {
                            if (mBindJson.getCode() == 1000) {
                                mPromotionView.bindWechatCodeSuccess();
                            } else {
                                ToastUtil.showToast(mBindJson.getMessage());
                            }
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * 提现，成功后关闭页面
     */
    public void withdrawMoney(String amount) {
        // amount is forwarded as a string, with no parsing or range check in this method.
        mPromotionView.showProgress();
        mDataManager.withdrawMoney(amount).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        mWithdrawJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mWithdrawJson != null) {
                            // Same handling as userFeedback: code 1000 shows a toast and finishes
                            // the hosting Activity, while other codes show the server message.
                            if (mWithdrawJson.getCode() == 1000) {
                                ToastUtil.showToast("提现成功！");
                                ((Activity) mContext).finish();
                            } else {
                                ToastUtil.showToast(mWithdrawJson.getMessage());
                            }
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * 个人信息
     */
    public void getMyInfoDetail() {
        // Runs without a progress indicator, so a failure is only logged and the screen gets no
        // callback.
        mDataManager.getMyInfoDetail().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<PersonalInfoEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<PersonalInfoEntity> entity) {
                        mPersonalInfoEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No view callback on failure; the screen keeps whatever it showed before.
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mPersonalInfoEntity != null) {
                            mPromotionView.getMyInfoSuccess(mPersonalInfoEntity);
                        }
                    }
                });
    }

    /**
     * 代理信息
     */
    public void getAgentInfoData(String agentId) {
        mPromotionView.showProgress();
        mDataManager.getAgentInfoData(agentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<AgentInfoEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AgentInfoEntity> entity) {
                        mAgentInfoEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAgentInfoEntity != null) {
                            mPromotionView.getMyAgentInfoSuccess(mAgentInfoEntity);
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * 我的钱包
     */
    public void getMyWalletData() {
        // A quiet request like getMyInfoDetail: no indicator, and errors are only logged.
        mDataManager.getMyWalletData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<MyWalletEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<MyWalletEntity> entity) {
                        mMyWalletEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mMyWalletEntity != null) {
                            mPromotionView.getMyWalletDataSuccess(mMyWalletEntity);
                        }
                    }
                });
    }

    /**
     * 收益明细
     */
    public void getIncomeDetailData(int moneyType, int pageNo) {
        // moneyType and pageNo are forwarded unchanged. Each call replaces mIncomeDetailEntity, so
        // the view receives one page per call, and any joining of pages is left to the view.
        mDataManager.getIncomeDetailData(moneyType, pageNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<IncomeDetailEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<IncomeDetailEntity> entity) {
                        mIncomeDetailEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mIncomeDetailEntity != null) {
                            mPromotionView.getIncomeDetailDataSuccess(mIncomeDetailEntity);
                        }
                    }
                });
    }

    /**
     * 公众号二维码（回调 i=1）
     */
    public void getOfficialWXCodeData() {
        // Shares getOfficialWXDataSuccess with getOfficialWXPicData; the second argument, 1, marks
        // this as the QR-code result.
        mDataManager.getOfficialWXCodeData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<OfficialWXEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<OfficialWXEntity> entity) {
                        mOfficialWXCode = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mOfficialWXCode != null) {
                            mPromotionView.getOfficialWXDataSuccess(mOfficialWXCode, 1);
                        }
                    }
                });
    }

    /**
     * 公众号名字和图片（回调 i=2）
     */
    public void getOfficialWXPicData() {
        // The second argument, 2, marks this as the name-and-picture result, so the shared view
        // callback can tell it from the QR code.
        mDataManager.getOfficialWXPicData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<OfficialWXEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<OfficialWXEntity> entity) {
                        mOfficialWXPic = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mOfficialWXPic != null) {
                            mPromotionView.getOfficialWXDataSuccess(mOfficialWXPic, 2);
                        }
                    }
                });
    }

    /**
     * 推广海报
     */
    public void getMyAllPromotionPic() {
        // Shows and hides the indicator like the spread-list requests; the poster data is passed
        // on only when it is non-null.
        mPromotionView.showProgress();
        mDataManager.getMyAllPromotionPic().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<SpreadDataEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<SpreadDataEntity> entity) {
                        mSpreadDataEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mSpreadDataEntity != null) {
                            mPromotionView.getMyAllPromotionPicSuccess(mSpreadDataEntity);
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * 套餐列表
     */
    public void getVipListPackage() {
        mDataManager.getVipListPackage().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<VipEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<VipEntity>> entity) {
                        mVipList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mVipList != null) {
                            mPromotionView.getVipPackageListSuccess(mVipList);
                        }
                    }
                });
    }

    /**
     * 购买套餐，获取支付参数
     */
    public void getAppPayParams(int packageId, int payType) {
        // packageId and payType are forwarded as given. The returned parameters go to
        // getAppParamSuccess, and this method does not start any payment itself.
        mPromotionView.showProgress();
        mDataManager.getAppPayParams(packageId, payType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<PayParamEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<PayParamEntity> entity) {
                        mPayParamEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mPayParamEntity != null) {
                            mPromotionView.getAppParamSuccess(mPayParamEntity);
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * 我的下载试卷
     */
    public void getDownloadPaperData() {
        mDataManager.getDownloadPaperData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<DownloadPaperEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<DownloadPaperEntity>> entity) {
                        mDownloadPaperList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mDownloadPaperList != null) {
                            mPromotionView.getMyDownloadPagerSuccess(mDownloadPaperList);
                        }
                    }
                });
    }

    /**
     * 检查更新
     */
    public void getAppUpdateInfo() {
        // Only forwards the server's update data; no version comparison happens in this method.
        mDataManager.getAppUpdateInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<AppUpdateEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AppUpdateEntity> entity) {
                        mAppUpdateEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mAppUpdateEntity != null) {
                            mPromotionView.getAppUpdateInfoSuccess(mAppUpdateEntity);
                        }
                    }
                });
    }

    /**
     * 我的登录设备
     */
    public void getMyEquipmentNum() {
        // The view receives the whole list as returned; no count is computed here.
        mDataManager.getMyEquipmentNum().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<MyEquipmentEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<MyEquipmentEntity>> entity) {
                        mEquipmentList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mEquipmentList != null) {
                            mPromotionView.getMyEquipmentNumSuccess(mEquipmentList);
                        }
                    }
                });
    }

    /**
     * 答对自动跳转下一题
     */
    public void changeUserConfigJump(boolean isJump) {
        // The global flag and the stored "skipNext" value change only after the server returns
        // code 1000, so a failed call leaves the app's setting as it was. No toast is shown on
        // success because okToast is null.
        request(mDataManager.changeUserConfigJump(isJump), null, () -> {
            ConstantInfo.rightSkipNext = isJump;
            SPUtils.put("skipNext", isJump);
        });
    }

    /**
     * 答错加入错题本
     */
    public void changeUserConfigJoin(boolean isJoin) {
        // Same pattern for the wrong-answer setting: the global flag and the "addMyWrong" entry
        // change only on code 1000.
        request(mDataManager.changeUserConfigJoin(isJoin), null, () -> {
            ConstantInfo.addMyWrong = isJoin;
            SPUtils.put("addMyWrong", isJoin);
        });
    }

    /**
     * 清除做题记录
     */
    public void deleteQuestionRecord() {
        // A success only shows the toast; no follow-up action runs, and no local data is touched
        // here.
        request(mDataManager.deleteQuestionRecord(), "清除成功！", null);
    }

    /**
     * 注销账号，成功后退出登录
     */
    public void deleteUser() {
        // On code 1000 the toast comes first, then logout clears the session and returns to the
        // login selection screen. Any other code leaves the user signed in and shows the server
        // message.
        request(mDataManager.deleteUser(), "注销成功！", this::logout);
    }

    /**
     * 退出登录：清除登录信息，关闭所有页面，回到登录选择页
     */
    public void logout() {
        // The ConstantInfo session fields and the matching SPUtils entries are reset together, so
        // later reads from either source find no logged-in user.
        ConstantInfo.user_token = "";
        ConstantInfo.userId = 0;
        ConstantInfo.userPhone = "";
        ConstantInfo.isVip = false;
        SPUtils.put("token", "");
        SPUtils.put("userId", 0);
        SPUtils.put("phone", "");
        SPUtils.put("VIP", false);
        mContext.startActivity(new Intent(mContext, LoginSelectActivity.class));
        AllActivitiesHolder.finishAllAct();
    }

    /**
     * 无返回数据的请求：成功时提示 okToast（为空则不提示）并执行 onOk，失败时提示服务器消息
     */
    private void request(Observable<BaseResultEntity<Object>> observable, String okToast, Runnable onOk) {
        // Both onError and onComplete hide the indicator, so every request that finishes clears
        // it.
        mPromotionView.showProgress();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    // Kept on each observer rather than on the presenter, so calls to request that
                    // overlap each see only their own response.
                    private BaseResultEntity<Object> mJson;

                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        mJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // The indicator is hidden before the toast and onOk run, so logout,
                        // reached through deleteUser, starts with it already dismissed.
                        mPromotionView.hideProgress();
                        // Example: changeUserConfigJump passes a null okToast and an action, so
                        // code 1000 runs the action with no toast. A code such as 1001 shows the
                        // server message and skips the action.
                        if (mJson != null && mJson.getCode() == 1000) {
                            if (okToast != null) {
                                ToastUtil.showToast(okToast);
                            }
                            if (onOk != null) {
                                onOk.run();
                            }
                        } else if (mJson != null) {
                            // If no response arrived before completion, neither branch runs and
                            // nothing is shown.
                            ToastUtil.showToast(mJson.getMessage());
                        }
                    }
                });
    }
}
