/*
 * Contract for a scrolling view: report top or bottom edge, and jump to top.
 */
package cn.talsavia.qiyegou.goods.view.slide;

public interface ObservableView {
    boolean isTop();

    boolean isBottom();

    void goTop();
}
