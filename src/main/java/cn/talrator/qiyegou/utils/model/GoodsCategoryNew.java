/*
 * Plain bean holding a category id, a name and a checked flag that stays false until set. Nothing
 * here keeps only one category checked.
 */
package cn.talrator.qiyegou.utils.model;

/**
 * 商品分类: one category of gds/goods-put-away-category; checked marks the selected row.
 */
public class GoodsCategoryNew {

    private String categoryId;
    private String name;
    /**
     * Client-side selection state, changed only through setChecked.
     */
    private boolean checked;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
