/*
 * Groups a DeliveryOrderModel with a flat goods list, a list of per-batch DeliveryLineModel
 * entries and an int num, each behind a getter and setter.
 */
package cn.talrator.shop.model;

import java.util.List;

public class DeliveryLine {
    private DeliveryOrderModel distribution;
    private List<DeliveryGoods> goods;
    /**
     * Each batch carries its own goods list, separate from the goods field above.
     */
    private List<DeliveryLineModel> batchs;

    /**
     * num is stored on its own; nothing here keeps it in step with goods.size() or batchs.size().
     */
    private int num;

    public DeliveryOrderModel getDistribution() {
        return distribution;
    }

    public void setDistribution(DeliveryOrderModel distribution) {
        this.distribution = distribution;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<DeliveryGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<DeliveryGoods> goods) {
        this.goods = goods;
    }

    public List<DeliveryLineModel> getBatchs() {
        return batchs;
    }

    public void setBatchs(List<DeliveryLineModel> batchs) {
        this.batchs = batchs;
    }
}
