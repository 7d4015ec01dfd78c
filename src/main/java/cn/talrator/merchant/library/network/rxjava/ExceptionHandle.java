/*
 * Maps any throwable from a network call to a ResponseThrowable that carries an int code and a
 * user-facing message, and also supplies messages for HTTP status codes. HTTP failures keep their
 * status code, and ServerException keeps its own code and message. Other exception types get one
 * of the ERROR codes in the 1000 range with a fixed message. The observers call handleException
 * from onError and getHttpErrorInfo for failed envelopes.
 */
package cn.talrator.merchant.library.network.rxjava;

import android.net.ParseException;

import cn.talrator.merchant.library.MyApplication;
import cn.talrator.utils.app.NetWorkUtils;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {

    /**
     * php登录状态过期
     */
    public static final int PHP_SESSION_FAILURE = 1004;

    /**
     * These are HTTP status codes. The envelope code 1004 above cannot collide with them, and the
     * ERROR codes below skip 1004, so it stays distinct from the local error codes too.
     */
    public static final int SUCCESS = 200;

    public static final int SUCCESS_NOT_CONTENT = 204;

    public static final int UNAUTHORIZED = 401;

    public static final int FORBIDDEN = 403;

    public static final int NOT_FOUND = 404;

    private static final int REQUEST_TIMEOUT = 408;

    private static final int INTERNAL_SERVER_ERROR = 500;

    private static final int BAD_GATEWAY = 502;

    public static final int SERVICE_UNAVAILABLE = 503;

    private static final int GATEWAY_TIMEOUT = 504;


    /**
     * Types are checked in order and the first match wins. ResponseThrowable is an IOException but
     * not one of the IOException subtypes tested before it, so it reaches its own branch. Anything
     * left unmatched gets UNKNOWN (1000).
     */
    public static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex;
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            ex = new ResponseThrowable(e, httpException.code());
            // The message depends only on the status code. For example, a 404 while connected
            // yields the server-error text with (404) appended.
            ex.msg = getHttpErrorInfo(httpException.code());
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException serverException = (ServerException) e;
            // Code and message are copied straight from the public fields, so whoever throws a
            // ServerException must fill both.
            ex = new ResponseThrowable(serverException, serverException.code);
            ex.msg = serverException.message;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ResponseThrowable(e, ERROR.PARSE_ERROR);
            ex.msg = "\u89e3\u6790\u9519\u8bef";            //均视为解析错误
        } else if (e instanceof ConnectException) {
            ex = new ResponseThrowable(e, ERROR.NETWORK_ERROR);
            ex.msg = "\u8fde\u63a5\u5931\u8d25";  //均视为网络错误
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponseThrowable(e, ERROR.SSL_ERROR);
            ex.msg = "\u8bc1\u4e66\u9a8c\u8bc1\u5931\u8d25";  //SSL错误
        } else if (e instanceof UnknownHostException) {
            // An unknown host is reported under TIMEOUT_ERROR (1006), the same code as a socket
            // timeout, though with a different message.
            ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.msg = "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\uff01";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.msg = "\u8fde\u63a5\u8d85\u65f6";  //均视为网络错误
        } else if (e instanceof CustomException) {//自定义调用错误
            ex = new ResponseThrowable(e, ERROR.CUSTOM_ERROR);
            ex.msg = e.getMessage();
        } else if (e instanceof ResponseThrowable) {
            // Mapping an already mapped throwable again keeps its code. Only PARSE_ERROR keeps a
            // parse message; every other code gets the generic network message.
            ResponseThrowable responseThrowable = (ResponseThrowable) e;
            ex = new ResponseThrowable(e, responseThrowable.code);
            if (responseThrowable.code != ERROR.PARSE_ERROR) {
                ex.msg = "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\uff01";
            } else {
                ex.msg = "\u89e3\u6790\u9519\u8bef!";
            }

        } else {
            ex = new ResponseThrowable(e, ERROR.UNKNOWN);
            ex.msg = "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\uff01";  //未知错误
        }
        return ex;
    }

    /**
     * 约定异常
     */
    public static class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORK_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;

        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 1006;


        /**
         * 自定义调用错误
         */
        public static final int CUSTOM_ERROR = 1007;

    }

    /**
     * 自定义异常
     */
    public static class ResponseThrowable extends IOException {
        public int code;
        public String msg;

        /**
         * The original throwable is kept as the cause for logging. msg starts as null and is
         * assigned by handleException in every branch.
         */
        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }

    /**
     * 服务器错误异常
     */
    public static class ServerException extends RuntimeException {
        /**
         * There is no constructor, so whoever throws this must set code and message directly.
         */
        public int code;
        public String message;
    }

    /**
     * 401 and 403 get fixed texts. Any other code gets a message chosen by current connectivity:
     * when connected, the server-error text with the code appended, so 500 ends in (500); when
     * offline, the generic network message.
     */
    public static String getHttpErrorInfo(int code) {
        String httpErrorInfo;
        switch (code) {
            case FORBIDDEN:
                httpErrorInfo = "\u6b64\u8d26\u53f7\u6682\u65e0\u6743\u9650\u8bbf\u95ee\uff01";
                break;
            case UNAUTHORIZED:
                httpErrorInfo = "\u767b\u5f55\u72b6\u6001\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55\uff01";
                break;
            default:
                if (NetWorkUtils.isConnectedByState(MyApplication.getInstance())) {
                    httpErrorInfo = "\u670d\u52a1\u5668\u5f02\u5e38\uff01(" + code + ")";
                } else {
                    httpErrorInfo = "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\uff01";
                }
                break;
        }
        return httpErrorInfo;
    }
}
