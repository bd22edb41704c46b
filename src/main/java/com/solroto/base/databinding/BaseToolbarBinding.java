/*
 * Holds the four views of the base_toolbar layout, a FrameLayout root with back, title, rightTv
 * and divider, so callers use fields instead of lookups. Both inflate overloads end in bind, which
 * finds each child by id and builds the holder; bind also serves a view that was inflated
 * elsewhere.
 */
package com.solroto.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solroto.base.R;

public final class BaseToolbarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView rightTv;
    @NonNull
    public final View divider;

    private BaseToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView back, @NonNull TextView title,
            @NonNull TextView rightTv, @NonNull View divider) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
        this.rightTv = rightTv;
        this.divider = divider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives root the parent's layout params, and it
        // keeps root as the view bind receives. When attachToParent is true, parent must not be
        // null or addView throws.
        View root = inflater.inflate(R.layout.base_toolbar, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static BaseToolbarBinding bind(@NonNull View rootView) {
        // The layout root must be a FrameLayout or the cast throws ClassCastException; each child
        // field takes whatever findViewById returns for its id.
        return new BaseToolbarBinding((FrameLayout) rootView, rootView.findViewById(R.id.back), rootView.findViewById(R.id.title),
                rootView.findViewById(R.id.right_tv), rootView.findViewById(R.id.divider));
    }
}
