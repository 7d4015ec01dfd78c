/*
 * Lets a view pick one image and upload it. getSinglePhoto asks for the storage and camera
 * permissions, then opens a single-selection image picker whose result comes back under
 * REQUEST_IMAGE. An upload method compresses the chosen file, sends it as the multipart part
 * "uploadIcon" through CoreApi, and passes the first string of the UserIcon reply to
 * uploadSuccess. An empty reply or an error shows the failure toast instead.
 */
package cn.talrator.merchant.library.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import cn.talrator.merchant.library.R;
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.model.bean.UserIcon;
import cn.talrator.merchant.library.mvp.view.BaseUpLoadMvpView;
import cn.talrator.merchant.library.network.CoreApi;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.utils.app.FileUtils;
import cn.talrator.utils.app.ImageFactory;
import cn.talrator.utils.app.IntentUtil;
import cn.talrator.utils.permission.PermissionUtil;
import cn.talrator.utils.permission.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class BaseUpLoadPresenter<T extends BaseUpLoadMvpView> extends BasePresenter<T> {
    /**
     * Field initializers of BasePresenter run before this one, so mManager is already set when the
     * service is obtained.
     */
    public CoreApi mCoreApi = mManager.obtainRetrofitService(CoreApi.class);

    public static final int REQUEST_IMAGE = 10321;
    public static final int TAILOR_SIGN_REQUEST_IMAGE = 10421;

    /**
     * 上传图片
     *
     * @param path
     */
    @Deprecated
    public void updateImage(final String path) {
        // Compression and file creation run on the calling thread before any subscription starts;
        // only the upload itself goes through applySchedulers.
        String photoCameraDir = FileUtils.newRandomImagePath();
        ImageFactory factory = new ImageFactory();
        try {
            factory.compressAndGenImage(path, photoCameraDir, 500, false);
            final File file = new File(photoCameraDir);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part uploadFile = MultipartBody.Part.createFormData("uploadIcon", file.getName(), requestBody);
            mCoreApi.upload(uploadFile)
                    .compose(applySchedulers(true))
                    .subscribe(new BaseDefaultObserver<UserIcon>() {
                        @Override
                        public void onHandleSuccess(UserIcon userIcon) {
                            // A null reply, a null list or an empty list all count as failure, so
                            // get(0) runs only when there is at least one entry.
                            if (userIcon == null || userIcon.data == null || userIcon.data.size() == 0) {
                                mMvpView.showToast(R.string.fail_upload_picture);
                                return;
                            }
                            mMvpView.uploadSuccess(userIcon.data.get(0));
                        }
                    });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Both catch blocks handle exceptions thrown by compressAndGenImage; the upload chain
            // itself sets no error handler here.
            mMvpView.showToast(R.string.fail_upload_picture);
        } catch (IOException e) {
            e.printStackTrace();
            mMvpView.showToast(R.string.fail_upload_picture);
        }
    }

    /**
     * size goes to Luban's ignoreBy, so files smaller than that many kilobytes are not compressed.
     * observeOn(io) before flatMap moves the compression and request building off the calling
     * thread.
     */
    public void uploadImage(final String path, final int size) {
        Observable.just(path)
                .observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<BaseEntity<UserIcon>>>() {
                    @Override
                    public ObservableSource<BaseEntity<UserIcon>> apply(String s) throws Exception {
                        // mMvpView must be non-null when this runs on the io thread, because the
                        // Luban call takes its Context from it.
                        File file = Luban.with(mMvpView.getContext())
                                .ignoreBy(size)
                                .load(s)
                                .get(s);

                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                        MultipartBody.Part uploadFile = MultipartBody.Part.createFormData("uploadIcon", file.getName(), requestBody);
                        return mCoreApi.upload(uploadFile)
                                .subscribeOn(Schedulers.io());
                    }
                })
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<UserIcon>() {
                    @Override
                    public void onHandleSuccess(UserIcon userIcon) {
                        if (userIcon == null || userIcon.data == null || userIcon.data.size() == 0) {
                            mMvpView.showToast(R.string.fail_upload_picture);
                            return;
                        }
                        mMvpView.uploadSuccess(userIcon.data.get(0));
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNetError) {
                        // Any error, whether from the network or not, ends with the same failure
                        // toast.
                        mMvpView.showToast(R.string.fail_upload_picture);
                    }
                });
    }

    /**
     * The picker opens only after all three permissions are granted; if the request fails, nothing
     * happens. The chosen image reaches the activity's onActivityResult with request code
     * REQUEST_IMAGE.
     */
    public void getSinglePhoto(final FragmentActivity activity) {
        PermissionUtil.with(activity)
                .setRxPermissions(new RxPermissions(activity))
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,//读写权限
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .callBack(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        //使用的是多图选择器
                        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
                        // whether show camera
                        intent.putExtra("show_camera", true);
                        // max select image amount
                        intent.putExtra("max_select_count", 1);
                        intent.putExtra("outputX", 300);
                        intent.putExtra("outputY", 300);
                        // select mode
                        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_SINGLE);
                        activity.startActivityForResult(intent, REQUEST_IMAGE);
                    }

                    @Override
                    public void onRequestPermissionFailure() {
                    }
                })
                .build();

    }

    public void cropImageUri(Uri uri, int requestCode, Activity activity) {
        // The caller chooses requestCode, so it can match the result in its own onActivityResult.
        activity.startActivityForResult(IntentUtil.getCropIntent(uri), requestCode);
    }
}
