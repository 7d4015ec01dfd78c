/*
 * Serializable message record with public id, type, content, time and read flag, plus a toString
 * used to print it.
 */
package cn.talrator.shop.model;

import cn.talrator.base.utils.bean.DataSupplementStep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageModel implements Serializable {

    /**
     * is_read : 1
     * type : 2
     * add_time : 2017-10-24 15:09:38
     * id : 12
     * content : 您有新的订单了
     */

    public String id;
    public String type;
    public String content;
    /**
     * Gson reads and writes this field under the JSON key createTime, not add_time.
     */
    @SerializedName("createTime")
    @DataSupplementStep
    public String add_time;
    public int readflag;

    @Override
    public String toString() {
        // Prints readflag under the label is_read and leaves id unquoted, e.g. MessageModel{id=12,
        // type='2', content='...', add_time='...', is_read=1}.
        return "MessageModel{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", content='" + content + '\'' +
                ", add_time='" + add_time + '\'' +
                ", is_read=" + readflag +
                '}';
    }
}
