package cn.talsavia.qiyegou.currency.model;

import java.io.Serializable;

/**
 * The merchant coin balance of the signed-in account.
 */
public class Currency implements Serializable {
    public String coin;
}
