/*
 * Connects the five view fields of a MainXSGChildAdapter item holder to views found by id under
 * the holder's item view, and clears them again in unbind. The constructor does every lookup at
 * once, so the holder's fields are usable as soon as it returns. unbind may run only once for each
 * instance.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.qiyegou.utils.view.MyImageView;
import cn.talsavia.qiyegou.home.R;

public class MainXSGChildAdapter$MainXSGChildHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MainXSGChildAdapter.MainXSGChildHolder target;

  @UiThread
  public MainXSGChildAdapter$MainXSGChildHolder_ViewBinding(
      MainXSGChildAdapter.MainXSGChildHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be of the given class. The quoted field
    // description is used in the error raised otherwise.
    target.mIvXsgGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_xsg_goods_pic, "field 'mIvXsgGoodsPic'", MyImageView.class);
    target.mTvXsgGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_xsg_goods_name, "field 'mTvXsgGoodsName'", TextView.class);
    target.mTvXsgGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_xsg_goods_title, "field 'mTvXsgGoodsTitle'", TextView.class);
    target.mTvXsgGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_xsg_goods_price, "field 'mTvXsgGoodsPrice'", TextView.class);
    target.mTvXsgOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_xsg_origin_price, "field 'mTvXsgOriginPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local and the field is cleared before the views, so the instance
    // counts as unbound from this point.
    MainXSGChildAdapter.MainXSGChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvXsgGoodsPic = null;
    target.mTvXsgGoodsName = null;
    target.mTvXsgGoodsTitle = null;
    target.mTvXsgGoodsPrice = null;
    target.mTvXsgOriginPrice = null;
  }
}
