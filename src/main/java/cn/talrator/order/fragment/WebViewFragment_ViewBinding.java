/*
 * Connects a WebViewFragment to its layout: the constructor finds the merchant image view in the
 * source view and stores it in the fragment's merchantWebviewImg field, and unbind sets that field
 * back to null.
 */
package cn.talrator.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.order.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  @UiThread
  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    target.merchantWebviewImg = Utils.findRequiredViewAsType(source, R.id.merchant_webview_img, "field 'merchantWebviewImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    // Clearing target makes any second unbind call throw, so a binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantWebviewImg = null;
  }
}
