/*
 * Wraps the view inflated from the privacy web view layout and returns its root typed as a
 * ConstraintLayout. The one-argument inflate delegates to the three-argument one, which inflates,
 * optionally attaches and then hands the view to bind. No child views are looked up, so bind has
 * only the null check and the cast.
 */
package com.ixnovik.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnovik.privacy.R;

import app.text.ByteDecoder;

public final class PrivacyActivityPrivacyWebViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private PrivacyActivityPrivacyWebViewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PrivacyActivityPrivacyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyActivityPrivacyWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view itself. That leaves the single
        // addView below as the only place the view joins parent.
        View root = inflater.inflate(R.layout.privacyWebViewActivity, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static PrivacyActivityPrivacyWebViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // This explicit check gives a null root its own NullPointerException. A root of the
            // wrong type is caught by the cast that follows.
            throw new NullPointerException(ByteDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new PrivacyActivityPrivacyWebViewBinding((ConstraintLayout) rootView);
    }
}
