/*
 * Binds the settings activity layout, whose root is a FrameLayout used as a host container.
 * Inflate calls flow into bind, which exposes the same view twice, as getRoot() and as the public
 * container field. Code that adds content to container is therefore adding it directly to the
 * root.
 */
package com.ixnovik.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnovik.privacy.R;

import app.text.ByteDecoder;

public final class PrivacyActivitySettingsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    private final FrameLayout rootView;

    private PrivacyActivitySettingsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PrivacyActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, and attachToParent is honoured by the following addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.settingsActivity, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static PrivacyActivitySettingsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // Fails fast on a null root before either field is assigned.
            throw new NullPointerException(ByteDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // container is not found by ID; it is the root itself cast to FrameLayout, so both fields
        // refer to one object.
        FrameLayout container = (FrameLayout) rootView;
        return new PrivacyActivitySettingsBinding((FrameLayout) rootView, container);
    }
}
