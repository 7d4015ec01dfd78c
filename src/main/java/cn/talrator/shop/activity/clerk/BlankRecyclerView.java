/*
 * A RecyclerView that reports taps on empty space and controls whether its parent may take over
 * the touch stream. Each touch first goes to a tap detector, which only setBlankListener creates.
 * A single tap that lands on no child calls the listener and is consumed. Otherwise the view keeps
 * the parent from intercepting, except during a leftward drag while the last item is fully
 * visible, so the parent can take over past the end. The down position is stored and compared with
 * each move position for that decision.
 */
package cn.talrator.shop.activity.clerk;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The type Blank recycler view.
 */
public class BlankRecyclerView extends RecyclerView {
  /**
   * The Listener.
   */
  private BlankListener listener;

  /**
   * Set from each scroll's horizontal delta; it is true when dx is positive.
   */
  private boolean isSlidingToLeft = false;
  private GestureDetectorCompat gestureDetector;

  private float x2 = 0;
  private float x1 = 0;
  private float y1;
  private float y2;

  public BlankRecyclerView(Context context) {
    super(context);
  }

  public BlankRecyclerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public BlankRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Sets blank listener.
   *
   * @param listener the listener
   */
  public void setBlankListener(BlankListener listener) {
    this.listener = listener;
    // Returning true from onSingleTapUp makes the detector report the tap-up, and onTouchEvent
    // uses that as its blank-tap trigger.
    gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        return true;
      }
    });
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Without setBlankListener the detector is null, so blank taps are not reported.
    if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
      if (findChildViewUnder(event.getX(), event.getY()) == null) {
        listener.onBlankClick();
        return true;
      }
    }

    if (event.getAction() == MotionEvent.ACTION_MOVE) {
      getParent().requestDisallowInterceptTouchEvent(true);
      x2 = event.getX();
      y2 = event.getY();

      // This cast needs a LinearLayoutManager to be set on the view.
      LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
      int count = layoutManager.findLastCompletelyVisibleItemPosition();

      // x1 - x2 > 0 means the finger moved left since the down event. With x1 = 300, x2 = 250 and
      // the last item fully visible, the parent is allowed to intercept.
      if (count == layoutManager.getItemCount() - 1 && x1 - x2 > 0) {
        getParent().requestDisallowInterceptTouchEvent(false);
      } else {
        getParent().requestDisallowInterceptTouchEvent(true);
      }
    }
    if (event.getAction() == MotionEvent.ACTION_UP) {
      x2 = 0;
      y1 = 0;
      getParent().requestDisallowInterceptTouchEvent(true);
    }
    if (event.getAction() == MotionEvent.ACTION_CANCEL) {
      getParent().requestDisallowInterceptTouchEvent(true);
    }
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      x1 = event.getX();
      y1 = event.getY();
      // don't let the parent view intercept the touch event
      getParent().requestDisallowInterceptTouchEvent(true);
    }

    // Events still go on for normal scrolling, unless a blank tap was consumed above.
    return super.onTouchEvent(event);
  }

  @Override
  public void onScrolled(int dx, int dy) {
    super.onScrolled(dx, dy);
    isSlidingToLeft = dx > 0;
  }


  /**
   * The interface Blank listener.
   */
  public interface BlankListener {
    /**
     * On blank click.
     */
    void onBlankClick();
  }
}
