/*
 * Describes one limit-time sale block: a name, city code, image, a list of goods, a home-page
 * visibility flag, and a show time with its type. All members are plain accessors.
 */
package cn.talsavia.qiyegou.home.model;

import java.util.List;

public class MainLimitTime {
    private String name;

    private String citycode;

    private List<MainGoods> goodsList;
    //图片链接
    private String image;

    /**
     * homePageShow is a primitive boolean and reads false when never set.
     */
    private boolean homePageShow;

    private int showTimeTpye;

    /**
     * showTime is a long and showTimeTpye is an int; both read 0 when unset, and nothing here
     * checks one against the other.
     */
    private long showTime;

    public List<MainGoods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<MainGoods> goodsList) {
        this.goodsList = goodsList;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHomePageShow() {
        return homePageShow;
    }

    public void setHomePageShow(boolean homePageShow) {
        this.homePageShow = homePageShow;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public int getShowTimeTpye() {
        return showTimeTpye;
    }

    public void setShowTimeTpye(int showTimeTpye) {
        this.showTimeTpye = showTimeTpye;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }
}
