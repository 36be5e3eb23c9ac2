// Stand-in for MNImageBrowser, the full-screen picture viewer (not served by any registry): only the members this app calls.
package com.maning.imagebrowserlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import java.util.ArrayList;

public class MNImageBrowser {
    /** The engine of the browser last shown (it cannot travel in the Intent). */
    static ImageEngine imageEngine;
    private final Context context;
    private int currentPosition;
    private ImageEngine engine;
    private ArrayList<String> imageList;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine imageEngine) {
        engine = imageEngine;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    /** Opens the viewer at the current position, growing out of the tapped view. */
    public void show(View view) {
        imageEngine = engine;
        Intent intent = new Intent(context, MNImageBrowserActivity.class)
                .putStringArrayListExtra(MNImageBrowserActivity.EXTRA_IMAGES, imageList)
                .putExtra(MNImageBrowserActivity.EXTRA_POSITION, currentPosition);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent, ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle());
    }
}
