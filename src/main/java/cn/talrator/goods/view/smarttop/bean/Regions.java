/*
 * Holds one address-library region as a HAL representation with a public id and display name.
 */
package cn.talrator.goods.view.smarttop.bean;

import de.otto.edison.hal.HalRepresentation;

/**
 * Description：获取地址库信息
 */
public class Regions extends HalRepresentation {

    public String  id;
    public String  name;
}
