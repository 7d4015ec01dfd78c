/*
 * Finds the location screen's back and delete buttons, search box, search button, map view,
 * loading tip, address list and confirm text in a root view, and stores them in the activity's
 * fields. The one-argument constructor searches the window's decor view. unbind sets every field
 * to null and may run only once.
 */
package cn.talsavia.qiyegou.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.user.R;

import com.amap.api.maps2d.MapView;

public class RequestLocationActivity_ViewBinding implements Unbinder {
  private RequestLocationActivity target;

  @UiThread
  public RequestLocationActivity_ViewBinding(RequestLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestLocationActivity_ViewBinding(RequestLocationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, naming the
    // field in the message.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageButton.class);
    target.mDeleteText = Utils.findRequiredViewAsType(source, R.id.delete_text, "field 'mDeleteText'", ImageButton.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mButtonSearch = Utils.findRequiredViewAsType(source, R.id.button_search, "field 'mButtonSearch'", TextView.class);
    // The map view is bound here before the activity's init calls onCreate and getMap on it.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.request_location_map, "field 'mapView'", MapView.class);
    target.addressRequestingTip = Utils.findRequiredViewAsType(source, R.id.request_location_address_empty_tip, "field 'addressRequestingTip'", LinearLayout.class);
    target.addressListView = Utils.findRequiredViewAsType(source, R.id.request_location_address_list, "field 'addressListView'", ListView.class);
    target.mTvSelAddress = Utils.findRequiredViewAsType(source, R.id.tv_sel_address, "field 'mTvSelAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.mTitleBack = null;
    target.mDeleteText = null;
    target.mEditSearch = null;
    target.mButtonSearch = null;
    target.mapView = null;
    target.addressRequestingTip = null;
    target.addressListView = null;
    target.mTvSelAddress = null;
  }
}
