/*
 * Binds the line-management activity's ButterKnife fields to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any root view given.
 */
package cn.talrator.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeliveryLineMangerActivity_ViewBinding implements Unbinder {
  private DeliveryLineMangerActivity target;

  @UiThread
  public DeliveryLineMangerActivity_ViewBinding(DeliveryLineMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryLineMangerActivity_ViewBinding(DeliveryLineMangerActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has a
    // different type.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleOperator = Utils.findRequiredViewAsType(source, R.id.title_operator, "field 'mTitleOperator'", TextView.class);
    target.mbCreatLine = Utils.findRequiredViewAsType(source, R.id.btn_creat_line, "field 'mbCreatLine'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryLineMangerActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mIvTitleRight = null;
    target.mTitleName = null;
    target.mTitleOperator = null;
    target.mbCreatLine = null;
    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
