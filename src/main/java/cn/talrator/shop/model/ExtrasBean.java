package cn.talrator.shop.model;

/**
 * Extras of a push message: what it acts on (act "order", "timedPush") and the id of that thing.
 */
public class ExtrasBean {

    private String act;
    private String id;

    public String getAct() {
        return act;
    }

    public String getId() {
        return id;
    }
}
