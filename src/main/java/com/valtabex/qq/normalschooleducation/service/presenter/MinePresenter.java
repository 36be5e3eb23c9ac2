/*
 * Drives the personal-center screens: each public request method asks DataManager for one server
 * call, runs it on the io scheduler, and handles the result on the main thread. In onNext the
 * payload is stored in a field of this presenter, and onComplete reads that field to update the
 * attached MineView, show a toast, or finish the Activity. The result fields are written only in
 * onNext and are not cleared between calls, and some are shared by two methods. onCreate must run
 * before any request because it creates mDataManager, and attachView must run before any method
 * that uses mMineView. A server code of 1000 selects the success branch wherever a code is
 * checked. The phone flow runs isSend, which validates the number, sends a code and starts a 60
 * second countdown, and then checkVerifyCode, which compares the typed code with the expected one.
 */
package com.valtabex.qq.normalschooleducation.service.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.valtabex.qq.normalschooleducation.base.BasePresenter;
import com.valtabex.qq.normalschooleducation.base.BaseResultEntity;
import com.valtabex.qq.normalschooleducation.base.BaseView;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.manager.DataManager;
import com.valtabex.qq.normalschooleducation.service.model.CodeExchangeRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.DoExamRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.HelpCenterEntity;
import com.valtabex.qq.normalschooleducation.service.model.MessageEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyRankEntity;
import com.valtabex.qq.normalschooleducation.service.model.PersonalInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.WrongQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.view.MineView;
import com.valtabex.qq.normalschooleducation.utils.CheckInternetUtil;
import com.valtabex.qq.normalschooleducation.utils.PopDialogUtils;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/*
    个人中心逻辑层
 */
public class MinePresenter implements BasePresenter {

    /**
     * Host Activity; it builds DataManager and is given a result code or finished after a
     * successful phone change, code exchange or WeChat unbind.
     */
    private Activity mContext;
    /**
     * Null until onCreate runs, so calling any request method before onCreate throws a
     * NullPointerException.
     */
    private DataManager mDataManager;
    /**
     * Observers read this field when their callbacks fire, not when the request starts, so they
     * reach whichever view is attached at that moment.
     */
    private MineView mMineView;
    /**
     * Profile payload from the last getMyInfoDetail emission.
     */
    private PersonalInfoEntity mPersonalInfoEntity;
    /**
     * Response of updateUserInfo; only its code and message are read.
     */
    private BaseResultEntity<Object> mObjectBaseResultEntity;
    /**
     * Kept separate from mObjectBaseResultEntity so a paper download and a profile update running
     * at the same time do not overwrite each other's response.
     */
    private BaseResultEntity<Object> mObjectBaseResultEntityDownload;
    /**
     * URL returned by updateSinglePic, which is then passed on to updateUserInfo as the new avatar
     * or QR image.
     */
    private String mImageUrl;
    /**
     * PDF address returned by downloadIncorrectQuestion and shown in the export prompt.
     */
    private String mPdfUrl;

    // 解绑微信
    private BaseResultEntity<Object> mBaseCancelJson;

    /**
     * Response of changeOrBindAgent.
     */
    private BaseResultEntity<Object> bindOrChangeJson;

    // 短信验证码
    private String codeJson;

    // 验证旧手机号码
    private BaseResultEntity<Object> oldPhoneJson;

    // 更换或绑定新手机号码
    private BaseResultEntity<Object> modifyPhoneJson;
    /**
     * Paged message payload; a later page replaces the earlier one here, and the view receives
     * each page as a whole.
     */
    private MessageEntity mMessageEntityList;
    /**
     * Shared by the wrong-question and collected-question requests, which both report through
     * getWrongQuestionListData.
     */
    private List<WrongQuestionEntity> mWrongQuestionEntityList;
    /**
     * Shared by getMyRankData and getMyExamRankData, which both report through
     * getMyRankDataSuccess.
     */
    private MyRankEntity mMyRankEntity;
    private DoExamRecordEntity mDoExamRecordEntity;
    private HelpCenterEntity mHelpCenterEntityList;
    private CodeExchangeRecordEntity mCodeExchangeRecordEntity;

    // 激活码兑换
    private BaseResultEntity<Object> mCodeJson;
    /**
     * Response of changeUserConfigRemove; the local setting changes only if its code is 1000.
     */
    private BaseResultEntity<Object> mUserConfigJson;

