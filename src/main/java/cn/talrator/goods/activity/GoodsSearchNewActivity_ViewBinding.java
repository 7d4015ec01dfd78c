/*
 * Looks up each required view of the search screen under a source view by id, casts it to its
 * field's type and stores it on the GoodsSearchNewActivity. All eleven fields are set once the
 * constructor returns. No listeners are attached here; the activity sets its own in setListener.
 * unbind clears the target reference first, then sets every field to null, and a second call
 * throws.
 */
package cn.talrator.goods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.goods.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GoodsSearchNewActivity_ViewBinding implements Unbinder {
  private GoodsSearchNewActivity target;

  @UiThread
  public GoodsSearchNewActivity_ViewBinding(GoodsSearchNewActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearchNewActivity_ViewBinding(GoodsSearchNewActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type stops binding with an error naming the quoted
    // field.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleSearch = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'titleSearch'", TextView.class);
    target.editTitleSearch = Utils.findRequiredViewAsType(source, R.id.edit_title_search, "field 'editTitleSearch'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", ErrorLayout.class);
    target.goodSearchHistoryLeftImg = Utils.findRequiredViewAsType(source, R.id.good_search_history_left_img, "field 'goodSearchHistoryLeftImg'", ImageView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.searchListview = Utils.findRequiredViewAsType(source, R.id.search_listview, "field 'searchListview'", ListView.class);
    target.goodsSearchHistoryLin = Utils.findRequiredViewAsType(source, R.id.goods_search_history_lin, "field 'goodsSearchHistoryLin'", LinearLayout.class);
    target.searchFramlay = Utils.findRequiredViewAsType(source, R.id.search_framlay, "field 'searchFramlay'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchNewActivity target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind fails here instead
    // of reaching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleSearch = null;
    target.editTitleSearch = null;
    target.title = null;
    target.recyclerView = null;
    target.errorLayout = null;
    target.goodSearchHistoryLeftImg = null;
    target.textView2 = null;
    target.searchListview = null;
    target.goodsSearchHistoryLin = null;
    target.searchFramlay = null;
  }
}
