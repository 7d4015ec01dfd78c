/*
 * Category entry with read-only id, name and categoryId, plus a settable checked flag for
 * selection. shareId and shareLink are public fields that callers write directly.
 */
package cn.talrator.sharemoney.moudle;

/**
 * 分享赚商品分类；分享时服务端也用它带回 shareId，shareLink 由客户端拼出
 */
public class ShareMoneyCategory {

    private String id;
    private String name;
    private String categoryId;
    /**
     * Selection state; it is the only private field with a setter.
     */
    private boolean checked;

    public String shareId;
    public String shareLink;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
