// Stand-in for MNImageBrowser's ImageEngine (not served by any registry): only the members this app calls.
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.widget.ImageView;

/** Loads one picture (URL or local path) of the browser into its page. */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
