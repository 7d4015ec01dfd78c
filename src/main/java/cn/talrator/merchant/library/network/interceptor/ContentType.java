/*
 * Classifies OkHttp media types. isParseable reports whether a body is text-like enough to read as
 * a string. notParseable flags package and image types, which LoggingInterceptor returns without
 * reading. A null media type counts as neither.
 */
package cn.talrator.merchant.library.network.interceptor;

import okhttp3.MediaType;

public class ContentType {

    private static final String APK_CONTENT_TYPE = "application/vnd.android.package-archive";
    private static final String PNG_CONTENT_TYPE = "image/png";
    private static final String JPG_CONTENT_TYPE = "image/jpg";
    private static final String JPEG_CONTENT_TYPE = "image/jpeg";

    /**
     * 查看返回的Response是否可以解析
     */
    public static boolean isParseable(MediaType mediaType) {
        // True when the main type is text, or when the subtype contains plain, json,
        // x-www-form-urlencoded, html or xml in any case. So text/css and application/problem+json
        // both count.
        if (mediaType == null || mediaType.type() == null)
            return false;
        return isText(mediaType) || isPlain(mediaType) || isJson(mediaType) || isForm(mediaType)
                || isHtml(mediaType) || isXml(mediaType);
    }

    /**
     * 查看返回的Response是否不可解析(apk及图片)
     */
    public static boolean notParseable(MediaType mediaType) {
        if (mediaType == null || mediaType.type() == null)
            return false;
        // The whole string, parameters included, must equal one of the four constants exactly, so
        // image/png matches but image/png; charset=binary does not.
        String sType = mediaType.toString();
        if (sType.equals(APK_CONTENT_TYPE))
            return true;
        if (sType.equals(PNG_CONTENT_TYPE))
            return true;
        if (sType.equals(JPG_CONTENT_TYPE))
            return true;
        if (sType.equals(JPEG_CONTENT_TYPE))
            return true;
        return false;
    }

    private static boolean isText(MediaType mediaType) {
        if (mediaType == null || mediaType.type() == null) return false;
        return "text".equals(mediaType.type());
    }

    private static boolean isPlain(MediaType mediaType) {
        if (mediaType == null || mediaType.subtype() == null) return false;
        // Each subtype test lower-cases first and matches a substring, so PLAIN and x-plain both
        // count.
        return mediaType.subtype().toLowerCase().contains("plain");
    }

    private static boolean isJson(MediaType mediaType) {
        if (mediaType == null || mediaType.subtype() == null) return false;
        return mediaType.subtype().toLowerCase().contains("json");
    }

    private static boolean isXml(MediaType mediaType) {
        if (mediaType == null || mediaType.subtype() == null) return false;
        return mediaType.subtype().toLowerCase().contains("xml");
    }

    private static boolean isHtml(MediaType mediaType) {
        if (mediaType == null || mediaType.subtype() == null) return false;
        return mediaType.subtype().toLowerCase().contains("html");
    }

    private static boolean isForm(MediaType mediaType) {
        if (mediaType == null || mediaType.subtype() == null) return false;
        return mediaType.subtype().toLowerCase().contains("x-www-form-urlencoded");
    }
}
