/*
 * Binds PickUpActivity's four views from a root view. Clicks on both title_back and btn_search go
 * to the same onViewClicked, which tells them apart by id. The two clickable views are kept in
 * fields so unbind can remove their listeners.
 */
package cn.talrator.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

public class PickUpActivity_ViewBinding implements Unbinder {
  private PickUpActivity target;

  private View view2131428715;

  private View view2131427495;

  @UiThread
  public PickUpActivity_ViewBinding(PickUpActivity target) {
    // Searches the window's decor view, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickUpActivity_ViewBinding(final PickUpActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStute = Utils.findRequiredView(source, R.id.view_stute, "field 'mViewStute'");
    // findRequiredView throws, naming the field and method, when the id is not in the layout.
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    view2131428715 = view;
    // DebouncingOnClickListener drops further clicks until its reset, posted to the main thread,
    // has run. It passes the clicked view through so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onViewClicked'");
    target.mBtnSearch = Utils.castView(view, R.id.btn_search, "field 'mBtnSearch'", Button.class);
    view2131427495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickUpActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStute = null;
    target.mTitleBack = null;
    target.mEtCode = null;
    target.mBtnSearch = null;

    view2131428715.setOnClickListener(null);
    view2131428715 = null;
    view2131427495.setOnClickListener(null);
    view2131427495 = null;
  }
}
