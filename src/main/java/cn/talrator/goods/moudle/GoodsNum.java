/*
 * Holds a single count as a string, and toString renders it as GoodsNum{num='...'}.
 */
package cn.talrator.goods.moudle;

import java.io.Serializable;

public class GoodsNum implements Serializable{

    public String num;

    @Override
    public String toString() {
        return "GoodsNum{" +
                "num='" + num + '\'' +
                '}';
    }
}
