/*
 * Fills each bound view field of SearchResultActivity by looking up its id in a view tree, and
 * clears them all on unbind. The one-argument constructor uses the activity's window decor view as
 * that tree. unbind works once and then forgets the activity.
 */
package cn.talsavia.qiyegou.goods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.goods.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view has the wrong type; the quoted text names
    // the field in that error.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageButton.class);
    target.mDeleteText = Utils.findRequiredViewAsType(source, R.id.delete_text, "field 'mDeleteText'", ImageButton.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mButtonSearch = Utils.findRequiredViewAsType(source, R.id.button_search, "field 'mButtonSearch'", TextView.class);
    target.mTvSearchInfo = Utils.findRequiredViewAsType(source, R.id.tv_search_info, "field 'mTvSearchInfo'", TextView.class);
    target.mIvCheckout = Utils.findRequiredViewAsType(source, R.id.iv_checkout, "field 'mIvCheckout'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // mViewTransparent is a plain View, so the lookup needs no type check but still requires the
    // id to exist.
    target.mViewTransparent = Utils.findRequiredView(source, R.id.view_transparent, "field 'mViewTransparent'");
    target.mFabUp = Utils.findRequiredViewAsType(source, R.id.fab_up, "field 'mFabUp'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's reference to every view bound above.
    target.mTitleBack = null;
    target.mDeleteText = null;
    target.mEditSearch = null;
    target.mButtonSearch = null;
    target.mTvSearchInfo = null;
    target.mIvCheckout = null;
    target.mRecyclerView = null;
    target.mViewTransparent = null;
    target.mFabUp = null;
  }
}
