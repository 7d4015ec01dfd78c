package cn.talrator.goods.view.smarttop.widget;

import cn.talrator.goods.view.smarttop.bean.Regions;

/**
 * Receives the chosen region at each of the four address levels.
 */
public interface OnAddressSelectedListener {
    /**
     * 已选择地址
     * @param province 省
     * @param city 市
     * @param county 区县
     * @param street 街道
     */
    void onAddressSelected(Regions province, Regions city, Regions county, Regions street);
}
