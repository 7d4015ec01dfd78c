/*
 * HAL resource with an id, content, creation time and readflag. Times are kept as strings as
 * received. readflag is an int that defaults to 0, so a message whose flag is absent counts as
 * unread.
 */
package cn.talsavia.qiyegou.user.model;

import de.otto.edison.hal.HalRepresentation;

/**
 * A message of the message centre; readflag 0 is unread.
 */
public class UserMessage extends HalRepresentation {

    private String id;
    private String content;
    private String createTime;
    private int readflag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getReadflag() {
        return readflag;
    }

    public void setReadflag(int readflag) {
        this.readflag = readflag;
    }
}
