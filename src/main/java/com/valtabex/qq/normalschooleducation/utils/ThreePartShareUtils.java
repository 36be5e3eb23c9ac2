/*
 * Builds a WeChat web-page share message and sends it through the given IWXAPI from a new
 * background thread. A JPEG thumbnail of the logo is attached when it can be loaded.
 */
package com.valtabex.qq.normalschooleducation.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

public class ThreePartShareUtils {

    /**
     * Shares a web page to WeChat: scene 0 to a chat, 1 to the moments. The logo is fetched on a
     * worker thread as the thumbnail; without it the page is shared with no thumbnail.
     */
    public static void shareWxMessage(final Context context, final IWXAPI iwxapi, final String title, final String description,
                                      final String logoUrl, final String url, final int scene) {
        // Glide's submit().get() blocks until the image is ready, so the whole request is built
        // and sent off the calling thread.
        new Thread(() -> {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            try {
                // Waits for a 120x120 bitmap. Any exception while loading or encoding skips the
                // thumbnail but not the share.
                Bitmap bitmap = Glide.with(context.getApplicationContext()).asBitmap().load(logoUrl).submit(120, 120).get();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // JPEG at quality 80 keeps the bytes small for thumbData.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                msg.thumbData = out.toByteArray();
            } catch (Exception e) {
                Log.i("share", "no thumbnail: " + e.getMessage());
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // A time-stamped transaction string tells separate requests apart.
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            req.scene = scene;
            // Sent whether or not a thumbnail was attached.
            iwxapi.sendReq(req);
        }).start();
    }
}
