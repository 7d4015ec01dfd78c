/*
 * Serializable push payload whose public string fields carry identity, type, step, action, display
 * text, price, total and a link.
 */
package cn.talrator.jiguang;

import java.io.Serializable;

/**
 * Description：与推送相关的消息结构，方便统一不同的消息格式
 */
public class JpushMessage implements Serializable {
    public String id;
    public String type;
    public String step;
    public String act;

    public String title;
    public String name;
    public String price;
    public String total;

    public String url;
}
