/*
 * Plain message record with public fields and no validation. Its toString output exists for
 * logging.
 */
package com.cymevel.brand.model;

public class MessageModel {
    /**
     * 消息id
     */
    public int id;

    /**
     * 消息类型
     */
    public String type;

    /**
     * 消息内容
     */
    public String content;

    /**
     * 消息发起时间
     */
    public String add_time;

    /**
     * 是否已读
     */
    public int is_read;

    /**
     * The string fields are printed in single quotes and the int fields are not, so a null string
     * shows as 'null'.
     */
    @Override
    public String toString() {
        return "MessageModel{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", content='" + content + '\'' +
                ", add_time='" + add_time + '\'' +
                ", is_read=" + is_read +
                '}';
    }
}
