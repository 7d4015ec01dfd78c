/*
 * Serializable class with no fields or methods, so its instances carry no data.
 */
package cn.talrator.base.utils.bean.scan;

import java.io.Serializable;

public class GoodsTimingUpDowns implements Serializable{
}
