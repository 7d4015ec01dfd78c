package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;

/**
 * The category embedded in a flash-sale goods record.
 */
public class GoodsCategory implements Serializable {
}
