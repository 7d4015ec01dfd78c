/*
 * A HAL resource for one region, holding its integer id and its name.
 */
package cn.talrator.qiyegou.utils.smarttop.bean;

import de.otto.edison.hal.HalRepresentation;

public class Regions extends HalRepresentation {
    public int id;
    public String name;
}
