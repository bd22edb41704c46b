/*
 * Binds the settings fragment layout: a NestedScrollView root containing a LinearLayout, an ad
 * FrameLayout and six SettingItem rows for channel, feedback, privacy, push, service and version.
 * Either inflate overload inflates the layout unattached, optionally adds it to parent, and passes
 * it to bind. bind resolves the eight children in a fixed nested order and returns a binding only
 * if all are present. Otherwise it throws a NullPointerException that names the first ID it could
 * not find.
 */
package com.ixnovik.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.widget.SettingItem;
import com.ixnovik.privacy.R;

import app.text.ByteDecoder;

/**
 * Every public field is final and set once by the private constructor, which only bind calls, so
 * the references cannot change after a successful bind.
 */
public final class PrivacyFragmentSettingsBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, so the view found under R.id.adContainer must be a FrameLayout or bind
     * fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final SettingItem itemChannel;
    @NonNull
    public final SettingItem itemFeedback;
    @NonNull
    public final SettingItem itemPrivacy;
    @NonNull
    public final SettingItem itemPush;
    @NonNull
    public final SettingItem itemService;
    @NonNull
    public final SettingItem itemVersion;
    /**
     * Found by ID like the other children, separately from the NestedScrollView root.
     */
    @NonNull
    public final LinearLayout ll;
    @NonNull
    private final NestedScrollView rootView;

    private PrivacyFragmentSettingsBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout adContainer, @NonNull SettingItem itemChannel, @NonNull SettingItem itemFeedback, @NonNull SettingItem itemPrivacy, @NonNull SettingItem itemPush, @NonNull SettingItem itemService, @NonNull SettingItem itemVersion, @NonNull LinearLayout ll) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.itemChannel = itemChannel;
        this.itemFeedback = itemFeedback;
        this.itemPrivacy = itemPrivacy;
        this.itemPush = itemPush;
        this.itemService = itemService;
        this.itemVersion = itemVersion;
        this.ll = ll;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PrivacyFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the following addView is the only attach. That addView
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.settingsFragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static PrivacyFragmentSettingsBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to the ID being searched for. After a miss it therefore
        // identifies the missing child for the error path at the end.
        int id;
        id = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (adContainer != null) {
            id = R.id.itemChannel;
            // Each SettingItem lookup relies on the layout declaring a SettingItem under that ID.
            // A different view type fails the cast instead of returning null.
            SettingItem itemChannel = (SettingItem) ViewBindings.findChildViewById(rootView, id);
            if (itemChannel != null) {
                id = R.id.itemFeedback;
                SettingItem itemFeedback = (SettingItem) ViewBindings.findChildViewById(rootView, id);
                if (itemFeedback != null) {
                    id = R.id.itemPrivacy;
                    SettingItem itemPrivacy = (SettingItem) ViewBindings.findChildViewById(rootView, id);
                    if (itemPrivacy != null) {
                        id = R.id.itemPush;
                        SettingItem itemPush = (SettingItem) ViewBindings.findChildViewById(rootView, id);
                        if (itemPush != null) {
                            id = R.id.itemService;
                            SettingItem itemService = (SettingItem) ViewBindings.findChildViewById(rootView, id);
                            if (itemService != null) {
                                id = R.id.itemVersion;
                                SettingItem itemVersion = (SettingItem) ViewBindings.findChildViewById(rootView, id);
                                if (itemVersion != null) {
                                    // ll is looked up last, so it is only checked once the ad
                                    // container and all six setting rows have been found.
                                    id = R.id.ll;
                                    LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (ll != null) {
                                        // Reached only with all eight children non-null. The root
                                        // cast to NestedScrollView happens only here, so a root of
                                        // another type throws only after every lookup has
                                        // succeeded.
                                        return new PrivacyFragmentSettingsBinding((NestedScrollView) rootView, adContainer, itemChannel, itemFeedback, itemPrivacy, itemPush, itemService, itemVersion, ll);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if adContainer, itemChannel and itemFeedback are found but itemPrivacy is
        // not, id equals R.id.itemPrivacy. getResourceName then returns that entry's full name,
        // and concat appends it to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ByteDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
