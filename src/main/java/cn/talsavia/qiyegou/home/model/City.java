/*
 * HAL representation of one city with a code, pinyin, name and hot flag. The three-argument
 * constructor leaves isHot false.
 */
package cn.talsavia.qiyegou.home.model;

import de.otto.edison.hal.HalRepresentation;

/**
 * A city the mall serves (chn/chunnel-city-areas), indexed by its pinyin.
 */
public class City extends HalRepresentation {

    private String cityCode;
    private String cityPinYin;
    private String cityName;
    private boolean isHot;

    /**
     * Kept beside the three-argument constructor so an empty City can be made and filled through
     * setters.
     */
    public City() {
    }

    public City(String cityCode, String cityPinYin, String cityName) {
        this.cityCode = cityCode;
        this.cityPinYin = cityPinYin;
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityPinYin() {
        return cityPinYin;
    }

    public void setCityPinYin(String cityPinYin) {
        this.cityPinYin = cityPinYin;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * The boolean getter is named getIsHot rather than isHot, so bean-style readers see the
     * property as isHot.
     */
    public boolean getIsHot() {
        return isHot;
    }

    public void setIsHot(boolean isHot) {
        this.isHot = isHot;
    }
}
