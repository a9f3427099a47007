package com.bridatra.bjwl.setting;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports which were refused.
 */
public class FastPermissions {
    private final FragmentActivity mActivity;
    private String[] mPermissions = new String[0];
    private Subscribe mSubscribe;

    public FastPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public FastPermissions need(String[] permissions) {
        mPermissions = permissions;
        return this;
    }

    public FastPermissions subscribe(Subscribe subscribe) {
        mSubscribe = subscribe;
        return this;
    }

    public void request(int requestCode) {
        List<String> refused = new ArrayList<>();
        for (String p : mPermissions)
            if (ContextCompat.checkSelfPermission(mActivity, p) != PackageManager.PERMISSION_GRANTED) refused.add(p);
        if (refused.isEmpty()) {
            mSubscribe.onResult(requestCode, true, new String[0]);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.mSubscribe = mSubscribe;
        mActivity.getSupportFragmentManager().beginTransaction().add(fragment, "FastPermissions").commitNow();
        fragment.requestPermissions(refused.toArray(new String[0]), requestCode);
    }

    public interface Subscribe {
        void onResult(int requestCode, boolean grantAll, String[] refusedPermissions);
    }

    public static class RequestFragment extends Fragment {
        Subscribe mSubscribe;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            List<String> refused = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++)
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) refused.add(permissions[i]);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mSubscribe != null) mSubscribe.onResult(requestCode, refused.isEmpty(), refused.toArray(new String[0]));
        }
    }
}
