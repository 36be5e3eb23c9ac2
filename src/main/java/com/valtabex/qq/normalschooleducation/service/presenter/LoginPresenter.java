/*
 * Drives the login, registration, password reset, third-party sign-in and phone-binding screens of
 * a `LoginView`, and fetches advertisement images for them. Each request method calls
 * `DataManager` on an IO thread and delivers results on the main thread. Every `onNext` stores its
 * result in a field, and the matching `onComplete` reads that field to decide which view callback
 * or toast to show. The constructor must run first, then `onCreate` (which builds `DataManager`
 * from the context), then `attachView`, because nearly every request touches `mLoginView`. A JPush
 * alias callback retries failed alias registration through a main-thread `Handler`.
 */
package com.valtabex.qq.normalschooleducation.service.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.valtabex.qq.normalschooleducation.base.BasePresenter;
import com.valtabex.qq.normalschooleducation.base.BaseResultEntity;
import com.valtabex.qq.normalschooleducation.base.BaseView;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.manager.DataManager;
import com.valtabex.qq.normalschooleducation.service.model.AdvertiseEntity;
import com.valtabex.qq.normalschooleducation.service.model.LoginEntity;
import com.valtabex.qq.normalschooleducation.service.model.RegisterEntity;
import com.valtabex.qq.normalschooleducation.service.model.ThreeLoginEntity;
import com.valtabex.qq.normalschooleducation.service.view.LoginView;
import com.valtabex.qq.normalschooleducation.ui.activities.login.WelcomePageOneActivity;
import com.valtabex.qq.normalschooleducation.utils.CheckInternetUtil;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;
import java.util.regex.Pattern;

public class LoginPresenter implements BasePresenter {
	private Activity mContext;
	private LoginView mLoginView;
	/**
	 * Holds the timer created by the most recent `startCountDown` call.
	 */
	CountDownTimer countDownTimer;
	private DataManager mDataManager;
	/**
	 * Each result field below is written by one request's `onNext` and read by its `onComplete`;
	 * none is cleared before a new request, so a field keeps its last value until the next
	 * `onNext` for it overwrites it.
	 */
	private BaseResultEntity<LoginEntity> mLoginEntity;
	private BaseResultEntity<Object> forgetObject;
	private BaseResultEntity<ThreeLoginEntity> mBindPhone;
	private RegisterEntity mRegisterEntity;
	private AdvertiseEntity mAdvertiseEntity;
	private ThreeLoginEntity mThreeLoginEntity;
	/**
	 * Set from the Boolean payload of `judgePhoneExist` and read only by that method's
	 * `onComplete`.
	 */
	private boolean isExist;
	/**
	 * Last code payload returned by `sendVerificationCode`, handed to the view so
	 * `checkVerifyCode` can compare it with user input.
	 */
	private String codeJson;
	/**
	 * `what` value that the handler answers by re-registering the JPush alias.
	 */
	private static final int MSG_SET_ALIAS = 1001;
	private BaseResultEntity<Object> isSetSubjectJson;

	@Override
	public void onCreate() {
		// Needs `mContext`, so it relies on the constructor having run; every request method
		// dereferences `mDataManager` and fails if this has not been called.
		mDataManager = new DataManager(mContext);
	}

	@Override
	public void onStart() {

	}


	@Override
	public void onStop() {
		// After this, any request still in flight dereferences a null view when it completes.
		mLoginView = null;
	}

	@Override
	public void pause() {

	}

	@Override
	public void attachView(BaseView view) {
		// The view must implement `LoginView`, otherwise the cast throws `ClassCastException`.
		mLoginView = (LoginView) view;
	}

	public LoginPresenter(Activity mContext) {
		this.mContext = mContext;
	}

