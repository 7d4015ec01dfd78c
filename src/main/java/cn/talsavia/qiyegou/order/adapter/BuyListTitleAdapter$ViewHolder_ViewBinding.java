/*
 * Fills and later clears the title image and StateLayout fields of a
 * BuyListTitleAdapter.ViewHolder. The constructor runs on the row before binding. unbind works
 * once and throws after that.
 */
package cn.talsavia.qiyegou.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.order.R;

import com.welravia.shopping.recyclerviewhelper.StateLayout;

public class BuyListTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuyListTitleAdapter.ViewHolder target;

  @UiThread
  public BuyListTitleAdapter$ViewHolder_ViewBinding(BuyListTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with a message naming the
    // field.
    target.mIvTitleImg = Utils.findRequiredViewAsType(source, R.id.iv_title_img, "field 'mIvTitleImg'", ImageView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyListTitleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleImg = null;
    target.mStateLayout = null;
  }
}
