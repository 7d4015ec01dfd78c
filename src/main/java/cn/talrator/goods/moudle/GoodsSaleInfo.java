/*
 * Sale window, status, price and limit attached to GoodsInfo.saleInfo. With no toString of its
 * own, it logs as an identity string.
 */
package cn.talrator.goods.moudle;

import java.io.Serializable;

public class GoodsSaleInfo implements Serializable{

    public String start_time;
    public String end_time;
    public int status;
    public String alias;
    public String price;
    //限时购限制数量
    public int limit;

}
