/*
 * Holds the text shown by the list footer row.
 */
package cn.talrator.sharemoney.adapter;

public class ShareMoneyFootView {

    /**
     * Package-private so the footer binder can read it. The no-argument constructor leaves it
     * null.
     */
    String text;

    public ShareMoneyFootView(String text){
        this.text = text;
    }
    public ShareMoneyFootView(){
    }
}
