/*
 * Flags a repeat click on the same view within a given interval, using static state shared by
 * every caller.
 */
package cn.talrator.base.utils.clickUtils;

import android.view.View;

import com.elvishew.xlog.XLog;

public final class XClickUtil {

  private static long mLastClickTime;
  private static int mLastClickViewId;

  /**
   * 是否是快速点击
   *
   * @param v 点击的view
   * @param intervalMillis 时间间隔
   */
  public static boolean isFastDoubleClick(View v, long intervalMillis) {
    int viewId = v.getId();
    long time = System.currentTimeMillis();
    // Rejected clicks leave the timestamp alone. With 500, clicks at 1000, 1300 and 1600 return
    // false, true and false, and a different view id always returns false.
    if (Math.abs(time - mLastClickTime) < intervalMillis && viewId == mLastClickViewId) {
      XLog.d("快速点击");
      return true;
    }

    mLastClickTime = time;
    mLastClickViewId = viewId;
    XLog.d("不是快速点击");
    return false;
  }
}
