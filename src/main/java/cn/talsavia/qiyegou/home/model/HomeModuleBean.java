/*
 * Holds a single ModuleEmbedded as its _embedded field, null until set, with no logic beyond the
 * accessors.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;

public class HomeModuleBean implements Serializable {
    private ModuleEmbedded _embedded;

    public void set_embedded(ModuleEmbedded _embedded) {
        this._embedded = _embedded;
    }

    public ModuleEmbedded get_embedded() {
        return _embedded;
    }
}
