/*
 * Connects the annotated view fields of MainHotAdapter.ViewHolder to views in an inflated item
 * layout, and later clears them. The constructor finds each field's view by id inside the given
 * root view and assigns it with a type cast. unbind releases the holder and nulls the same fields.
 * The two must cover the same field set, and unbind can succeed only once per binding instance.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;
import cn.talsavia.qiyegou.home.R;

import com.youth.banner.Banner;

public class MainHotAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null so that a second unbind call can be detected.
   */
  private MainHotAdapter.ViewHolder target;

  @UiThread
  public MainHotAdapter$ViewHolder_ViewBinding(MainHotAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: ButterKnife's helper throws an IllegalStateException naming the
    // quoted field when the id is missing from source or the view has the wrong class. A layout
    // that lacks any of these ids therefore cannot be bound.
    target.mCv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'mCv'", CountdownView.class);
    target.mTvXsgHint = Utils.findRequiredViewAsType(source, R.id.tv_xsg_hint, "field 'mTvXsgHint'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'mBanner'", Banner.class);
    target.mTvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price_1, "field 'mTvPrice1'", TextView.class);
    target.mTvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'mTvPrice2'", TextView.class);
    target.mTvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price_3, "field 'mTvPrice3'", TextView.class);
    target.mTvPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_price_4, "field 'mTvPrice4'", TextView.class);
    target.mTvPrice5 = Utils.findRequiredViewAsType(source, R.id.tv_price_5, "field 'mTvPrice5'", TextView.class);
    target.mTvPrice6 = Utils.findRequiredViewAsType(source, R.id.tv_price_6, "field 'mTvPrice6'", TextView.class);
    target.mTvPrice7 = Utils.findRequiredViewAsType(source, R.id.tv_price_7, "field 'mTvPrice7'", TextView.class);
    target.mTvPrice8 = Utils.findRequiredViewAsType(source, R.id.tv_price_8, "field 'mTvPrice8'", TextView.class);
    target.mIvLimitImage1 = Utils.findRequiredViewAsType(source, R.id.iv_limit_image_1, "field 'mIvLimitImage1'", ImageView.class);
    target.mIvLimitImage2 = Utils.findRequiredViewAsType(source, R.id.iv_limit_image_2, "field 'mIvLimitImage2'", ImageView.class);
    target.mIvNewImage1 = Utils.findRequiredViewAsType(source, R.id.iv_new_image_1, "field 'mIvNewImage1'", ImageView.class);
    target.mIvNewImage2 = Utils.findRequiredViewAsType(source, R.id.iv_new_image_2, "field 'mIvNewImage2'", ImageView.class);
    target.mLlLimit = Utils.findRequiredViewAsType(source, R.id.ll_limit, "field 'mLlLimit'", LinearLayout.class);
    target.mTvNewName = Utils.findRequiredViewAsType(source, R.id.tv_new_name, "field 'mTvNewName'", TextView.class);
    target.mTvNewContent = Utils.findRequiredViewAsType(source, R.id.tv_new_content, "field 'mTvNewContent'", TextView.class);
    target.mLlNewGoods = Utils.findRequiredViewAsType(source, R.id.ll_new_goods, "field 'mLlNewGoods'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the holder into a local before clearing the field, so the rest of the method can still
    // reach it.
    MainHotAdapter.ViewHolder target = this.target;
    // A second call on the same instance throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference lets the holder drop its hold on the layout. These lines mirror
    // the constructor's assignments one for one.
    target.mCv = null;
    target.mTvXsgHint = null;
    target.mTvTime = null;
    target.mBanner = null;
    target.mTvPrice1 = null;
    target.mTvPrice2 = null;
    target.mTvPrice3 = null;
    target.mTvPrice4 = null;
    target.mTvPrice5 = null;
    target.mTvPrice6 = null;
    target.mTvPrice7 = null;
    target.mTvPrice8 = null;
    target.mIvLimitImage1 = null;
    target.mIvLimitImage2 = null;
    target.mIvNewImage1 = null;
    target.mIvNewImage2 = null;
    target.mLlLimit = null;
    target.mTvNewName = null;
    target.mTvNewContent = null;
    target.mLlNewGoods = null;
  }
}