    /**
     * Stores the Activity only; the data layer is not built until onCreate.
     */
    public MinePresenter(Activity context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // Must happen before any request method, since every one of them dereferences
        // mDataManager.
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onStop() {
        // Drops the view reference; subscriptions still in flight are not disposed here, so their
        // callbacks still run afterwards.
        mMineView = null;
    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException if the given view does not implement MineView.
        mMineView = (MineView) view;
    }

    /**
     * 获取个人信息详情
     */
    public void getMyInfoDetail() {
        // The view hears only about success; onError just logs, and no progress indicator is shown
        // or hidden for this request.
        mDataManager.getMyInfoDetail().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<PersonalInfoEntity>>() {

                    @Override
                    public void onNext(BaseResultEntity<PersonalInfoEntity> personalInfoEntityBaseResultEntity) {
                        // If the server sends null data, the field becomes null and onComplete
                        // skips the view call.
                        mPersonalInfoEntity = personalInfoEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));

                    }

                    @Override
                    public void onComplete() {

                        // Checking in onComplete instead of onNext makes the view get at most one
                        // callback, after the stream has ended.
                        if (mPersonalInfoEntity != null) {
                            mMineView.getMyInfoSuccess(mPersonalInfoEntity);
                        }
                    }

                });
    }

    /**
     * 更改个人信息
     *
     * @param type         类型：(1=头像，2=二维码, 3=昵称，4=微信号）
     * @param headImage    头像
     * @param nickName     昵称
     * @param wxAccount    微信号
     * @param wxQrCodeImag 微信二维码
     */
    public void updateUserInfo(final int type, final String headImage, final String nickName, final String wxAccount, final String wxQrCodeImag) {
        // All four values go to the server on every call, and callers fill the slots they are not
        // changing with empty strings. type only decides which value is echoed to the view: for
        // example, type 3 with nickName "Ann" ends in updateUserInfoSuccess("Ann"). This method
        // hides a progress indicator but does not show one; when it is reached from
        // updateSinglePic, the indicator was shown there.
        mDataManager.updateUserInfo(headImage, nickName, wxAccount, wxQrCodeImag).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {

                    @Override
                    public void onNext(BaseResultEntity<Object> objectBaseResultEntity) {
                        mObjectBaseResultEntity = objectBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();

                    }

                    @Override
                    public void onComplete() {
                        if (mObjectBaseResultEntity != null) {
                            // Code 1000 echoes the changed value to the view; any other code shows
                            // the server's message instead.
                            if (mObjectBaseResultEntity.getCode() == 1000) {
                                if (type == 1) {
                                    mMineView.updateUserInfoSuccess(headImage);
                                } else if (type == 2) {
                                    mMineView.updateUserInfoSuccess(wxQrCodeImag);
                                } else if (type == 3) {
                                    mMineView.updateUserInfoSuccess(nickName);
                                } else if (type == 4) {
                                    mMineView.updateUserInfoSuccess(wxAccount);
                                }

                            } else {
                                ToastUtil.showToast(mObjectBaseResultEntity.getMessage());
                            }
                        }
                        // Runs even when no response was stored, so the indicator is cleared after
                        // every completed request.
                        mMineView.hideProgress();
                    }

                });
    }

    /**
     * 上传单个文件
     *
     * @param picPath 文件路径
     * @param type    类型：(1=头像，其他=二维码）
     */
    public void updateSinglePic(String picPath, final int type) {
        // The indicator shown here stays visible through the upload and the following
        // updateUserInfo call, which hides it on completion.
        mMineView.showProgress();
        File file = new File(picPath);
        // The file is sent as a multipart form part named "file" under its own file name; picPath
        // must be a usable local path.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        mDataManager.updateSinglePic(part).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<String>>() {

                    @Override
                    public void onNext(BaseResultEntity<String> picBaseResultEntity) {
                        // Server data is the hosted URL of the uploaded file.
                        mImageUrl = picBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();

                    }

                    @Override
                    public void onComplete() {
                        // Chains into updateUserInfo. Type 1 puts the URL in the headImage slot,
                        // and any other type puts it in the QR slot, so type 2 echoes the QR URL
                        // back to the view.
                        if (mImageUrl != null) {
                            if (type == 1) {
                                updateUserInfo(type, mImageUrl, "", "", "");
                            } else {
                                updateUserInfo(type, "", "", "", mImageUrl);
                            }
                        }
                    }

                });
    }

    /**
     * 判断手机号码
     *
     * @param phone 号码
     * @param view  验证按钮
     * @param type  类型
     */
    public void isSend(String phone, TextView view, int type) {

        if (isMobile(phone)) {
            if (CheckInternetUtil.isEnable()) {
                // The countdown starts as soon as the request is issued, without waiting for its
                // result, so the button is locked for 60 seconds even if sending fails.
                sendVerificationCode(phone, type);
                startCountDown(view);
            } else {
                ToastUtil.showToast("网络连接异常,请检查后重试");
            }
        }else {
            ToastUtil.showToast("手机号输入不合法！");
        }

    }

    /**
     * 发送验证码
     *
     * @param phone 手机号码
     * @param type  类型
     */
    public void sendVerificationCode(String phone, int type) {
        // type is passed through unchanged to select the kind of code the server sends.
        mDataManager.sendVerificationCode(phone, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {

                    @Override
                    public void onNext(BaseResultEntity<Object> objectBaseResultEntity) {
                        // The response data is cast to String; data of another type makes this
                        // cast throw.
                        codeJson = (String) objectBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged, and the countdown started by isSend keeps
                        // running.
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // The returned string is handed to the view as it is.
                        if (codeJson != null) {
                            mMineView.getVerificationCodeSuccess(codeJson);
                        }
                    }

                });
    }

    /**
     * 验证旧手机号码
     *
     * @param phone 手机号码
     * @param code  验证码
     */
    public void verifyPhoneNumber(String phone, String code) {
        // Only a response with code 1000 gets a reaction (a toast and verifyOldPhoneSuccess); any
        // other code produces no message and no view call.
        mDataManager.verifyPhoneNumber(phone, code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {

                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntity) {
                        oldPhoneJson = baseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (null != oldPhoneJson && oldPhoneJson.getCode() == 1000) {
                            ToastUtil.showToast("验证成功！");
                            mMineView.verifyOldPhoneSuccess();
                        }
                    }

                });
    }

    /**
     * 更换或绑定新手机号码
     *
     * @param phone 新手机号码
     * @param code  验证码
     */
    public void changeBindPhoneNumber(String phone, String code) {

        // On success this ends the screen, not the view: it sets a global flag, sets result code
        // 120, and finishes the Activity.
        mDataManager.changeBindPhoneNumber(phone, code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {

                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntity) {
                        modifyPhoneJson = baseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (null != modifyPhoneJson && modifyPhoneJson.getCode() == 1000) {
                            ToastUtil.showToast("更换手机号成功！");
                            // Global flag set only after the server confirms the change.
                            ConstantInfo.modifyPhone = true;
                            mContext.setResult(120);
                            mContext.finish();
                        }

                    }

                });
    }

    /**
     * 获取消息
     *
     * @param page 页码
     */
    public void getMyMessageList(int page) {
        // page goes straight to the server; this presenter keeps no paging state.
        mDataManager.getMyMessageList(page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<MessageEntity>>() {

                    @Override
                    public void onNext(BaseResultEntity<MessageEntity> baseResultEntity) {
                        mMessageEntityList = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {

                        if (mMessageEntityList != null) {
                            mMineView.getMessageListSuccess(mMessageEntityList);
                        }
                    }

                });
    }

    /**
     * 错题本列表
     */
    public void getMyWrongQuestionNum() {
        // Uses the same field and view callback as getMyCollectQuestionNum, so the view cannot
        // tell from the callback which list it received.
        mMineView.showProgress();
        mDataManager.getMyWrongQuestionNum().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<WrongQuestionEntity>>>() {

                    @Override
                    public void onNext(BaseResultEntity<List<WrongQuestionEntity>> baseResultEntity) {
                        mWrongQuestionEntityList = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mWrongQuestionEntityList != null) {
                            mMineView.getWrongQuestionListData(mWrongQuestionEntityList);
                        }
                        mMineView.hideProgress();
                    }

                });
    }

    /**
     * 收藏问题列表
     */
    public void getMyCollectQuestionNum() {
        // Same flow as getMyWrongQuestionNum, with a different endpoint.
        mMineView.showProgress();
        mDataManager.getMyCollectQuestionNum().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<WrongQuestionEntity>>>() {

                    @Override
                    public void onNext(BaseResultEntity<List<WrongQuestionEntity>> baseResultEntity) {
                        mWrongQuestionEntityList = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mWrongQuestionEntityList != null) {
                            mMineView.getWrongQuestionListData(mWrongQuestionEntityList);
                        }
                        mMineView.hideProgress();
                    }

                });
    }

    /**
     * 获取我的排名
     *
     * @param orderBy 排行类型
     */
    public void getMyRankData(int orderBy) {
        // orderBy goes to the server unchanged and selects the ranking type; the result goes
        // through the callback shared with getMyExamRankData.
        mMineView.showProgress();
        mDataManager.getMyRankData(orderBy).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<MyRankEntity>>() {

                    @Override
                    public void onNext(BaseResultEntity<MyRankEntity> baseResultEntity) {
                        mMyRankEntity = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mMyRankEntity != null) {
                            mMineView.getMyRankDataSuccess(mMyRankEntity);
                        }
                        mMineView.hideProgress();
                    }

                });
    }

    /**
     * 获取我的考试排名
     *
     * @param examId 考试类型
     */
    public void getMyExamRankData(int examId) {
        // Exam-specific ranking; it shares mMyRankEntity and getMyRankDataSuccess with
        // getMyRankData.
        mMineView.showProgress();
        mDataManager.getMyExamRankData(examId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<MyRankEntity>>() {

                    @Override
                    public void onNext(BaseResultEntity<MyRankEntity> baseResultEntity) {
                        mMyRankEntity = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mMyRankEntity != null) {
                            mMineView.getMyRankDataSuccess(mMyRankEntity);
                        }
                        mMineView.hideProgress();
                    }

                });
    }

    /**
     * 我的做过的题(获取答题记录)
     */
    public void getMyDoExamRecord() {
        // Shows no progress indicator, but hides it on error.
        mDataManager.getDoExamRecordData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<DoExamRecordEntity>>() {

                    @Override
                    public void onNext(BaseResultEntity<DoExamRecordEntity> baseResultEntity) {
                        mDoExamRecordEntity = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mDoExamRecordEntity != null) {
                            mMineView.getMyDoExamRecordSuccess(mDoExamRecordEntity);
                        }
                    }

                });
    }

    /**
     * 帮助中心 列表
     */
    public void getHelpCenterListData() {
        // Help list payload is passed whole to the view, and progress is hidden after completion.
        mMineView.showProgress();
        mDataManager.getHelpCenterListData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<HelpCenterEntity>>() {

                    @Override
                    public void onNext(BaseResultEntity<HelpCenterEntity> baseResultEntity) {
                        mHelpCenterEntityList = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mHelpCenterEntityList != null) {
                            mMineView.getHelpCenterListDataSuccess(mHelpCenterEntityList);
                        }
                        mMineView.hideProgress();
                    }

                });
    }

    /**
     * 下载试卷
     *
     * @param paperId 试卷Id
     */
    public void getDownloadPaper(int paperId) {
        // Success reports the response message, not its data, to the view; a failure code shows
        // that message as a toast.
        mMineView.showProgress();
        mDataManager.getDownloadPaper(paperId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {

                    @Override
                    public void onNext(BaseResultEntity<Object> objectBaseResultEntity) {
                        mObjectBaseResultEntityDownload = objectBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mObjectBaseResultEntityDownload != null) {
                            if (mObjectBaseResultEntityDownload.getCode() == 1000) {
                                mMineView.getDownloadPaperSuccess(mObjectBaseResultEntityDownload.getMessage());
                            } else {
                                ToastUtil.showToast(mObjectBaseResultEntityDownload.getMessage());
                            }
                        }
                        mMineView.hideProgress();
                    }

                });
    }

    /**
     * 判断是否是手机号
     *
     * @param mobile 手机号
     * @return 是否合法
     */
    private static boolean isMobile(String mobile) {
        // The regex is compiled again on every call.
        String regex = "^((13[0-9])|(15[0-9])|(16[0-9])|(17[0-8])|(18[0-9])|(19[0-9])|(14[0-9]))\\d{8}$";
        return Pattern.compile(regex).matcher(mobile).matches();
    }

    /**
     * Holds only the most recent timer; each call to startCountDown replaces the reference without
     * cancelling the earlier timer.
     */
    CountDownTimer countDownTimer;

    /**
     * 开启验证码获取时间
     *
     * @param getVerificationCode 验证码获取按钮
     */
    @SuppressLint("SetTextI18n")
    private void startCountDown(final TextView getVerificationCode) {
        // Runs 60000 ms with 1000 ms ticks. The tick argument is the time left in milliseconds,
        // and integer division gives whole seconds, so 45300 ms shows 45.
        countDownTimer = new CountDownTimer(60000, 1000) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long l) {

                // The null checks let isSend run with no button; the timer then runs without
                // visible effect.
                if (getVerificationCode != null) {
                    getVerificationCode.setEnabled(false);
                    getVerificationCode.setText("剩余" + l / 1000 + "秒");
                }
            }

            @Override
            public void onFinish() {

                if (getVerificationCode != null) {
                    // Re-enables the button only when the full minute has passed.
                    getVerificationCode.setEnabled(true);
                    getVerificationCode.setText("重新获取验证码");
                }

            }
        };

        countDownTimer.start();
    }

    /**
     * 验证码是否正确
     *
     * @param editText    编辑框
     * @param trueVerCode 验证码
     * @return 是否合法
     */
    public boolean checkVerifyCode(EditText editText, String trueVerCode) {
        String verCode = editText.getText().toString();
        if (!TextUtils.equals(trueVerCode, verCode)) {
            mMineView.checkVerificationCode();
            return false;
        }
        return true;
    }

    /**
     * 绑定并验证代理
     *
     * @param codeStr 代理人编码
     */
    public void changeOrBindAgent(String codeStr) {
        // On code 1000 this only sets a global flag, so other screens can see that user info
        // changed; a failure code gives no message.
        mMineView.showProgress();
        mDataManager.changeOrBindAgent(codeStr).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {

                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntity) {
                        bindOrChangeJson = baseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (null != bindOrChangeJson && bindOrChangeJson.getCode() == 1000) {
                            ConstantInfo.isUpdateUserInfo = true;
                        }
                        mMineView.hideProgress();
                    }

                });
    }

    /**
     * 改变做题配置
     *
     * @param isJump 是否自动跳到下一题
     */
    public void changeUserConfigRemove(boolean isJump) {
        // The setting is applied locally only after the server confirms it with code 1000. It is
        // then stored in ConstantInfo and saved through SPUtils under "removeMyWrong".
        mDataManager.changeUserConfigRemove(isJump).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {

                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntity) {
                        mUserConfigJson = baseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mUserConfigJson != null) {
                            if (mUserConfigJson.getCode() == 1000) {
                                Log.i("Config", "操作成功！");
                                // isJump is captured from the method parameter, so the value saved
                                // is the one that was requested, not one read back from the
                                // server.
                                ConstantInfo.removeMyWrong = isJump;
                                SPUtils.put("removeMyWrong", ConstantInfo.removeMyWrong);
                            }
                        }

                    }

                });
    }

    /**
     * 生成错题pdf
     *
     * @param type 类型
     */
    public void downloadIncorrectQuestion(int type) {
        mMineView.hideProgress();
        // type goes to the server unchanged. The returned URL is shown through
        // PopDialogUtils.exportSuccessPrompt rather than through the view.
        mDataManager.downloadIncorrectQuestion(type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<String>>() {

                    @Override
                    public void onNext(BaseResultEntity<String> baseResultEntity) {
                        mPdfUrl = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mPdfUrl != null) {
                            PopDialogUtils.exportSuccessPrompt(mContext, mPdfUrl);
                        }
                        mMineView.hideProgress();
                    }

                });
    }

    /**
     * 激活码兑换
     *
     * @param code 编码
     */
    public void exchangeActivationCode(String code) {
        // Success shows a toast and finishes the Activity; a failure code shows the server's
        // message instead.
        mMineView.showProgress();
        mDataManager.exchangeActivationCode(code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {

                    @Override
                    public void onNext(BaseResultEntity<Object> objectBaseResultEntity) {
                        mCodeJson = objectBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (null != mCodeJson) {
                            if (mCodeJson.getCode() == 1000) {
                                ToastUtil.showToast("兑换成功！");
                                mContext.finish();
                            }else{
                                ToastUtil.showToast(mCodeJson.getMessage());
                            }
                        }
                        mMineView.hideProgress();
                    }

                });
    }

    /**
     * 获取兑换记录
     *
     * @param page 页码
     */
    public void getMyExchangeRecord(int page) {
        // Shows no progress indicator, and errors are only logged; the result is passed to the
        // view whole.
        mDataManager.getMyExchangeRecord(page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<CodeExchangeRecordEntity>>() {

                    @Override
                    public void onNext(BaseResultEntity<CodeExchangeRecordEntity> codeExchangeRecordEntityBaseResultEntity) {
                        mCodeExchangeRecordEntity = codeExchangeRecordEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mCodeExchangeRecordEntity != null) {
                            mMineView.getMyExchangeRecordSuccess(mCodeExchangeRecordEntity);
                        }
                    }

                });
    }

    /**
     * 解绑微信
     */
    public void unBindWeixin() {
        // Success sets result code 1001 for the calling screen and finishes the Activity; a
        // failure code only hides progress.
        mMineView.showProgress();
        mDataManager.unBindWeixin().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {

                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntity) {
                        mBaseCancelJson = baseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if(null != mBaseCancelJson && mBaseCancelJson.getCode() == 1000){
                            ToastUtil.showToast("解除绑定成功！");
                            mContext.setResult(1001);
                            mContext.finish();
                        }
                        mMineView.hideProgress();
                    }

                });
    }
}
