/*
 * Looks up ten views of AddGoodsBatchNewActivity by resource id and assigns them to that
 * activity's fields, then clears the same fields when unbind is called. The one-argument
 * constructor searches the activity window's decor view, and the two-argument constructor searches
 * any root view it is given. Each lookup throws if the id is not found under that root or if the
 * view there is not of the requested class. unbind may run once per binding.
 */
package cn.talrator.goods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.goods.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AddGoodsBatchNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; null here means the bindings have already
   * been cleared.
   */
  private AddGoodsBatchNewActivity target;

  @UiThread
  public AddGoodsBatchNewActivity_ViewBinding(AddGoodsBatchNewActivity target) {
    // The decor view is the window's root, so the lookups see the whole activity layout. The
    // content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoodsBatchNewActivity_ViewBinding(AddGoodsBatchNewActivity target, View source) {
    this.target = target;

    // The quoted field description is only used in the exception message when the view is missing
    // or has the wrong type.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleOperator = Utils.findRequiredViewAsType(source, R.id.title_operator, "field 'titleOperator'", TextView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    target.submitAdd = Utils.findRequiredViewAsType(source, R.id.submit_add, "field 'submitAdd'", TextView.class);
    target.layoutBatchChoose = Utils.findRequiredViewAsType(source, R.id.layout_batch_choose, "field 'layoutBatchChoose'", LinearLayout.class);
    target.listviewSort = Utils.findRequiredViewAsType(source, R.id.listview_sort, "field 'listviewSort'", ListView.class);
    target.merchantAddGoodsBatchExpandableListView = Utils.findRequiredViewAsType(source, R.id.merchant_add_goods_batch_expandableListView, "field 'merchantAddGoodsBatchExpandableListView'", ExpandableListView.class);
    // The cast goes to the library XRecyclerView class, so the layout must use that widget for
    // this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    // Bound as a TextView, so the layout must declare a TextView under layout_no_goods.
    target.layoutNoGoods = Utils.findRequiredViewAsType(source, R.id.layout_no_goods, "field 'layoutNoGoods'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGoodsBatchNewActivity target = this.target;
    // A second call throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later unbind fails the check above.
    this.target = null;

    // Nulls the same ten fields the constructor set, so the activity holds no view references
    // after unbinding.
    target.titleBack = null;
    target.titleName = null;
    target.titleOperator = null;
    target.textNumber = null;
    target.submitAdd = null;
    target.layoutBatchChoose = null;
    target.listviewSort = null;
    target.merchantAddGoodsBatchExpandableListView = null;
    target.recyclerView = null;
    target.layoutNoGoods = null;
  }
}
