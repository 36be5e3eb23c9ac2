package com.valtabex.qq.normalschooleducation.service.manager;

import android.content.Context;
import android.text.TextUtils;

import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the app, on ConstantInfo.BASE_URL; it is built again when that setting has
 * changed. Every request carries the selected subject (ConstantInfo.subjectId) in the "appid" header
 * and the login token in the "token" header once the user has one.
 */
public class RetrofitHelper {
    private static RetrofitHelper instance;
    private final String mBaseUrl;
    private final Retrofit mRetrofit;

    private RetrofitHelper(String baseUrl) {
        mBaseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // header replaces any appid a service method set itself.
                    Request request = chain.request().newBuilder().header("appid", String.valueOf(ConstantInfo.subjectId)).build();
                    if (!TextUtils.isEmpty(ConstantInfo.user_token)) {
                        request = request.newBuilder().header("token", ConstantInfo.user_token).build();
                    }
                    return chain.proceed(request);
                })
                .addInterceptor(new AppHttpInterceptor())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitHelper getInstance(Context context) {
        // Rebuilt only when BASE_URL differs; Retrofit rejects a base URL that does not end with
        // "/".
        if (instance == null || !instance.mBaseUrl.equals(ConstantInfo.BASE_URL)) {
            instance = new RetrofitHelper(ConstantInfo.BASE_URL);
        }
        return instance;
    }

    /**
     * A new proxy on each call; a proxy kept across a BASE_URL change still uses the old URL.
     */
    public RetrofitService getService() {
        return mRetrofit.create(RetrofitService.class);
    }
}
