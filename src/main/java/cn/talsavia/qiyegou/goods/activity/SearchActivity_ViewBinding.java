/*
 * Binds SearchActivity's view fields to its layout and releases them again. The one-argument
 * constructor searches from the activity window's root. The two-argument one takes any root, finds
 * each id and casts it to the field's type. unbind nulls every field and is allowed only once.
 */
package cn.talsavia.qiyegou.goods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.goods.R;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind clears it, and a null here means the bindings are already gone.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has a
    // different type, so layout and field types must agree. For example, the back button must be
    // an ImageButton here.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageButton.class);
    target.mDeleteText = Utils.findRequiredViewAsType(source, R.id.delete_text, "field 'mDeleteText'", ImageButton.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mButtonSearch = Utils.findRequiredViewAsType(source, R.id.button_search, "field 'mButtonSearch'", TextView.class);
    target.mTvSearchHot = Utils.findRequiredViewAsType(source, R.id.tv_search_hot, "field 'mTvSearchHot'", TextView.class);
    target.mFlSearchHot = Utils.findRequiredViewAsType(source, R.id.fl_search_hot, "field 'mFlSearchHot'", QMUIFloatLayout.class);
    target.mIvDelSearch = Utils.findRequiredViewAsType(source, R.id.iv_del_search, "field 'mIvDelSearch'", ImageView.class);
    target.mRlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'mRlSearchHistory'", RelativeLayout.class);
    target.mFlSearchHistory = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'mFlSearchHistory'", QMUIFloatLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) {
        // A second unbind throws rather than passing silently.
        throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields lets the activity drop its views once it is destroyed.
    target.mTitleBack = null;
    target.mDeleteText = null;
    target.mEditSearch = null;
    target.mButtonSearch = null;
    target.mTvSearchHot = null;
    target.mFlSearchHot = null;
    target.mIvDelSearch = null;
    target.mRlSearchHistory = null;
    target.mFlSearchHistory = null;
  }
}
