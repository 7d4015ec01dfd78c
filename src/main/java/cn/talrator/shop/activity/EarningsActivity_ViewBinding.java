/*
 * Wires the earnings screen's views into an EarningsActivity and releases them again. The
 * constructor looks up each required view by id under a root view, casts it and stores it in the
 * matching field of the target. unbind() clears the target reference first and then sets every one
 * of those fields back to null, so the activity no longer holds the views.
 */
package cn.talrator.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.shop.R;
import cn.talrator.utils.view.RiseNumberTextView;

public class EarningsActivity_ViewBinding implements Unbinder {
  private EarningsActivity target;

  @UiThread
  public EarningsActivity_ViewBinding(EarningsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningsActivity_ViewBinding(EarningsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the requested
    // class; the quoted field name only appears in that error message.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    // Both money fields must be RiseNumberTextView in the layout, not plain TextView, or the typed
    // lookup fails.
    target.mTextRecepitMoney = Utils.findRequiredViewAsType(source, R.id.text_recepit_money, "field 'mTextRecepitMoney'", RiseNumberTextView.class);
    target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'mTextMoney'", RiseNumberTextView.class);
    target.mItemAccount0 = Utils.findRequiredViewAsType(source, R.id.item_account_0, "field 'mItemAccount0'", TextView.class);
    target.mItemAccount1 = Utils.findRequiredViewAsType(source, R.id.item_account_1, "field 'mItemAccount1'", TextView.class);
    target.mItemAccount2 = Utils.findRequiredViewAsType(source, R.id.item_account_2, "field 'mItemAccount2'", TextView.class);
    target.mItemAccount3 = Utils.findRequiredViewAsType(source, R.id.item_account_3, "field 'mItemAccount3'", TextView.class);
    target.mItemAccount4 = Utils.findRequiredViewAsType(source, R.id.item_account_4, "field 'mItemAccount4'", TextView.class);
    target.mItemAccount5 = Utils.findRequiredViewAsType(source, R.id.item_account_5, "field 'mItemAccount5'", TextView.class);
    target.mEarningsNumber = Utils.findRequiredViewAsType(source, R.id.earnings_number, "field 'mEarningsNumber'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", ErrorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningsActivity target = this.target;
    // Calling unbind twice throws here instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The instance reference is cleared before the fields so this binding cannot reach the
    // activity after unbinding.
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTextRecepitMoney = null;
    target.mTextMoney = null;
    target.mItemAccount0 = null;
    target.mItemAccount1 = null;
    target.mItemAccount2 = null;
    target.mItemAccount3 = null;
    target.mItemAccount4 = null;
    target.mItemAccount5 = null;
    target.mEarningsNumber = null;
    target.mListView = null;
    target.errorLayout = null;
  }
}
