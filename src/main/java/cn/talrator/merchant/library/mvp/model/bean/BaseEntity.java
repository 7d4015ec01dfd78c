/*
 * Models the JSON envelope of a server response. Gson fills the status code, the message, the act
 * flag and the payload from either the "re_" keys or their alternates. nextLink has no annotation,
 * so it maps from the key "nextLink". isSuccess decides the outcome from the code alone.
 */
package cn.talrator.merchant.library.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

public class BaseEntity<T> {
    @SerializedName(value = "re_code", alternate = {"code"})
    private int code;// 状态码
    @SerializedName(value = "re_message", alternate = {"message"})
    private String message;// 状态消息
    /**
     * The alternate list is empty, so only the key "act" fills this field.
     */
    @SerializedName(value = "act", alternate = {})
    private String acttion;//act标志实体
    private String nextLink;
    @SerializedName(value = "re_result", alternate = {"data"})
    private T data;// 数据实体

    public String getMessage() {
        return message;
    }

    public String getNextLink() {
        return nextLink;
    }

    public void setNextLink(String nextLink) {
        this.nextLink = nextLink;
    }

    /**
     * 是否获取数据成功 isSuccess
     *
     * @return <code>true</code>: 成功<br>
     * <code>false</code>: 失败
     */
    public boolean isSuccess() {
        // For example, code 200 gives true and code 1 gives false. If the JSON has no code key,
        // the int stays at its default of 0, so the response counts as a success.
        return code == 0 || code == 200;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMsg() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getActtion() {
        return acttion;
    }

    public void setActtion(String acttion) {
        this.acttion = acttion;
    }
}
