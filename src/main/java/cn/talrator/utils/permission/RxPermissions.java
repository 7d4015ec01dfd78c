/*
 * Checks each permission first and asks the system only about the denied ones. The asking is done
 * by a retained fragment, found or added under TAG, which keeps a ReplaySubject for the open
 * request. onRequestPermissionsResult emits the permissions still denied to that subject and
 * completes it. A request made while another is open waits for that one to finish.
 */
package cn.talrator.utils.permission;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Asks for runtime permissions through a small fragment without a view, added to the activity:
 * request() emits, once, the list of permissions still denied (empty when all are granted).
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private final FragmentManager mFragmentManager;
    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
        mFragmentManager = activity.getSupportFragmentManager();
    }

    /**
     * From a fragment, the helper fragment goes into the child fragment manager, while the
     * activity is still used for the permission check.
     */
    public RxPermissions(Fragment fragment) {
        mActivity = fragment.getActivity();
        mFragmentManager = fragment.getChildFragmentManager();
    }

    public Observable<List<String>> request(final String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // When nothing needs asking, or on a system below 6.0 where no dialog exists, the checked
        // list is emitted at once.
        if (denied.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Observable.just(denied);
        }
        return getFragment().request(denied.toArray(new String[0]));
    }

    private RxPermissionsFragment getFragment() {
        RxPermissionsFragment fragment = (RxPermissionsFragment) mFragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            // The commit runs now so that the fragment is attached before request() calls
            // requestPermissions on it.
            mFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * Holds the request in flight and hands the answer to it.
     */
    public static class RxPermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private ReplaySubject<List<String>> mSubject;
        private String[] mPermissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retained, so mSubject and mPermissions outlive a configuration change while the
            // dialog is open.
            setRetainInstance(true);
        }

        @TargetApi(Build.VERSION_CODES.M)
        Observable<List<String>> request(final String[] permissions) {
            if (mSubject != null) {
                // A request made while another is open subscribes to the open subject and drops
                // its answer. When that subject completes, this request runs again.
                return mSubject.ignoreElements().andThen(Observable.defer(new Callable<Observable<List<String>>>() {
                    @Override
                    public Observable<List<String>> call() {
                        return request(permissions);
                    }
                }));
            }
            ReplaySubject<List<String>> subject = mSubject = ReplaySubject.create();
            mPermissions = permissions;
            requestPermissions(permissions, REQUEST_CODE);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || mSubject == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            // An empty answer (a request made while another is open) grants nothing.
            for (int i = 0; i < mPermissions.length; i++) {
                // Results pair with mPermissions by index: [CAMERA, RECORD_AUDIO] with results
                // [granted, denied] gives [RECORD_AUDIO].
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(mPermissions[i]);
                }
            }
            ReplaySubject<List<String>> subject = mSubject;
            // mSubject is cleared before emitting, so the fragment takes a new request by the time
            // subscribers hear this answer. Being a ReplaySubject, it also hands the answer to
            // anyone who subscribes late.
            mSubject = null;
            subject.onNext(denied);
            subject.onComplete();
        }
    }
}
