/*
 * Gives typed access to the view inflated from the feedback layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which only null-checks and casts the root,
 * because this binding keeps no child references.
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

public final class PrivacyActivityFeedbackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private PrivacyActivityFeedbackBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PrivacyActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so that parent only supplies layout params. Attaching
        // happens on the next line, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.feedbackActivity, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static PrivacyActivityFeedbackBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // A null root is rejected here. A non-null root that is not a ConstraintLayout fails
            // at the cast below with a ClassCastException instead.
            throw new NullPointerException(ByteDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new PrivacyActivityFeedbackBinding((ConstraintLayout) rootView);
    }
}
