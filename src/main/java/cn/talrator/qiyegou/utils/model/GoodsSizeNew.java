package cn.talrator.qiyegou.utils.model;

import java.util.List;

/**
 * 商品规格: the properties of a goods and the SKUs made of their values.
 */
public class GoodsSizeNew {

    private List<SkuInfo> skuInfos;
    private List<SkuProperty> skuProperties;

    public List<SkuInfo> getSkuInfos() {
        return skuInfos;
    }

    public void setSkuInfos(List<SkuInfo> skuInfos) {
        this.skuInfos = skuInfos;
    }

    public List<SkuProperty> getSkuProperties() {
        return skuProperties;
    }

    public void setSkuProperties(List<SkuProperty> skuProperties) {
        this.skuProperties = skuProperties;
    }
}
