/*
 * Second-level sort data. event holds SortAD items, and list is read from the JSON key class,
 * which cannot be used as a Java field name.
 */
package cn.talsavia.qiyegou.goods.model;

import cn.talrator.qiyegou.utils.model.GoodsSort;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SecondSort {
    public List<SortAD> event;
    @SerializedName("class")
    public List<GoodsSort> list;
}
