/*
 * HAL resource holding the text, image and title strings for a pay-on-behalf share.
 */
package cn.talsavia.qiyegou.order.model;

import de.otto.edison.hal.HalRepresentation;

/**
 * 微信代付信息
 */
public class WechatFriendPayInfo extends HalRepresentation {
    
    public String text;
    public String goodImg;
    public String title;
}
