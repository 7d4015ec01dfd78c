/*
 * Pairs a count string with a GoodsInfo list. toString prints each element through
 * GoodsInfo.toString.
 */
package cn.talrator.goods.moudle;

import java.io.Serializable;
import java.util.List;

public class GoodsListInfo implements Serializable{

    public String num;
    public List<GoodsInfo> list;

    @Override
    public String toString() {
        return "GoodsListInfo{" +
                "num='" + num + '\'' +
                ", list=" + list +
                '}';
    }
}
