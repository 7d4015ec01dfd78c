/*
 * Fills the activity's five view fields by looking each id up under a root view, and clears them
 * all again on `unbind`. Each lookup passes a field description that the lookup helper can use
 * when a view is missing or has the wrong type.
 */
package cn.talsavia.qiyegou.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.view.EasySidebar;

public class CityListActivity_ViewBinding implements Unbinder {
  private CityListActivity target;

  @UiThread
  public CityListActivity_ViewBinding(CityListActivity target) {
    // With no root given, the window's decor view is used, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityListActivity_ViewBinding(CityListActivity target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mCityListView = Utils.findRequiredViewAsType(source, R.id.listview_all_city, "field 'mCityListView'", ListView.class);
    target.mTvLetterOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'mTvLetterOverlay'", TextView.class);
    target.mSectionSidebar = Utils.findRequiredViewAsType(source, R.id.section_sidebar, "field 'mSectionSidebar'", EasySidebar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListActivity target = this.target;
    // The target is cleared before the fields, so a second `unbind` throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mCityListView = null;
    target.mTvLetterOverlay = null;
    target.mSectionSidebar = null;
  }
}
