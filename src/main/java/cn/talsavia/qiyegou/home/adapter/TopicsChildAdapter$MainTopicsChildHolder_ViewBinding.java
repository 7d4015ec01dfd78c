/*
 * Binds the four goods-card views of a topic child holder to the holder's fields by id, and clears
 * those fields again on unbind. The constructor looks up each view inside the given root, and
 * lookups that also check type fail if the view is missing or has the wrong class. unbind may run
 * only once; a second call throws IllegalStateException.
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

public class TopicsChildAdapter$MainTopicsChildHolder_ViewBinding implements Unbinder {
  private TopicsChildAdapter.MainTopicsChildHolder target;

  @UiThread
  public TopicsChildAdapter$MainTopicsChildHolder_ViewBinding(TopicsChildAdapter.MainTopicsChildHolder target,
      View source) {
    this.target = target;

    target.mIvGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'mIvGoodsPic'", MyImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    // The coin marker is bound as a plain View, so no type check or cast is applied to it.
    target.mTvIsCurrency = Utils.findRequiredView(source, R.id.tv_is_currency, "field 'mTvIsCurrency'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicsChildAdapter.MainTopicsChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call fail at the null check
    // instead of clearing the fields again.
    this.target = null;

    target.mIvGoodsPic = null;
    target.mTvGoodsName = null;
    target.mTvGoodsPrice = null;
    target.mTvIsCurrency = null;
  }
}
