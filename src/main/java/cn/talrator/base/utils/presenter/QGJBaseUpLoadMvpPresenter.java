/*
 * Picks, compresses and uploads one image for views implementing BaseUpLoadMvpView. getSinglePhoto
 * asks for storage and camera permissions, then opens the image selector for a single pick under
 * REQUEST_IMAGE. uploadImage compresses with Luban on an io thread and posts the file through
 * CoreApi as a multipart part named uploadIcon. It then reports the first returned entry to the
 * view, or shows a failure toast. The older updateImage does the same but compresses with
 * ImageFactory on the caller's thread.
 */
package cn.talrator.base.utils.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import cn.talrator.base.utils.FileUtils;
import cn.talrator.base.utils.ImageFactory;
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.model.bean.UserIcon;
import cn.talrator.merchant.library.mvp.presenter.BaseUpLoadPresenter;
import cn.talrator.merchant.library.mvp.view.BaseUpLoadMvpView;
import cn.talrator.merchant.library.network.CoreApi;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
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

public class QGJBaseUpLoadMvpPresenter<T extends BaseUpLoadMvpView> extends BaseUpLoadPresenter<T>{
    /**
     * Field initialisers run after the superclass constructor, so this relies on mManager being
     * set by then. Both upload methods use this one service.
     */
    public CoreApi mCoreApi = mManager.obtainRetrofitService(CoreApi.class);

    /**
     * Request codes for startActivityForResult. Distinct values let onActivityResult tell the two
     * requests apart.
     */
    public static final int REQUEST_IMAGE = 10321;
    public static final int TAILOR_SIGN_REQUEST_IMAGE = 10421;

    @Override
    @Deprecated
    public void updateImage(final String imagePath) {
        String path = FileUtils.newRandomImagePath("jpg");

        ImageFactory imageFactory = new ImageFactory();
        try {
            // Compression runs synchronously before any request is made. Its IO failures land in
            // the catch blocks below, which show the toast, and no upload happens.
            imageFactory.compressAndGenImage(imagePath, path, 500, false);
            File imageFile = new File(path);//本地文件
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), imageFile);
            // 图片
            MultipartBody.Part imageFilePart =
                    MultipartBody.Part.createFormData("uploadIcon", imageFile.getName(), requestFile);
            mCoreApi.upload(imageFilePart)
                    .compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<UserIcon>() {
                @Override
                public void onHandleSuccess(UserIcon data) {
                    // Only the first entry of data.data is reported. A null body or an empty list
                    // counts as a failed upload.
                    if (data != null && data.data != null && data.data.size() != 0) {
                        ((BaseUpLoadMvpView)mMvpView).uploadSuccess(data.data.get(0));
                    } else {
                        ((BaseUpLoadMvpView)mMvpView).showToast(cn.talrator.base.utils.R.string.fail_upload_picture);
                    }
                }
            });

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ((BaseUpLoadMvpView)mMvpView).showToast(cn.talrator.base.utils.R.string.fail_upload_picture);
        } catch (IOException e) {
            e.printStackTrace();
            ((BaseUpLoadMvpView)mMvpView).showToast(cn.talrator.base.utils.R.string.fail_upload_picture);
        }

    }

    @Override
    public void uploadImage(String imagePath, final int size) {
        // observeOn(io) moves the flatMap, and with it compression and request building, off the
        // caller's thread. An exception thrown in apply ends the stream with an error instead of
        // throwing to the caller.
        Observable.just(imagePath)
                .observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<BaseEntity<UserIcon>>>() {
                    @Override
                    public ObservableSource<BaseEntity<UserIcon>> apply(String path) throws Exception {
                        // size goes to Luban's ignoreBy threshold. get(path) compresses
                        // synchronously and returns the File, blocking this io thread until it
                        // finishes.
                        File file = Luban.with(((BaseUpLoadMvpView)mMvpView).getContext()).ignoreBy(size).load(path).get(path);
                        RequestBody requestFile =
                                RequestBody.create(MediaType.parse("image/*"), file);
                        // 图片
                        MultipartBody.Part imageFilePart =
                                MultipartBody.Part.createFormData("uploadIcon", file.getName(), requestFile);
                        return mCoreApi.upload(imageFilePart).subscribeOn(Schedulers.io());
                    }

                }).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<UserIcon>() {
            @Override
            public void onHandleSuccess(UserIcon data) {
                if (data != null && data.data != null && data.data.size() != 0) {
                    ((BaseUpLoadMvpView)mMvpView).uploadSuccess(data.data.get(0));
                } else {
                    ((BaseUpLoadMvpView)mMvpView).showToast(cn.talrator.merchant.library.R.string.fail_upload_picture);
                }
            }

            // Does not call super, so errors show the same toast as an empty reply.
            @Override
            public void onHandleError(String msg, boolean isOnline) {
                ((BaseUpLoadMvpView)mMvpView).showToast(cn.talrator.base.utils.R.string.fail_upload_picture);
            }
        });        }


    /**
     * 单张图片
     * @param activity
     */
    @Override
    public void getSinglePhoto(final FragmentActivity activity) {

        PermissionUtil.with(activity).setRxPermissions(new RxPermissions(activity))
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                .callBack(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
                        intent.putExtra("show_camera", true);
                        intent.putExtra("max_select_count", 1);
                        intent.putExtra("outputX", 300);
                        intent.putExtra("outputY", 300);
                        // single selection mode
                        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_SINGLE);
                        activity.startActivityForResult(intent, REQUEST_IMAGE);
                    }

                    // Denial is silent: no view method is called and the activity gets no result.
                    @Override
                    public void onRequestPermissionFailure() {

                    }
                }).build();
    }

    @Override
    public void cropImageUri(Uri uri, int outputX, Activity activity) {
        // outputX is passed as the request code, so onActivityResult receives it as requestCode.
        activity.startActivityForResult(IntentUtil.getCropIntent(uri), outputX);
    }
}
