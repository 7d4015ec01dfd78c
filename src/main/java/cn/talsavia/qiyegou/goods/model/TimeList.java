/*
 * Reads one flash-sale session as a HAL representation. The id, name, show time and type are plain
 * fields, and the goods are read from the embedded part on request.
 */
package cn.talsavia.qiyegou.goods.model;

import cn.talrator.qiyegou.utils.model.Goods;
import de.otto.edison.hal.HalRepresentation;
import java.util.List;

/**
 * One flash-sale session: name, show time (ms) and type (1 waiting, 2 selling), its goods embedded as goodsList.
 */
public class TimeList extends HalRepresentation {
    private String id;
    private String name;
    private long showTime;
    private int showTimeTpye;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public int getShowTimeTpye() {
        return showTimeTpye;
    }

    public void setShowTimeTpye(int showTimeTpye) {
        this.showTimeTpye = showTimeTpye;
    }

    /**
     * Nothing is cached: each call reads the items embedded under the goodsList rel again and
     * converts them to Goods.
     */
    public List<Goods> getGoodsList() {
        return getEmbedded().getItemsBy("goodsList", Goods.class);
    }
}
