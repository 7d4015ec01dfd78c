/*
 * Holds order statistics for two days, yesterday and today, each as a DataBean. The outer object
 * only stores the two references through plain getters and setters, with no copying or validation,
 * so either one may be null until it is set.
 */
package cn.talrator.shop.model;

/**
 * 用户订单统计信息
 *
 */
public class ShopOrderBean {

    private DataBean yesterdayData;

    public DataBean getYesterdayData() {
        return yesterdayData;
    }

    public void setYesterdayData(DataBean yesterdayData) {
        this.yesterdayData = yesterdayData;
    }

    private DataBean todayData;

    public DataBean getTodayData() {
        return todayData;
    }

    public void setTodayData(DataBean todayData) {
        this.todayData = todayData;
    }

    /**
     * Figures for one day: newOrder and tobeDelivered are whole counts, and volumePrice is a
     * double amount. Unset fields keep the primitive defaults of 0 and 0.0.
     */
    public static class DataBean {
        private int newOrder;
        private int tobeDelivered;
        private double volumePrice;

        public double getVolumePrice() {
            return volumePrice;
        }

        public void setVolumePrice(double volumePrice) {
            this.volumePrice = volumePrice;
        }

        public int getTobeDelivered() {
            return tobeDelivered;
        }

        public void setTobeDelivered(int tobeDelivered) {
            this.tobeDelivered = tobeDelivered;
        }

        public int getNewOrder() {
            return newOrder;
        }

        public void setNewOrder(int newOrder) {
            this.newOrder = newOrder;
        }
    }
}
