/*
 * Category entry with id, name, image, count and order, rendered on one line by toString.
 */
package cn.talrator.goods.moudle;

import java.io.Serializable;

public class GoodsSort implements Serializable{

    public int id;
    public String name;
    public String img;
    public String nums;
    public int order_id;

    /**
     * order_id is an int but is printed inside quotes, for example order_id='3'.
     */
    @Override
    public String toString() {
        return "GoodsSort{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", img='" + img + '\'' +
                ", nums='" + nums + '\'' +
                ", order_id='" + order_id + '\'' +
                '}';
    }
}