	/**
	 * 注册发送验证码
	 *
	 * @param phoneNumber
	 * @param getVerificationCode
	 */
	public void isSend(String phoneNumber, int type, TextView getVerificationCode) {
		// The format check runs before the network check, so an invalid number never reaches the
		// server and gets only the format toast.
		if (isMobile(phoneNumber)) {
			// 执行方法发送验证码
			if (!CheckInternetUtil.isEnable()) {
				ToastUtil.showToast("网络连接异常,请检查后重试");
				return;
			}
			//未登录
			if (type == 2) {
				// Type 2 skips the existence query: the code request and the 60-second countdown
				// start together, without waiting for the server.
				sendVerificationCode(phoneNumber, 2);
				startCountDown(getVerificationCode);
			} else {
				// Types 1, 3 and 4 first ask the server about the number, and the send and
				// countdown happen in that query's `onComplete`.
				judgePhoneExist(phoneNumber, type, getVerificationCode);
			}
		} else {
			ToastUtil.showToast("手机号输入不合法！");
		}
	}

	/**
	 * 判断手机号是否存在
	 *
	 * @param type 1：注册，2：未登录，3：找回密码,4：微信第一次登录跳转绑定手机号界面
	 */
	public void judgePhoneExist(String phoneNumber, int type, TextView verificationCodeTV) {
		mLoginView.showProgress();
		mDataManager.judgePhoneExist(phoneNumber)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
					@Override
					public void onNext(BaseResultEntity<Object> entity) {
						// The payload must be a `Boolean`; any other type throws
						// `ClassCastException`, and a null payload throws `NullPointerException`
						// on unboxing.
						isExist = (boolean) entity.getData();
					}

					@Override
					public void onError(Throwable e) {
						Log.i("error", String.valueOf(e.getMessage()));
						mLoginView.hideProgress();
					}

					@Override
					public void onComplete() {
						// For registration, a code is sent only when the flag is true, and false
						// shows the "already registered" toast, so here true from the server
						// stands for a free number.
						if (type == 1) {
							if (!isExist) {
								ToastUtil.showToast("该手机号已注册！");
							} else {
								sendVerificationCode(phoneNumber, type);
								startCountDown(verificationCodeTV);
							}
						} else if (type == 3) {
							if (!isExist) {
								sendVerificationCode(phoneNumber, type);
								startCountDown(verificationCodeTV);
							} else {
								ToastUtil.showToast("该手机号未注册！");
							}
						} else if (type == 4) {
							//微信第一次登录跳转绑定手机号界面
							sendVerificationCode(phoneNumber, 1);
							startCountDown(verificationCodeTV);
						}
						// Runs for every type, including values other than 1, 3 and 4, which
						// trigger no request at all.
						mLoginView.hideProgress();
					}
				});
	}

	/**
	 * 发送验证码
	 *
	 * @param phoneNumber 手机号
	 * @param type        注册1，登录2，修改密码3
	 */
	public void sendVerificationCode(String phoneNumber, int type) {
		mDataManager.sendVerificationCode(phoneNumber, type)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
					@Override
					public void onNext(BaseResultEntity<Object> entity) {
						// The payload is cast to `String`, so a non-string payload throws here.
						codeJson = (String) entity.getData();
					}

					@Override
					public void onError(Throwable e) {
						Log.i("error", String.valueOf(e.getMessage()));
					}

					@Override
					public void onComplete() {
						// On error or a null payload the view is not called, and no progress
						// indicator is touched by this method.
						if (codeJson != null) {
							mLoginView.getVerificationCodeSuccess(codeJson);
						}
					}
				});
	}

	/**
	 * 注册流程
	 * 1.判断手机号是否存在
	 * 2.发送验证码
	 * 3.注册
	 */
	public void userPhonePasswordRegister(String phoneNumber, String password,
										  String verificationCode, String name,
										  String schoolId, String majorId, String year) {
		mLoginView.showProgress();
		mDataManager.userPhonePasswordRegister(phoneNumber, password, verificationCode, name, schoolId
				, majorId, year)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<BaseResultEntity<RegisterEntity>>() {
					@Override
					public void onNext(BaseResultEntity<RegisterEntity> entity) {
						// Only the payload is kept, so the response code is not checked before
						// `registerSuccess`.
						mRegisterEntity = entity.getData();
					}

					@Override
					public void onError(Throwable e) {
						Log.i("error", String.valueOf(e.getMessage()));
						mLoginView.hideProgress();
					}

					@Override
					public void onComplete() {
						// A null payload skips `registerSuccess` but still hides progress.
						if (mRegisterEntity != null) {
							mLoginView.registerSuccess(mRegisterEntity);
						}
						mLoginView.hideProgress();
					}
				});
	}

	/**
	 * 密码登录
	 */
	public void usePasswordLogin(String phoneNumber, String PWD) {
		mLoginView.showProgress();
		mDataManager.usePasswordLogin(phoneNumber, PWD)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<BaseResultEntity<LoginEntity>>() {
					@Override
					public void onNext(BaseResultEntity<LoginEntity> entity) {
						// The whole response is kept so `onComplete` can branch on its code and
						// show its message.
						mLoginEntity = entity;
					}

					@Override
					public void onError(Throwable e) {
						Log.i("error", String.valueOf(e.getMessage()));
						mLoginView.hideProgress();
					}

					@Override
					public void onComplete() {
						if (mLoginEntity != null) {
							// Code 1000 means success and 8008 reports failure with the server
							// message and data; any other code only hides the progress indicator.
							if (mLoginEntity.getCode() == 1000) {
								mLoginView.loginAppSuccess(mLoginEntity.getData());
							} else if (mLoginEntity.getCode() == 8008) {
								mLoginView.loginAppFailed(mLoginEntity.getMessage(), mLoginEntity.getData());
							}
						}
						mLoginView.hideProgress();
					}
				});
	}

	/**
	 * 验证码登录
	 */
	public void codeLogin(String phoneNumber, String code) {
		mLoginView.showProgress();
		// Handles responses exactly as `usePasswordLogin` does, sharing the same `mLoginEntity`
		// field.
		mDataManager.codeLogin(phoneNumber, code)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<BaseResultEntity<LoginEntity>>() {
					@Override
					public void onNext(BaseResultEntity<LoginEntity> entity) {
						mLoginEntity = entity;
					}

					@Override
					public void onError(Throwable e) {
						Log.i("error", String.valueOf(e.getMessage()));
						mLoginView.hideProgress();
					}

					@Override
					public void onComplete() {
						if (mLoginEntity != null) {
							if (mLoginEntity.getCode() == 1000) {
								mLoginView.loginAppSuccess(mLoginEntity.getData());
							} else if (mLoginEntity.getCode() == 8008) {
								mLoginView.loginAppFailed(mLoginEntity.getMessage(), mLoginEntity.getData());
							}
						}
						mLoginView.hideProgress();
					}
				});
	}

	/**
	 * 修改密码
	 */
	public void updatePassword(String phoneNumber, String code, String newPassword) {
		mLoginView.showProgress();
		// `DataManager` takes the new password before the code, the reverse of this method's
		// parameter order.
		mDataManager.updatePassword(phoneNumber, newPassword, code)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
					@Override
					public void onNext(BaseResultEntity<Object> entity) {
						forgetObject = entity;
					}

					@Override
					public void onError(Throwable e) {
						Log.i("error", String.valueOf(e.getMessage()));
						mLoginView.hideProgress();
					}

					@Override
					public void onComplete() {
						if (forgetObject != null) {
							// Any code other than 1000 shows the server message as a toast and
							// does not call the view.
							if (forgetObject.getCode() == 1000) {
								mLoginView.forgetPassSuccess();
							} else {
								ToastUtil.showToast(forgetObject.getMessage());
							}
						}
						mLoginView.hideProgress();
					}
				});
	}

	/**
	 * 获取广告图
	 *
	 * @param type 广告位置
	 */
	public void getAdvertisePic(int type) {
		mDataManager.getAdvertisePic(type)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<BaseResultEntity<AdvertiseEntity>>() {
					@Override
					public void onNext(BaseResultEntity<AdvertiseEntity> entity) {
						mAdvertiseEntity = entity.getData();
					}

					@Override
					public void onError(Throwable e) {
						Log.i("error", String.valueOf(e.getMessage()));
					}

					@Override
					public void onComplete() {
						// A null payload or an error leaves the view uncalled, unlike
						// `getAdvertisePicOne`.
						if (mAdvertiseEntity != null) {
							mLoginView.getAdvertiseSuccess(mAdvertiseEntity);
						}
					}
				});
	}

	/**
	 * 获取广告图，结果为空时也回调
	 *
	 * @param type 广告位置
	 */
	public void getAdvertisePicOne(int type) {
		mDataManager.getAdvertisePic(type)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<BaseResultEntity<AdvertiseEntity>>() {
					@Override
					public void onNext(BaseResultEntity<AdvertiseEntity> entity) {
						mAdvertiseEntity = entity.getData();
					}

					@Override
					public void onError(Throwable e) {
						Log.i("error", String.valueOf(e.getMessage()));
					}

					@Override
					public void onComplete() {
						// Called even when the payload is null, so the view must accept null; on
						// error it is not called.
						mLoginView.getAdvertiseSuccess(mAdvertiseEntity);
					}
				});
	}

	/**
	 * 判断手机号码格式：11位、1开头
	 *
	 * @param phone :待验证的手机号
	 * @return
	 */
	private static boolean isMobile(String phone) {
		boolean isPhone = false;
		// Eleven digits in total: a three-digit prefix then eight more. For example, 13812345678
		// matches, while 17912345678 fails because the 17 range stops at 8.
		Pattern p = Pattern
				.compile("^((13[0-9])|(15[0-9])|(16[0-9])|(17[0-8])|(18[0-9])|(19[0-9])|(14[0-9]))\\d{8}$");
		if (p.matcher(phone).matches()) {
			isPhone = true;
		}
		return isPhone;
	}

	/**
	 * 开启验证码倒计时
	 */

	private void startCountDown(TextView getVerificationCode) {
		// Runs for 60000 ms and ticks every 1000 ms, keeping the button disabled until `onFinish`.
		countDownTimer = new CountDownTimer(60 * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				if (getVerificationCode != null) {
					getVerificationCode.setEnabled(false);
					// Integer division truncates, so 59999 ms left shows "剩余59秒".
					getVerificationCode.setText("剩余" + millisUntilFinished / 1000 + "秒");
				}
			}

			@Override
			public void onFinish() {
				// Re-enables the button so the user can request another code.
				if (getVerificationCode != null) {
					getVerificationCode.setEnabled(true);
					getVerificationCode.setText("重新获取验证码");
				}
			}
		};
		countDownTimer.start();
	}

	/**
	 * 校验code
	 *
	 * @param oldCode     用户输入验证码的输入框
	 * @param newCode     获取到的验证码
	 */
	public boolean checkVerifyCode(EditText oldCode, String newCode) {
		// `TextUtils.equals` tolerates a null `newCode`: against non-null field text it returns
		// false, so the check fails and the view is told.
		if (!TextUtils.equals(newCode, oldCode.getText().toString())) {
			mLoginView.checkVerificationCode();
			return false;
		}
		return true;
	}

	/**
	 * 验证密码的长度合法性
	 *
	 * @param codeEditText
	 * @return
	 */
	public boolean judgePwd(EditText codeEditText, EditText confirmEdit) {
		String code = codeEditText.getText().toString();
		String confirm = confirmEdit.getText().toString();
		// The checks run in order, length before match, so only the first failing rule is
		// reported. For example, "abc12" (5 chars) reports the minimum-length message even when
		// the confirmation differs; lengths 6 through 12 pass.
		if (code.length() < 6) {
			mLoginView.passwordJudge("密码长度不得小于6位");
			return false;
		}
		if (code.length() > 12) {
			mLoginView.passwordJudge("密码长度不得大于12位");
			return false;
		}
		// Compares the exact strings, with no trimming, so trailing spaces count.
		if (!TextUtils.equals(code, confirm)) {
			mLoginView.passwordJudge("两次新密码输入不一致");
			return false;
		}
		return true;
	}

	/**
	 * 三方登录
	 */
	public void threePartLoginApp(String openId) {
		// No progress indicator is shown here, though `onError` hides one.
		mDataManager.threePartLoginApp(openId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<BaseResultEntity<ThreeLoginEntity>>() {
					@Override
					public void onNext(BaseResultEntity<ThreeLoginEntity> entity) {
						mThreeLoginEntity = entity.getData();
					}

					@Override
					public void onError(Throwable e) {
						Log.i("error", String.valueOf(e.getMessage()));
						mLoginView.hideProgress();
					}

					@Override
					public void onComplete() {
						// `onComplete` never hides progress, and a null payload produces no view
						// callback.
						if (mThreeLoginEntity != null) {
							mLoginView.threeLoginAppSuccess(mThreeLoginEntity);
						}
					}
				});
	}

	/**
	 * 微信登录，绑定手机号
	 */
	public void bindPhoneNumber(String openId, String phone) {
		mLoginView.showProgress();
		mDataManager.threePartBindPhone(openId, phone)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<BaseResultEntity<ThreeLoginEntity>>() {
					@Override
					public void onNext(BaseResultEntity<ThreeLoginEntity> entity) {
						mBindPhone = entity;
					}

					@Override
					public void onError(Throwable e) {
						Log.i("error", String.valueOf(e.getMessage()));
						mLoginView.hideProgress();
					}

					@Override
					public void onComplete() {
						if (mBindPhone != null) {
							// On code 1000 the update flag is set, the welcome screen opens and
							// this activity finishes, so no view callback follows; other codes
							// show the server message.
							if (mBindPhone.getCode() == 1000) {
								//绑定成功，进入欢迎页
								ConstantInfo.isUpdateUserInfo = true;
								ToastUtil.showToast("绑定成功！");
								Intent intent = new Intent(mContext, WelcomePageOneActivity.class);
								mContext.startActivity(intent);
								mContext.finish();
							} else {
								ToastUtil.showToast(mBindPhone.getMessage());
							}
						}
						mLoginView.hideProgress();
					}
				});
	}

	public void getIsSetSubject() {
		mDataManager.getIsSetSubject()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
					@Override
					public void onNext(BaseResultEntity<Object> entity) {
						isSetSubjectJson = entity;
					}

					@Override
					public void onError(Throwable e) {
						Log.i("error", String.valueOf(e.getMessage()));
					}

					@Override
					public void onComplete() {
						if (isSetSubjectJson != null) {
							if (isSetSubjectJson.getCode() == 1000) {
								// Only a 1000 response updates the global subject flag, whose
								// payload must be a `Boolean`, and then chains the type-3
								// advertisement request that reports even a null result.
								ConstantInfo.isSetSubject = (boolean) isSetSubjectJson.getData();
								getAdvertisePicOne(3);
							}
						}
					}
				});
	}


	/**
	 * The no-argument `Handler` binds to the looper of the thread that constructs the presenter,
	 * so construction must happen on a thread with a looper, such as the UI thread.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_SET_ALIAS:
					Log.d("TAG", "Set alias in handler.");
					// `msg.obj` must be the alias `String`; tags are passed as null and the result
					// goes to `mAliasCallback`.
					JPushInterface.setAliasAndTags(mContext, (String) msg.obj, null, mAliasCallback);
					break;
				default:
					Log.i("TAG", "Unhandled msg - " + msg.what);
			}
		}
	};

	public void setAlias(String alias){
	}

	/**
	 * Logs the JPush alias result. Only code 6002, which its log text calls a timeout, schedules a
	 * retry.
	 */
	private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			String logs ;
			switch (code) {
				case 0:
					logs = "Set tag and alias success"+alias;
					Log.i("TAGSuccess", logs);
					break;
				case 6002:
					logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
					Log.i("TAG", logs);
					// Posts `MSG_SET_ALIAS` with the same alias after 60000 ms. The handler then
					// registers again and reports back here, so retries repeat for as long as 6002
					// keeps coming back.
					mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
					break;
				default:
					logs = "Failed with errorCode = " + code;
					Log.e("TAG", logs);
			}
		}

	};
}
