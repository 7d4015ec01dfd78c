/*
 * Exposes _embedded as a public field with no accessors, so callers read and assign it directly.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;

public class BannerGoodsBean implements Serializable {
    public BannerGoodsEmbedded _embedded;
}
