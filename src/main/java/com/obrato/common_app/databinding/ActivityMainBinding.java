/*
 * View binding for the main screen: inflate builds the root from the layout, and bind finds the
 * container, tab bar and open-ad frame by id and hands them to the private constructor. The views
 * are assigned without null checks, so the layout must contain all three ids.
 */
package com.obrato.common_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrato.common_app.R;
import com.obrato.tabbar.TabBar;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TabBar tabBar;
    @NonNull
    public final FrameLayout openAd;
    @NonNull
    private final FrameLayout rootView;

    private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull TabBar tabBar, @NonNull FrameLayout openAd) {
        this.rootView = rootView;
        this.container = container;
        this.tabBar = tabBar;
        this.openAd = openAd;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so that bind receives the layout's own root; attachToParent
        // then adds it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.commonLayoutOne, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        return new ActivityMainBinding((FrameLayout) rootView, rootView.findViewById(R.id.commonIdContainer),
                rootView.findViewById(R.id.commonIdList), rootView.findViewById(com.zennerel.force.R.id.open_ad));
    }
}
