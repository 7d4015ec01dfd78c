/*
 * Sends a request body as UTF-8 JSON text, built either from a string or from an object serialized
 * through GsonUtil, with the bytes fixed once at construction.
 */
package cn.talrator.merchant.library.network.body;

import cn.talrator.utils.app.GsonUtil;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;

/**
 * 用于上传json到服务器
 */

public class JsonBody extends RequestBody {
    private static final MediaType CONTENT_TYPE=MediaType.parse("application/json; charset=utf-8");
    private byte[] source;
    private int byteCount;
    private String content;
    public JsonBody(Object object){
        this(GsonUtil.toJson(object));
    }


    public JsonBody(String content) {
        this.content=content;
        // Encoding here rather than in writeTo means contentLength reports exactly the bytes later
        // written, and the body can be written more than once.
        source=content.getBytes(Util.UTF_8);
        byteCount=source.length;
    }
    public String getContent(){
        return content==null?"":content;
    }
    @Override
    public MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(source,0,byteCount);
    }
    @Override
    public long contentLength() throws IOException {
        return byteCount;
    }


}
