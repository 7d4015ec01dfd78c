/*
 * A plain holder for a row, with two non-null text fields and a nullable Boolean status, all
 * public and set through the constructor.
 */
package cn.talrator.shop.activity.clerk;

import android.support.annotation.NonNull;

public class AddClerkInfo {

    @NonNull
    public String title;
    @NonNull
    public String title2;
    public Boolean status;

    public AddClerkInfo(@NonNull String title, @NonNull String title2, Boolean status) {
        this.title = title;
        this.title2 = title2;
        this.status = status;
    }

}
