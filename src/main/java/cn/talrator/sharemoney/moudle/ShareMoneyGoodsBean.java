/*
 * Minimal banner goods bean; it carries only a public id.
 */
package cn.talrator.sharemoney.moudle;

/**
 * banner 中的分享商品
 */
public class ShareMoneyGoodsBean {

    public String id;
}
