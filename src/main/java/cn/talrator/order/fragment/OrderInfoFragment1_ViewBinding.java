/*
 * Binds OrderInfoFragment1's goods list field to the ListView with id listview_goods inside the
 * given root view, and sets that field back to null on unbind.
 */
package cn.talrator.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.order.R;

public class OrderInfoFragment1_ViewBinding implements Unbinder {
    private OrderInfoFragment1 target;

    @UiThread
    public OrderInfoFragment1_ViewBinding(OrderInfoFragment1 target, View source) {
        this.target = target;

        target.mListviewGoods = Utils.findRequiredViewAsType(source, R.id.listview_goods, "field 'mListviewGoods'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderInfoFragment1 target = this.target;
        // Only one unbind is allowed: the first call nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListviewGoods = null;
    }
}
