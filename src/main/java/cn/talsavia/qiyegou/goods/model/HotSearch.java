/*
 * One hot search word. Extending HalRepresentation lets the item also carry HAL links and embedded
 * resources.
 */
package cn.talsavia.qiyegou.goods.model;

import de.otto.edison.hal.HalRepresentation;

public class HotSearch extends HalRepresentation {
    /**
     * hotSearchWord : 尖货
     */

    private String hotSearchWord;

    public String getHotSearchWord() {
        return hotSearchWord;
    }

    public void setHotSearchWord(String hotSearchWord) {
        this.hotSearchWord = hotSearchWord;
    }
}
