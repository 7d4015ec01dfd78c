/*
 * Opens the scanner for the order home screen after a permission check, and tells other order
 * screens about changes through an in-app broadcast. It extends UserPermissionPresenter.
 */
package cn.talrator.order.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;

import cn.talrator.base.utils.presenter.UserPermissionPresenter;
import cn.talrator.order.fragment.OrderHomeMvpView;
import cn.talrator.utils.permission.PermissionUtil;
import cn.talrator.utils.permission.RxPermissions;

import com.welravia.shopping.scancode.CommonScanActivity;

public class OrderHomePresenter extends UserPermissionPresenter<OrderHomeMvpView> {


    /**
     * 获取相机权限
     *
     * @param fragment fragment
     */
    public void getPermissions(Fragment fragment) {
        // RxPermissions is bound to the given fragment. Storage read, storage write and camera are
        // requested together, and only the success callback opens CommonScanActivity, tagged with
        // type OrderHomeFragment.
        PermissionUtil.with(mMvpView.getContext()).setRxPermissions(new RxPermissions(fragment))
                .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA").callBack(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(mMvpView.getContext(), CommonScanActivity.class);
                intent.putExtra("ScanMode", 512);
                intent.putExtra("type", "OrderHomeFragment");
                mMvpView.getContext().startActivity(intent);
            }

            @Override
            public void onRequestPermissionFailure() {
                // On failure only a toast is shown and the scanner is not opened.
                mMvpView.showToast("请手动打开相机权限");
            }
        }).build();
    }

    /**
     * Uses the action order_data_change, the same one OrderInfoPresenter sends, and carries source
     * in the type extra. Only receivers registered with LocalBroadcastManager in this app get it.
     */
    public void sendBroadcastToOrderChange(String source) {
        Intent intent = new Intent();
        intent.setAction("order_data_change");
        intent.putExtra("type", source);
        LocalBroadcastManager.getInstance(mMvpView.getContext()).sendBroadcast(intent);
    }

}
