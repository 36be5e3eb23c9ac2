/*
 * Wraps each mall, address and course request from DataManager in an RxJava chain that runs the
 * request on the IO scheduler and delivers callbacks on the Android main thread. Most observers
 * store the reply in a field in onNext and pass it to MallView in onComplete when it is not null;
 * a failed request only logs, and hides the progress it showed. The presenter must be built with a
 * Context, have onCreate called to create its DataManager, and have a MallView attached before any
 * request starts. Only the product-page request is kept, so a newer page can cancel an older one.
 * The address changes chain into a fresh list load or close the screen.
 */
package com.valtabex.qq.normalschooleducation.service.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.valtabex.qq.normalschooleducation.base.BasePresenter;
import com.valtabex.qq.normalschooleducation.base.BaseResultEntity;
import com.valtabex.qq.normalschooleducation.base.BaseView;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.manager.DataManager;
import com.valtabex.qq.normalschooleducation.service.model.AddressListEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommitOrderResultEntity;
import com.valtabex.qq.normalschooleducation.service.model.CourseDetailListEntity;
import com.valtabex.qq.normalschooleducation.service.model.CourseListEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallClassifyEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallGoodsEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallOrderCommitEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.PersonalInfoEntity;
import com.valtabex.qq.normalschooleducation.service.view.MallView;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/*
    商城逻辑层：分类、商品、收藏、下单支付、收货地址、我的课程
 */
public class MallPresenter implements BasePresenter {

    /**
     * Used to build the DataManager and, in addUserAddress, cast to Activity to set a result and
     * finish, so that method needs an Activity here.
     */
    private Context mContext;
    /**
     * Created in onCreate rather than in the constructor, so a request called before onCreate has
     * no manager to call.
     */
    private DataManager mDataManager;
    /**
     * Set by attachView and cleared by onStop; the observers and the showProgress calls use it
     * without a null check.
     */
    private MallView mMallView;
    /**
     * These fields hold the latest reply of each request. onNext writes one and onComplete of the
     * same subscription reads it, and it stays until that request's next reply replaces it.
     */
    private List<CourseListEntity> mCourseList;
    private List<MallClassifyEntity> mClassifyList;
    private MallGoodsEntity mMallGoodsEntity;
    /**
     * The only subscription the presenter keeps. getPageProduct disposes it before it starts the
     * next page.
     */
    private Disposable mPageProductRequest;
    private MallGoodsDetailEntity mMallGoodsDetailEntity;
    private PersonalInfoEntity mPersonalInfoEntity;
    /**
     * The whole reply is kept here, not just its data, because onComplete reads its code and
     * message.
     */
    private BaseResultEntity<Object> mCollectJson;
    private BaseResultEntity<Object> mBuyFreeJson;
    private CommitOrderResultEntity mCommitOrderResultEntity;
    private PayParamEntity mPayParamEntity;
    /**
     * Boxed so that null can mean the reply carried no amount; a real 0.0 still counts as a value
     * and is passed on.
     */
    private Double mSpreadMoney;
    private List<AddressListEntity> mAddressList;
    private BaseResultEntity<Object> mDefaultJson;
    private BaseResultEntity<Object> mDeleteJson;
    private BaseResultEntity<Object> mAddAddressJson;
    private CourseDetailListEntity mCourseDetailListEntity;

    /**
     * Only stores the context; nothing can be requested until onCreate has run.
     */
    public MallPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // Each onCreate builds a new manager, which replaces any earlier one.
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStop() {
        // Only the view reference is dropped. Later callbacks that reach the view find it null.
        mMallView = null;
    }

    @Override
    public void attachView(BaseView view) {
        // The cast needs a view that implements MallView; any other BaseView fails here with a
        // ClassCastException.
        mMallView = (MallView) view;
    }

