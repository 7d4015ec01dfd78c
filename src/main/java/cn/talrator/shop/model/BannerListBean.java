/*
 * Banner list response made of page metadata, an _embedded payload and _links, each behind a
 * getter and setter. Every one of them is null until set. Serializing the bean requires
 * BannerPage, Embedded and BannerLinks to be Serializable as well.
 */
package cn.talrator.shop.model;

import java.io.Serializable;

public class BannerListBean implements Serializable {

    private BannerPage page;

    private Embedded _embedded;
    private BannerLinks _links;

    public BannerPage getPage() {
        return page;
    }

    public void setPage(BannerPage page) {
        this.page = page;
    }

    public Embedded get_embedded() {
        return _embedded;
    }

    public void set_embedded(Embedded _embedded) {
        this._embedded = _embedded;
    }

    public BannerLinks get_links() {
        return _links;
    }

    public void set_links(BannerLinks _links) {
        this._links = _links;
    }
}
