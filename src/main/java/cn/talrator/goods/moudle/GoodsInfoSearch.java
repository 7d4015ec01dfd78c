/*
 * Adds one boolean to GoodsInfo for search results; every other field and toString are inherited.
 */
package cn.talrator.goods.moudle;

import java.io.Serializable;

public class GoodsInfoSearch extends GoodsInfo implements Serializable {

    // 达到选中置灰效果
    public boolean isPickOn;
}
