/*
 * Assigns each CurrencyDetailActivity view field by id lookup under a root view, and clears those
 * fields again in unbind.
 */
package cn.talrator.currency.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.currency.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CurrencyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private CurrencyDetailActivity target;

  @UiThread
  public CurrencyDetailActivity_ViewBinding(CurrencyDetailActivity target) {
    // Searches from the decor view, covering the activity's entire window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrencyDetailActivity_ViewBinding(CurrencyDetailActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or has the wrong view class. The quoted text names the field in
    // the error.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mTvSqbDsd = Utils.findRequiredViewAsType(source, R.id.tv_sqb_dsd, "field 'mTvSqbDsd'", TextView.class);
    target.mTvSqbZh = Utils.findRequiredViewAsType(source, R.id.tv_sqb_zh, "field 'mTvSqbZh'", TextView.class);
    target.mRlSqbKdxq = Utils.findRequiredViewAsType(source, R.id.rl_sqb_kdxq, "field 'mRlSqbKdxq'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mTextEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'mTextEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyDetailActivity target = this.target;
    // Calling unbind twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop referencing its views after unbinding.
    target.mTitleBack = null;
    target.mTitleText = null;
    target.mTvSqbDsd = null;
    target.mTvSqbZh = null;
    target.mRlSqbKdxq = null;
    target.mRecyclerView = null;
    target.mTextEmpty = null;
  }
}
