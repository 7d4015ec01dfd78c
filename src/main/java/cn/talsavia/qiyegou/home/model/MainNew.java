/*
 * Holds one ticker entry: a label, a title and a link string, each null until set and read back as
 * stored.
 */
package cn.talsavia.qiyegou.home.model;

/**
 * A headline of the mall home's ticker.
 */
public class MainNew {

    private String label;
    private String title;
    private String urlQyg;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrlQyg() {
        return urlQyg;
    }

    public void setUrlQyg(String urlQyg) {
        this.urlQyg = urlQyg;
    }
}
