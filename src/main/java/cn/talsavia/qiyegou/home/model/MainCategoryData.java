/*
 * Serializable wrapper whose only field, _embedded, holds a MainCategory that carries the list of
 * CategoryContent entries.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;

public class MainCategoryData implements Serializable {

    private MainCategory _embedded;

    public MainCategory get_embedded() {
        return _embedded;
    }

    public void set_embedded(MainCategory _embedded) {
        this._embedded = _embedded;
    }
}
