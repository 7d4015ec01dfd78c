/*
 * Holds four serializable int counters of a coupon list response: page size, total elements, total
 * pages and the current page number. Each counter reads as 0 when it was never set.
 */
package cn.talsavia.qiyegou.user.model;

import java.io.Serializable;

/**
 * Paging data of the coupon list.
 */
public class AllCouponPage implements Serializable {

    private int size;
    private int totalElements;
    private int totalPages;
    private int number;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
