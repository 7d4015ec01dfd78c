/*
 * Serializable outer response whose single _embedded field leads to a PartnerEmbedded, and from
 * there to the PartnerContent list.
 */
package cn.talrator.shop.model;

import java.io.Serializable;

public class PartnerListBean implements Serializable {


    /**
     * _embedded : {}
     */

    private PartnerEmbedded _embedded;

    public void set_embedded(PartnerEmbedded _embedded) {
        this._embedded = _embedded;
    }

    public PartnerEmbedded get_embedded() {
        return _embedded;
    }





}
