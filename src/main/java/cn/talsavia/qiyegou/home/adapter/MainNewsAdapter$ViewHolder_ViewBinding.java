/*
 * Looks up each view that the adapter's row holder needs in an inflated row, stores them in the
 * holder's fields, and clears those fields again on unbind. The constructor keeps the holder in
 * target. unbind uses that reference both to null every field and to detect a repeated call. The
 * two must be paired: the holder is bound once through the constructor and unbound at most once
 * afterwards.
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

import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.view.MarqueeView;

public class MainNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound; while non-null the binding counts as live, and unbind relies on
   * that to refuse a second call.
   */
  private MainNewsAdapter.ViewHolder target;

  @UiThread
  public MainNewsAdapter$ViewHolder_ViewBinding(MainNewsAdapter.ViewHolder target, View source) {
    // Kept so that unbind can reach and clear the same holder's fields later.
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. ButterKnife
    // throws IllegalStateException, naming the quoted field, when the id is absent or the view has
    // another type, so every one of these ids must exist in the row layout.
    target.mImNew = Utils.findRequiredViewAsType(source, R.id.im_new, "field 'mImNew'", ImageView.class);
    target.mIvHead1 = Utils.findRequiredViewAsType(source, R.id.head_image1, "field 'mIvHead1'", ImageView.class);
    target.mTvHead1 = Utils.findRequiredViewAsType(source, R.id.head_text1, "field 'mTvHead1'", TextView.class);
    target.mLiModule1 = Utils.findRequiredViewAsType(source, R.id.layout_click1, "field 'mLiModule1'", LinearLayout.class);
    target.mIvHead2 = Utils.findRequiredViewAsType(source, R.id.head_image2, "field 'mIvHead2'", ImageView.class);
    target.mTvHead2 = Utils.findRequiredViewAsType(source, R.id.head_text2, "field 'mTvHead2'", TextView.class);
    target.mLiModule2 = Utils.findRequiredViewAsType(source, R.id.layout_click2, "field 'mLiModule2'", LinearLayout.class);
    target.mIvHead3 = Utils.findRequiredViewAsType(source, R.id.head_image3, "field 'mIvHead3'", ImageView.class);
    target.mTvHead3 = Utils.findRequiredViewAsType(source, R.id.head_text3, "field 'mTvHead3'", TextView.class);
    target.mLiModule3 = Utils.findRequiredViewAsType(source, R.id.layout_click3, "field 'mLiModule3'", LinearLayout.class);
    target.mIvHead4 = Utils.findRequiredViewAsType(source, R.id.head_image4, "field 'mIvHead4'", ImageView.class);
    target.mTvHead4 = Utils.findRequiredViewAsType(source, R.id.head_text4, "field 'mTvHead4'", TextView.class);
    target.mLiModule4 = Utils.findRequiredViewAsType(source, R.id.layout_click4, "field 'mLiModule4'", LinearLayout.class);
    // The three container layouts and the marquee are looked up between entry slots four and five.
    // Lookups run in sequence, so when several ids are missing the first one in this order is the
    // one reported.
    target.mLiModule = Utils.findRequiredViewAsType(source, R.id.ll_module, "field 'mLiModule'", LinearLayout.class);
    target.mLiModuleBottom = Utils.findRequiredViewAsType(source, R.id.ll_module_2, "field 'mLiModuleBottom'", LinearLayout.class);
    target.mLiModuleNew = Utils.findRequiredViewAsType(source, R.id.ll_module_new, "field 'mLiModuleNew'", LinearLayout.class);
    // The view with id marquee must be a MarqueeView, or the cast check fails here.
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'mMarqueeView'", MarqueeView.class);
    target.mIvNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'mIvNew'", ImageView.class);
    // Entry slots five to ten follow the same id pattern as the first four: head_imageN,
    // head_textN and layout_clickN.
    target.mIvHead5 = Utils.findRequiredViewAsType(source, R.id.head_image5, "field 'mIvHead5'", ImageView.class);
    target.mTvHead5 = Utils.findRequiredViewAsType(source, R.id.head_text5, "field 'mTvHead5'", TextView.class);
    target.mLiModule5 = Utils.findRequiredViewAsType(source, R.id.layout_click5, "field 'mLiModule5'", LinearLayout.class);
    target.mIvHead6 = Utils.findRequiredViewAsType(source, R.id.head_image6, "field 'mIvHead6'", ImageView.class);
    target.mTvHead6 = Utils.findRequiredViewAsType(source, R.id.head_text6, "field 'mTvHead6'", TextView.class);
    target.mLiModule6 = Utils.findRequiredViewAsType(source, R.id.layout_click6, "field 'mLiModule6'", LinearLayout.class);
    target.mIvHead7 = Utils.findRequiredViewAsType(source, R.id.head_image7, "field 'mIvHead7'", ImageView.class);
    target.mTvHead7 = Utils.findRequiredViewAsType(source, R.id.head_text7, "field 'mTvHead7'", TextView.class);
    target.mLiModule7 = Utils.findRequiredViewAsType(source, R.id.layout_click7, "field 'mLiModule7'", LinearLayout.class);
    target.mIvHead8 = Utils.findRequiredViewAsType(source, R.id.head_image8, "field 'mIvHead8'", ImageView.class);
    target.mTvHead8 = Utils.findRequiredViewAsType(source, R.id.head_text8, "field 'mTvHead8'", TextView.class);
    target.mLiModule8 = Utils.findRequiredViewAsType(source, R.id.layout_click8, "field 'mLiModule8'", LinearLayout.class);
    target.mIvHead9 = Utils.findRequiredViewAsType(source, R.id.head_image9, "field 'mIvHead9'", ImageView.class);
    target.mTvHead9 = Utils.findRequiredViewAsType(source, R.id.head_text9, "field 'mTvHead9'", TextView.class);
    target.mLiModule9 = Utils.findRequiredViewAsType(source, R.id.layout_click9, "field 'mLiModule9'", LinearLayout.class);
    target.mIvHead10 = Utils.findRequiredViewAsType(source, R.id.head_image10, "field 'mIvHead10'", ImageView.class);
    target.mTvHead10 = Utils.findRequiredViewAsType(source, R.id.head_text10, "field 'mTvHead10'", TextView.class);
    target.mLiModule10 = Utils.findRequiredViewAsType(source, R.id.layout_click10, "field 'mLiModule10'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target and then clears it before touching any field, so a second call finds null and
    // throws instead of clearing the holder twice.
    MainNewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, and leaves it with
    // none until it is bound again.
    target.mImNew = null;
    target.mIvHead1 = null;
    target.mTvHead1 = null;
    target.mLiModule1 = null;
    target.mIvHead2 = null;
    target.mTvHead2 = null;
    target.mLiModule2 = null;
    target.mIvHead3 = null;
    target.mTvHead3 = null;
    target.mLiModule3 = null;
    target.mIvHead4 = null;
    target.mTvHead4 = null;
    target.mLiModule4 = null;
    target.mLiModule = null;
    target.mLiModuleBottom = null;
    target.mLiModuleNew = null;
    // The marquee reference is dropped like the rest; the rows the marquee was given are not
    // touched here.
    target.mMarqueeView = null;
    target.mIvNew = null;
    target.mIvHead5 = null;
    target.mTvHead5 = null;
    target.mLiModule5 = null;
    target.mIvHead6 = null;
    target.mTvHead6 = null;
    target.mLiModule6 = null;
    target.mIvHead7 = null;
    target.mTvHead7 = null;
    target.mLiModule7 = null;
    target.mIvHead8 = null;
    target.mTvHead8 = null;
    target.mLiModule8 = null;
    target.mIvHead9 = null;
    target.mTvHead9 = null;
    target.mLiModule9 = null;
    target.mIvHead10 = null;
    target.mTvHead10 = null;
    target.mLiModule10 = null;
  }
}
