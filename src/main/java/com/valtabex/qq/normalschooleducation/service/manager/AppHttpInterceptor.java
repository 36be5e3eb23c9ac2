/*
 * Checks each response of the OkHttp client it is added to for a status code in its JSON body and
 * reacts to some codes, while passing the response on unchanged. intercept buffers the whole body,
 * decodes a copy in the charset from the content type and hands the text to parseResult. For a few
 * codes it then posts work to the main thread. That work is either a toast with the server's
 * message or, for code 8007, clearing the saved token and opening the login selection screen.
 */
package com.valtabex.qq.normalschooleducation.service.manager;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.valtabex.qq.normalschooleducation.base.BaseResultEntity;
import com.valtabex.qq.normalschooleducation.constants.AllActivitiesHolder;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.ui.activities.login.LoginSelectActivity;
import com.valtabex.qq.normalschooleducation.utils.SPUtils;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Keeps no fields; each call works on locals, apart from the static ConstantInfo.user_token
 * written for code 8007.
 */
public class AppHttpInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {


        Response response = chain.proceed(chain.request());
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();

        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        // Starts with UTF-8 and switches to the charset named in the Content-Type header when one
        // is declared: "application/json; charset=GBK" decodes as GBK, while plain
        // "application/json" falls back to UTF-8. The variable keeps its name even when it holds
        // another charset.
        Charset UTF8 = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            UTF8 = contentType.charset(Charset.forName("UTF-8"));
        }

        // Parsing a clone leaves the original buffer unread, so the caller's converter still sees
        // the full body. A body that is not JSON is skipped here, and the response passes through.
        BaseResultEntity baseResultEntity = parseResult(buffer.clone().readString(UTF8));


        if (baseResultEntity != null) {
            int code = baseResultEntity.getCode();

            // Only codes 500, 900, 8007, 9999, 8001 and 8002 trigger anything; any other code,
            // such as 200, leaves no side effect.
            if (code == 500 || code == 900) {
                // The interceptor may run off the main thread, so toasts and activity starts are
                // posted to the main looper; post returns at once, and the response is returned
                // before the runnable runs.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(baseResultEntity.getMessage());
                    }
                });

            } else if (code == 8007) { //提示重新登录

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The in-memory token is blanked first and the same empty value is then
                        // saved under "token", so both copies agree before the login screen opens.
                        ConstantInfo.user_token = "";
                        SPUtils.put("token", ConstantInfo.user_token);
                        // The activity that AllActivitiesHolder reports as current serves as the
                        // Context and also starts LoginSelectActivity, with extra whichIntent set
                        // to 1.
                        AllActivitiesHolder.getCurrentActivity().startActivity(new Intent(AllActivitiesHolder.getCurrentActivity(), LoginSelectActivity.class).putExtra("whichIntent",1));

                    }
                });

            } else if (code == 9999) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(baseResultEntity.getMessage());
                    }
                });

            } else if (code == 8001 || code == 8002) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(baseResultEntity.getMessage());
                    }
                });
            }

        }

        return response;
    }

    /**
     * Builds a new Gson on each call; malformed JSON raises JsonParseException or its subclass
     * JsonSyntaxException, which becomes null so intercept skips the code checks.
     */
    private static BaseResultEntity parseResult(String body) {
        try {
            return new Gson().fromJson(body, BaseResultEntity.class);
        } catch (JsonParseException e) {
            return null;
        }
    }


}
