/*
 * Describes one bottom category of the home screen: its id, name, explanatory text, two image
 * URLs, a category type, a show type and the goods listed under it. MainData keeps a list of these
 * as bottomCategoryList.
 */
package cn.talsavia.qiyegou.home.model;

import java.util.List;

public class MainRecommends {
    private String homePageImageUrl;

    private String id;

    private String categoryName;

    /**
     * The field is named bottomCategoryGoodsList, but its accessors are getGoodsList and
     * setGoodsList. Code going through accessors sees the name goodsList, while code reading
     * fields by name sees bottomCategoryGoodsList.
     */
    private List<MainGoods> bottomCategoryGoodsList;

    private String topImageUrl;

    private String categoryExplain;

    /**
     * categoryType and showType are ints that read 0 when never set.
     */
    private int categoryType;

    private int showType;

    public List<MainGoods> getGoodsList() {
        return bottomCategoryGoodsList;
    }

    public void setGoodsList(List<MainGoods> goodsList) {
        this.bottomCategoryGoodsList = goodsList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTopImageUrl() {
        return topImageUrl;
    }

    public void setTopImageUrl(String topImageUrl) {
        this.topImageUrl = topImageUrl;
    }

    public String getHomePageImageUrl() {
        return homePageImageUrl;
    }

    public void setHomePageImageUrl(String homePageImageUrl) {
        this.homePageImageUrl = homePageImageUrl;
    }

    public String getCategoryExplain() {
        return categoryExplain;
    }

    public void setCategoryExplain(String categoryExplain) {
        this.categoryExplain = categoryExplain;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
