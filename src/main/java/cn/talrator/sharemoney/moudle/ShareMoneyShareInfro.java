/*
 * Holds a single shareId value as a public mutable field.
 */
package cn.talrator.sharemoney.moudle;

/**
 * 商品分享的参数
 */

public class ShareMoneyShareInfro {

  public String shareId;

}
