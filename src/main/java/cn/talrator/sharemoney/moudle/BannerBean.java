/*
 * Holds one banner entry: a type, a Url typed as Object, a link, a deTime value and an optional
 * goods list. Each constructor sets a different subset of these, and the two-argument form leaves
 * type at 0 and link and goodsList null.
 */
package cn.talrator.sharemoney.moudle;

import java.util.List;

/**
 * banner数据类型
 */

public class BannerBean {

    public int type;

    /**
     * 地址
     */
    public Object Url;

    /**
     * links
     */
    public String link;

    public long deTime;

    /**
     * 商品集合
     */
    public List<ShareMoneyGoodsBean> goodsList;

    public BannerBean(Object url, int type, long deTime, List<ShareMoneyGoodsBean> goodsList) {
        Url = url;
        this.type = type;
        this.deTime = deTime;
        this.goodsList = goodsList;
    }

    public BannerBean(Object url, int type, long deTime, String link) {
        Url = url;
        this.type = type;
        this.link = link;
        this.deTime = deTime;
    }

    /**
     * A String url selects this overload over the Object one because it is the more specific
     * match. Both set the same fields.
     */
    public BannerBean(String url, int type, long deTime,String link) {
        Url = url;
        this.type = type;
        this.link = link;
        this.deTime = deTime;
    }

    public BannerBean(String url, long deTime) {
        Url = url;
        this.deTime = deTime;
    }
}
