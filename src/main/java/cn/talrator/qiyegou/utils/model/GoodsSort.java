/*
 * Category record with public fields and no accessors, read and written directly.
 */
package cn.talrator.qiyegou.utils.model;

/**
 * 分类model
 *
 */
public class GoodsSort {

    public int id;
    public String name;
    public String img; // 图片
    public String nums; // 数量
    public int order_id; // 分类排序
}
