package cn.talrator.shop.model;

/**
 * The push message kept in a notification's content (JSON): its text and its extras (JSON text of
 * an ExtrasBean).
 */
public class MessageContent {

    private String content;
    private String extras;

    public String getContent() {
        return content;
    }

    public String getExtras() {
        return extras;
    }
}
