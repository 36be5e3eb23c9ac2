// Stand-in for RichText's ImageHolder (not served by any registry): only the members this app calls.
package com.zzhoujay.richtext;

public class ImageHolder {
    public static final int MATCH_PARENT = -1;
    public static final int WRAP_CONTENT = -2;
}
