package cn.talsavia.qiyegou.user.model;


/**
 * The text of a pushed message and its extras (JSON).
 */
public class MessageContent {

    private String content;
    private String extras;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }
}
