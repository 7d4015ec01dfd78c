/*
 * Plain holder for act, id, title and url. Nothing here parses or checks them, so a field missing
 * from the message stays null and readers must allow for that.
 */
package cn.talsavia.qiyegou.user.model;


/**
 * What a mall push message carries: the action (order, link...) and its target.
 */
public class ExtrasBean {

    private String act;
    private String id;
    private String title;
    private String url;

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
