/*
 * Supplies a view and receives callbacks for each pull, release, in-progress and finished paging
 * state.
 */
package cn.talsavia.qiyegou.goods.view.slide2;

import android.view.View;

public interface ICenterView {

    View getView();

    void onPullToUp();

    void onReleaseToNext();

    void onUping();

    void onDone();

    void onPullToNext();

    void onReleaseToUp();

    void onNexting();
}
