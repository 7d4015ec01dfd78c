/*
 * Wraps a single yes/no answer on whether the shop is on the share whitelist; it reads false when
 * unset.
 */
package com.cymevel.brand.model;

/**
 * 店铺是否在分享白名单内（新版拼团）
 */
public class BrandShaerVersionBean {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
