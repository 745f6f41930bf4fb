// Stand-in for the RxPermissions library, package com.tbruyelle.rxpermissions3 (not served): runtime permission requests as RxJava 3 Observables.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * Asks for runtime permissions through Android's permission API. Permissions already granted are
 * answered at once; the others are requested through a headless fragment added to the activity,
 * and answered from its onRequestPermissionsResult. Nothing is asked until the Observable is
 * subscribed.
 */
public class RxPermissions {

    private static final String FRAGMENT_TAG = "RxPermissions.RequestFragment";

    private final FragmentActivity mActivity;

    /**
     * The request fragment this instance added or found, reused while it is not removed.
     */
    private RequestFragment mFragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Emits one Permission per name (granted ones first, at once; the others when the user has
     * answered), then completes.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            final List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (isGranted(permission)) {
                    emitter.onNext(new Permission(permission, true, false));
                } else {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitter.onComplete();
                return;
            }
            ask(missing, results -> {
                for (Permission permission : results) {
                    emitter.onNext(permission);
                }
                emitter.onComplete();
            });
        });
    }

    /**
     * Emits a single Permission for all the names, then completes: granted only if every one is
     * granted; shouldShowRequestPermissionRationale if any denied one may still be asked again.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).toList().toObservable().map(RxPermissions::combine);
    }

    private static Permission combine(List<Permission> permissions) {
        StringBuilder names = new StringBuilder();
        boolean granted = true;
        boolean rationale = false;
        for (Permission permission : permissions) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(permission.name);
            if (!permission.granted) {
                granted = false;
                if (permission.shouldShowRequestPermissionRationale) {
                    rationale = true;
                }
            }
        }
        return new Permission(names.toString(), granted, rationale);
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void ask(List<String> permissions, RequestFragment.Callback callback) {
        getRequestFragment().request(permissions.toArray(new String[0]), callback);
    }

    private RequestFragment getRequestFragment() {
        if (mFragment != null && !mFragment.isRemoving() && !mFragment.isDetached()) {
            return mFragment;
        }
        FragmentManager manager = mActivity.getSupportFragmentManager();
        Fragment found = manager.findFragmentByTag(FRAGMENT_TAG);
        if (found instanceof RequestFragment) {
            mFragment = (RequestFragment) found;
            return mFragment;
        }
        RequestFragment fragment = new RequestFragment();
        mFragment = fragment;
        try {
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        } catch (IllegalStateException e) {
            // The manager is in the middle of its own transactions: add later; the fragment
            // sends the queued request once it is created.
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * Headless fragment that owns the system permission requests.
     */
    public static class RequestFragment extends Fragment {

        interface Callback {
            void onResult(List<Permission> results);
        }

        private static final class Pending {
            final String[] permissions;
            final Callback callback;

            Pending(String[] permissions, Callback callback) {
                this.permissions = permissions;
                this.callback = callback;
            }
        }

        /**
         * Requests waiting for the fragment to be created.
         */
        private final List<Pending> mQueued = new ArrayList<>();

        /**
         * Requests sent to the system, by request code.
         */
        private final Map<Integer, Pending> mAsked = new LinkedHashMap<>();

        private int mNextRequestCode = 1;

        public RequestFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            List<Pending> queued = new ArrayList<>(mQueued);
            mQueued.clear();
            for (Pending pending : queued) {
                send(pending);
            }
        }

        void request(String[] permissions, Callback callback) {
            Pending pending = new Pending(permissions, callback);
            if (isAdded()) {
                send(pending);
            } else {
                mQueued.add(pending);
            }
        }

        @SuppressWarnings("deprecation")
        private void send(Pending pending) {
            // Fragment request codes must fit in 16 bits.
            int requestCode = mNextRequestCode;
            mNextRequestCode = mNextRequestCode >= 0xFFFF ? 1 : mNextRequestCode + 1;
            mAsked.put(requestCode, pending);
            requestPermissions(pending.permissions, requestCode);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            Pending pending = mAsked.remove(requestCode);
            if (pending == null) {
                return;
            }
            // Answered for the names asked, in that order. A cancelled request comes back with
            // empty arrays and counts as denied.
            List<Permission> results = new ArrayList<>(pending.permissions.length);
            for (String name : pending.permissions) {
                boolean granted = false;
                for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                    if (name.equals(permissions[i])) {
                        granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                        break;
                    }
                }
                boolean rationale = !granted && getActivity() != null
                        && ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), name);
                results.add(new Permission(name, granted, rationale));
            }
            pending.callback.onResult(results);
        }
    }
}
