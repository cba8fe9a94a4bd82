/*
 * Base fragment with toast and progress helpers that do nothing while the fragment is not attached
 * to an activity. A toast requested while detached is recorded through ReportUtils instead of
 * shown.
 */
package com.garsavia.wekuang.common;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.garsavia.wekuang.util.ReportUtils;

@SuppressWarnings({"deprecation", "ConstantConditions"})
public abstract class BaseFragment extends Fragment {
    protected ProgressDialog progressDialog;

    public boolean isFragmentActive() {
        // Active means attached to an activity, added and not detached; all three must hold.
        return getActivity() != null && !isDetached() && isAdded();
    }

    public void showToast(String message) {
        if (!isFragmentActive()) {
            ReportUtils.recordError("BaseFragment", "is not add");
        } else {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showProgress(String content) {
        if (getActivity() != null && isFragmentActive()) {
            progressDialog = ProgressDialog.show(getActivity(), content, null, true, true);
        }
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
