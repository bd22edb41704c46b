/*
 * A view binding for the action-loading layout, whose root is a RelativeLayout with no child views
 * bound. Both inflate overloads build the view tree and then go through bind, which casts the root
 * and wraps it.
 */
package com.obrato.vm_action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrato.vm_action.R;

import app.text.ByteDecoder;

public final class VmActionLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private VmActionLoadingBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static VmActionLoadingBinding bind(@NonNull View rootView) {
        // Checks for null explicitly despite the @NonNull annotation, so a null root fails here
        // rather than later.
        if (rootView == null) {
            throw new NullPointerException(ByteDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new VmActionLoadingBinding((RelativeLayout) rootView);
    }

    @NonNull
    public static VmActionLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VmActionLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent set to false so the parent only supplies layout params, and
        // the view is added by hand below. A true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layoutVmActionLoading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
