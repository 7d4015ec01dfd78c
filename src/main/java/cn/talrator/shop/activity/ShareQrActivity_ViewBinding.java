/*
 * Binds ShareQrActivity's six view fields to views looked up by id in a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. target
 * is nulled at the start of unbind, so a second call throws IllegalStateException.
 */
package cn.talrator.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

public class ShareQrActivity_ViewBinding implements Unbinder {
  private ShareQrActivity target;

  @UiThread
  public ShareQrActivity_ViewBinding(ShareQrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareQrActivity_ViewBinding(ShareQrActivity target, View source) {
    this.target = target;

    // Each lookup is required, and the quoted text names the field in the error raised when the
    // view is absent or has another type.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mActivityQrShareImg = Utils.findRequiredViewAsType(source, R.id.activity_qr_share_img, "field 'mActivityQrShareImg'", ImageView.class);
    target.mImageCode = Utils.findRequiredViewAsType(source, R.id.image_code, "field 'mImageCode'", ImageView.class);
    target.mShareqrBottomText = Utils.findRequiredViewAsType(source, R.id.shareqr_bottom_text, "field 'mShareqrBottomText'", TextView.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", LinearLayout.class);
    target.mSave2 = Utils.findRequiredViewAsType(source, R.id.save2, "field 'mSave2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareQrActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mActivityQrShareImg = null;
    target.mImageCode = null;
    target.mShareqrBottomText = null;
    target.mSave = null;
    target.mSave2 = null;
  }
}
