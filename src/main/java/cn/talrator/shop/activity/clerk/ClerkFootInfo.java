/*
 * Serializable footer row item; the constructor fixes its single text field s to a constant label.
 */
package cn.talrator.shop.activity.clerk;

import java.io.Serializable;

public class ClerkFootInfo implements Serializable {
    public String s;

    public ClerkFootInfo() {
        s="←左滑可删除店员";
    }

}
