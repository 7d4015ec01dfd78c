/*
 * Serializable wrapper around one Self link, exposed by a getter and setter. Serializing it
 * succeeds only if Self is Serializable too.
 */
package cn.talrator.shop.model;

import cn.talrator.base.utils.bean.scan.Self;

import java.io.Serializable;

public class BannerLinks implements Serializable {
    private Self self;

    public Self getSelf() {
        return self;
    }

    public void setSelf(Self self) {
        this.self = self;
    }
}
