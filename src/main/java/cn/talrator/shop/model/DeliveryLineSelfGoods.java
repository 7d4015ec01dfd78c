/*
 * Serializable holder for one list of DeliveryPickUpPointModel entries. The list is read and
 * replaced whole through its getter and setter, and stays null until set.
 */
package cn.talrator.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * describe:配送线下自提点
 */

public class DeliveryLineSelfGoods implements Serializable {

    private List<DeliveryPickUpPointModel> selfgoodsList;

    public List<DeliveryPickUpPointModel> getSelfgoodsList() {
        return selfgoodsList;
    }

    public void setSelfgoodsList(List<DeliveryPickUpPointModel> selfgoodsList) {
        this.selfgoodsList = selfgoodsList;
    }

}
