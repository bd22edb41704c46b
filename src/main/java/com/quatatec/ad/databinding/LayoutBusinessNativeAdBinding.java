/*
 * Binds the business native-ad layout, whose root is an ATNativeAdView that holds a nested
 * self-render layout. bind casts the root, finds the child with id nativeSelfRenderView and hands
 * it to LayoutNativeSelfBinding.bind. That nested binding's lookups and failures therefore run
 * inside this one.
 */
package com.quatatec.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeAdView;
import com.quatatec.ad.R;

import app.text.ByteDecoder;

public final class LayoutBusinessNativeAdBinding implements ViewBinding {
    @NonNull
    private final ATNativeAdView rootView;

    /**
     * Same object as rootView, because bind stores the one cast root in both fields.
     */
    @NonNull
    public final ATNativeAdView nativeAdView;

    @NonNull
    public final LayoutNativeSelfBinding nativeSelfrenderView;

    private LayoutBusinessNativeAdBinding(@NonNull ATNativeAdView rootView, @NonNull ATNativeAdView nativeAdView, @NonNull LayoutNativeSelfBinding nativeSelfrenderView) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
        this.nativeSelfrenderView = nativeSelfrenderView;
    }

    @Override
    @NonNull
    public ATNativeAdView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutBusinessNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBusinessNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_business_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBusinessNativeAdBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root of another type fails with
        // ClassCastException before the child is searched.
        ATNativeAdView atNativeAdView = (ATNativeAdView)rootView;
        int id = R.id.nativeSelfRenderView;
        View nativeSelfrenderView = ViewBindings.findChildViewById(rootView, id);
        if (nativeSelfrenderView != null) {
            // Can itself throw NullPointerException if a view inside the nested layout is missing,
            // and the message then names that inner id rather than nativeSelfRenderView.
            LayoutNativeSelfBinding binding = LayoutNativeSelfBinding.bind(nativeSelfrenderView);
            return new LayoutBusinessNativeAdBinding((ATNativeAdView)rootView, atNativeAdView, binding);
        } else {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(ByteDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
        }
    }
}
