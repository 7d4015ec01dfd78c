package cn.talsavia.qiyegou.goods.model;

import de.otto.edison.hal.HalRepresentation;

/**
 * Flash-sale info: bannerList and qygLimitTimeBuyList come embedded.
 */
public class TimeLimit extends HalRepresentation {
}
