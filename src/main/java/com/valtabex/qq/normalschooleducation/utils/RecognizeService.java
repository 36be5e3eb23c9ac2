/*
 * Posts the image file as a JPEG body to the recognition address with an asynchronous OkHttp call
 * and passes the raw answer back. OkHttp runs its callbacks off the main thread, so each outcome
 * is posted to a main-looper Handler before the listener runs or a toast shows.
 */
package com.valtabex.qq.normalschooleducation.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Text recognition of a photo: the picture is posted as the request body to ConstantInfo.OCR_URL,
 * which answers {"words_result":[{"words":"…"}, …]}. The answer is handed over on the main thread.
 */
public class RecognizeService {

    public interface ServiceListener {
        void onResult(String result);
    }

    public static void recGeneralBasic(Context context, String filePath, final ServiceListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(ConstantInfo.OCR_URL)
                .post(RequestBody.create(MediaType.parse("image/jpeg"), new File(filePath))).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> ToastUtil.showToast("识别失败，请重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The listener gets the raw JSON text; picking words out of words_result is left
                // to it.
                final String result = response.body().string();
                if (response.isSuccessful()) {
                    handler.post(() -> listener.onResult(result));
                } else {
                    handler.post(() -> ToastUtil.showToast("识别失败，请重试"));
                }
            }
        });
    }
}
