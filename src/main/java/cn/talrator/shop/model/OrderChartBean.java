/*
 * Chart point holding a day label, an int order count and a float sales amount.
 */
package cn.talrator.shop.model;

public class OrderChartBean {
    private String daysTime;
    private int volumeNum;
    /**
     * Float keeps about seven significant digits, so large totals lose cents; e.g. 123456.78f is
     * stored as 123456.78125.
     */
    private float volumePrice;

    public float getVolumePrice() {
        return volumePrice;
    }

    public void setVolumePrice(float volumePrice) {
        this.volumePrice = volumePrice;
    }

    public int getVolumeNum() {
        return volumeNum;
    }

    public void setVolumeNum(int volumeNum) {
        this.volumeNum = volumeNum;
    }

    public String getDaysTime() {
        return daysTime;
    }

    public void setDaysTime(String daysTime) {
        this.daysTime = daysTime;
    }
}
