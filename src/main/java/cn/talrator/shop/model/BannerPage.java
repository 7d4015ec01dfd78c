package cn.talrator.shop.model;

import java.io.Serializable;

/**
 * The "page" block of a paged HAL answer (banner binds): page size, total count, pages and the
 * current page number.
 */
public class BannerPage implements Serializable {

    private int size;
    private int totalElements;
    private int totalPages;
    private int number;
}
