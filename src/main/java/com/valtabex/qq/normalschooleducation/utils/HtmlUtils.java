package com.valtabex.qq.normalschooleducation.utils;

public class HtmlUtils {

    /**
     * The text of an HTML fragment: scripts, styles and tags removed, entities for spaces undone.
     */
    public static String delHTMLTag(String htmlStr) {
        // (?is) makes the match ignore case and lets dots cross lines, so multi-line scripts go
        // too. Entities other than &nbsp; stay as written. A null input throws.
        return htmlStr.replaceAll("(?is)<script[^>]*?>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*?>.*?</style>", "")
                .replaceAll("<[^>]+>", "")
                .replace("&nbsp;", " ")
                .trim();
    }
}