    /**
     * 我的课程列表
     */
    public void getMyCourseList() {
        // subscribeOn moves the call off the main thread, and observeOn brings each callback back
        // to it, so the observer can touch views directly. Every request below uses the same pair.
        mDataManager.getMyCourseList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<CourseListEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<CourseListEntity>> entity) {
                        // getData may be null. The null check in onComplete then keeps the view
                        // from receiving an empty list object.
                        mCourseList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null" before it is
                        // logged.
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // By the RxJava contract, onComplete never follows onError, so the view
                        // hears nothing when the request fails.
                        if (mCourseList != null) {
                            mMallView.getMyCourseListSuccess(mCourseList);
                        }
                    }
                });
    }

    /**
     * 商城分类
     */
    public void getMallListCategory() {
        mDataManager.getMallListCategory().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<MallClassifyEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<MallClassifyEntity>> entity) {
                        mClassifyList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mClassifyList != null) {
                            // Runs only for a completed request whose reply held data.
                            mMallView.getMallListCategorySuccess(mClassifyList);
                        }
                    }
                });
    }

    /**
     * 分页获取商品
     */
    public void getPageProduct(int categoryId, int pageNo, int pageSize, String searchWord) {
        // A newer page request replaces the one in flight, whose late reply would be appended too.
        if (mPageProductRequest != null) {
            mPageProductRequest.dispose();
        }
        // subscribeWith returns the observer itself, which is a Disposable, and the next call can
        // dispose it. The plain subscribe used elsewhere returns nothing that can be kept.
        mPageProductRequest = mDataManager.getPageProduct(categoryId, pageNo, pageSize, searchWord).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResultEntity<MallGoodsEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<MallGoodsEntity> entity) {
                        // A disposed earlier request delivers nothing more, so only the latest
                        // request writes this field.
                        mMallGoodsEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // A page reply without data is dropped, and the view keeps what it already
                        // shows.
                        if (mMallGoodsEntity != null) {
                            mMallView.getPageProductSuccess(mMallGoodsEntity);
                        }
                    }
                });
    }

    /**
     * 商品详情
     */
    public void getGoodsDetail(int id) {
        // Progress is shown before the request, and both onError and onComplete hide it, so it
        // ends whichever way the request finishes.
        mMallView.showProgress();
        mDataManager.getGoodsDetail(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<MallGoodsDetailEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<MallGoodsDetailEntity> entity) {
                        // Overwrites any detail left by the previous call.
                        mMallGoodsDetailEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mMallGoodsDetailEntity != null) {
                            mMallView.getGoodsDetailSuccess(mMallGoodsDetailEntity);
                        }
                        // Hidden after the success callback, so the view gets the detail while the
                        // progress is still up.
                        mMallView.hideProgress();
                    }
                });
    }

    /**
     * 个人信息：商城视图没有对应回调，只记下分享链接所用的用户id
     */
    public void getMyInfoDetail() {
        mDataManager.getMyInfoDetail().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<PersonalInfoEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<PersonalInfoEntity> entity) {
                        // The reply is only kept for onComplete; nothing here calls MallView.
                        mPersonalInfoEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mPersonalInfoEntity != null) {
                            // ConstantInfo.userId is a static, so every screen that reads it sees
                            // this id once the request completes.
                            ConstantInfo.userId = mPersonalInfoEntity.getId();
                        }
                    }
                });
    }

    /**
     * 收藏或取消收藏商品
     */
    public void collectGoods(int productId, int type) {
        // productId and type are passed on as given; the presenter does not read type.
        mDataManager.collectGoods(productId, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        mCollectJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mCollectJson != null) {
                            // Only code 1000 shows the server's message, for example a reply with
                            // code 1000 toasts its message. Any other code leaves no visible
                            // trace.
                            if (mCollectJson.getCode() == 1000) {
                                ToastUtil.showToast(mCollectJson.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 免费领取商品
     */
    public void goodsBuyFree(int productItemId) {
        // Shown here and hidden in both onError and onComplete.
        mMallView.showProgress();
        mDataManager.goodsBuyFree(productItemId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        mBuyFreeJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mBuyFreeJson != null) {
                            // Code 1000 calls goodsBuyFreeSuccess. Any other code shows the
                            // server's message instead, and no success callback runs.
                            if (mBuyFreeJson.getCode() == 1000) {
                                mMallView.goodsBuyFreeSuccess();
                            } else {
                                ToastUtil.showToast(mBuyFreeJson.getMessage());
                            }
                        }
                        // Runs after either branch, and also when the reply object is null.
                        mMallView.hideProgress();
                    }
                });
    }

    /**
     * 确认订单
     */
    public void confirmOrderResult(List<MallOrderCommitEntity> details, int productItemId, String title) {
        mMallView.showProgress();
        // details, productItemId and title are sent unchanged; the view receives the order result
        // only if the reply carried data.
        mDataManager.confirmOrderResult(details, productItemId, title).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<CommitOrderResultEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<CommitOrderResultEntity> entity) {
                        mCommitOrderResultEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mCommitOrderResultEntity != null) {
                            mMallView.confirmOrderResultSuccess(mCommitOrderResultEntity);
                        }
                        mMallView.hideProgress();
                    }
                });
    }

    /**
     * 提交订单，获取支付参数
     */
    public void submitOrderGetPayParam(String exchangeCode, String key, int payType, long spreadId, int userAddressId, int userPreferentiaId) {
        mMallView.showProgress();
        // All six arguments pass straight to the manager; the pay parameters go to the view only
        // when present.
        mDataManager.submitOrderGetPayParam(exchangeCode, key, payType, spreadId, userAddressId, userPreferentiaId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<PayParamEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<PayParamEntity> entity) {
                        mPayParamEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mPayParamEntity != null) {
                            mMallView.submitOrderGetPayParamSuccess(mPayParamEntity);
                        }
                        mMallView.hideProgress();
                    }
                });
    }

    /**
     * 校验邀请码，返回优惠金额
     */
    public void checkSpreadId(final long spreadId, int productId) {
        // spreadId is final so the anonymous observer can hand it back with the amount, which
        // pairs the amount with the code that was checked.
        mMallView.showProgress();
        mDataManager.checkSpreadId(spreadId, productId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Double>>() {
                    @Override
                    public void onNext(BaseResultEntity<Double> entity) {
                        // A reply without data leaves this null, and the view then gets no
                        // callback.
                        mSpreadMoney = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mSpreadMoney != null) {
                            // The view receives the amount together with the code it was checked
                            // for.
                            mMallView.getCheckSpreadIdSuccess(mSpreadMoney, spreadId);
                        }
                        mMallView.hideProgress();
                    }
                });
    }

    /**
     * 收货地址列表
     */
    public void getUserAddressList() {
        // Also run after a default change or a delete, which re-show the progress through this
        // call.
        mMallView.showProgress();
        mDataManager.getUserAddressList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<AddressListEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<AddressListEntity>> entity) {
                        mAddressList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAddressList != null) {
                            // The list goes to the view only when the reply held one; an empty
                            // list is still passed on.
                            mMallView.getUserAddressListSuccess(mAddressList);
                        }
                        mMallView.hideProgress();
                    }
                });
    }

    /**
     * 设为默认地址，成功后重新获取列表
     */
    public void setUserAddressDefault(int addressId) {
        mMallView.showProgress();
        mDataManager.setUserAddressDefault(addressId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        // The whole reply is kept so that onComplete can branch on its code.
                        mDefaultJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Progress is hidden before the branch, because a success calls
                        // getUserAddressList, which shows it again and hides it when the list
                        // arrives.
                        mMallView.hideProgress();
                        if (mDefaultJson != null) {
                            if (mDefaultJson.getCode() == 1000) {
                                // On success the list is fetched again rather than changed in
                                // place, so the view shows the server's new default.
                                getUserAddressList();
                            } else {
                                // A code other than 1000 only shows the message and keeps the
                                // current list.
                                ToastUtil.showToast(mDefaultJson.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 删除地址，成功后重新获取列表
     */
    public void delUserAddress(int id) {
        // Shown here, then hidden before the branch so the reload can show its own.
        mMallView.showProgress();
        mDataManager.delUserAddress(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        mDeleteJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Hidden first for the same reason as in setUserAddressDefault: the reload
                        // shows progress again.
                        mMallView.hideProgress();
                        if (mDeleteJson != null) {
                            if (mDeleteJson.getCode() == 1000) {
                                // On success a fixed toast is shown and the list is fetched again
                                // without the deleted address.
                                ToastUtil.showToast("删除成功！");
                                getUserAddressList();
                            } else {
                                ToastUtil.showToast(mDeleteJson.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 保存收货地址，成功后以101返回地址列表
     */
    public void addUserAddress(String name, String phoneNumber, String detailAddress, int defaultStatus, String province, String city, String region, int id) {
        mMallView.showProgress();
        // All address fields and id are sent as given; the presenter does not check them.
        mDataManager.addUserAddress(name, phoneNumber, detailAddress, defaultStatus, province, city, region, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        mAddAddressJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAddAddressJson != null) {
                            if (mAddAddressJson.getCode() == 1000) {
                                // On code 1000 the screen returns result code 101 to the activity
                                // that started it, then finishes.
                                ToastUtil.showToast("保存成功！");
                                ((Activity) mContext).setResult(101);
                                ((Activity) mContext).finish();
                            } else {
                                // A code other than 1000 keeps the form open and shows the
                                // server's message.
                                ToastUtil.showToast(mAddAddressJson.getMessage());
                            }
                        }
                        // Runs even after finish(), so the progress view is still asked to hide.
                        mMallView.hideProgress();
                    }
                });
    }

    /**
     * 课程的课时列表
     */
    public void getMyLessonDetail(int id) {
        mMallView.showProgress();
        // Shown here, hidden in both terminal callbacks.
        mDataManager.getMyLessonDetail(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<CourseDetailListEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<CourseDetailListEntity> entity) {
                        mCourseDetailListEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mCourseDetailListEntity != null) {
                            // The lesson list reaches the view only when the reply held data.
                            mMallView.getMyLessonDetailSuccess(mCourseDetailListEntity);
                        }
                        mMallView.hideProgress();
                    }
                });
    }

    /**
     * 保存课时学习时长
     */
    public void saveCourseStudyTime(int type, int id, int lessonId, int lessonTime) {
        // Sent without a progress display or a view callback; the reply is ignored and a failure
        // is only logged.
        mDataManager.saveCourseStudyTime(type, id, lessonId, lessonTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    // Nothing follows a completed save.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
