/*
 * Plain holder of three public String fields, all null until assigned.
 */
package cn.talsavia.qiyegou.goods.model;

public class SortAD {
    public String img;

    public String url;

    public String name;
}
