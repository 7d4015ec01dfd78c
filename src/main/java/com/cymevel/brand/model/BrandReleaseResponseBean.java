/*
 * Carries the share page address returned after publishing, read through one getter.
 */
package com.cymevel.brand.model;

/**
 * 发布拼团的结果：小程序分享页地址
 */
public class BrandReleaseResponseBean {

    private String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }
}
