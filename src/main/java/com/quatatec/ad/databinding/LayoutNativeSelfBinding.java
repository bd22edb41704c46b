/*
 * Binds the self-render native-ad layout's ten child views: a close image, title, description,
 * source and install-button texts, image and logo containers, an ATNativeImageView logo and a
 * second ImageView logo. Besides the standalone inflate, LayoutBusinessNativeAdBinding.bind calls
 * bind on its nested view with id nativeSelfRenderView. bind finds the children in a fixed order
 * and builds the binding only when all ten exist. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.quatatec.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeImageView;
import com.quatatec.ad.R;

import app.text.ByteDecoder;

public final class LayoutNativeSelfBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView nativeAdClose;

    @NonNull
    public final FrameLayout nativeAdContentImageArea;

    @NonNull
    public final TextView nativeAdDesc;

    @NonNull
    public final TextView nativeAdFrom;

    @NonNull
    public final FrameLayout nativeAdImage;

    @NonNull
    public final TextView nativeAdInstallBtn;

    /**
     * An ATNativeImageView found by id nativeAdLogo, separate from nativeSelfAdlogo below, which
     * is a plain ImageView found by its own id.
     */
    @NonNull
    public final ATNativeImageView nativeAdLogo;

    @NonNull
    public final FrameLayout nativeAdLogoContainer;

    @NonNull
    public final TextView nativeAdTitle;

    @NonNull
    public final ImageView nativeSelfAdlogo;

    /**
     * Private, so only bind creates instances, after every lookup has returned a non-null view.
     */
    private LayoutNativeSelfBinding(@NonNull RelativeLayout rootView, @NonNull ImageView nativeAdClose, @NonNull FrameLayout nativeAdContentImageArea, @NonNull TextView nativeAdDesc, @NonNull TextView nativeAdFrom, @NonNull FrameLayout nativeAdImage, @NonNull TextView nativeAdInstallBtn, @NonNull ATNativeImageView nativeAdLogo, @NonNull FrameLayout nativeAdLogoContainer, @NonNull TextView nativeAdTitle, @NonNull ImageView nativeSelfAdlogo) {
        this.rootView = rootView;
        this.nativeAdClose = nativeAdClose;
        this.nativeAdContentImageArea = nativeAdContentImageArea;
        this.nativeAdDesc = nativeAdDesc;
        this.nativeAdFrom = nativeAdFrom;
        this.nativeAdImage = nativeAdImage;
        this.nativeAdInstallBtn = nativeAdInstallBtn;
        this.nativeAdLogo = nativeAdLogo;
        this.nativeAdLogoContainer = nativeAdLogoContainer;
        this.nativeAdTitle = nativeAdTitle;
        this.nativeSelfAdlogo = nativeSelfAdlogo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutNativeSelfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNativeSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and the addView below attaches the root, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_native_self, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNativeSelfBinding bind(@NonNull View rootView) {
        // id is reassigned before each of the ten lookups, and the lookups stop at the first null,
        // so id always names the view that was not found. For example, if the first five are found
        // and nativeAdInstallBtn is missing, id is R.id.nativeAdInstallBtn and the last four ids
        // are never searched.
        int id = R.id.nativeAdClose;
        ImageView nativeAdClose = ViewBindings.findChildViewById(rootView, id);
        if (nativeAdClose != null) {
            id = R.id.nativeAdContentImageArea;
            FrameLayout nativeAdContentImageArea = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContentImageArea != null) {
                id = R.id.nativeAdDesc;
                TextView nativeAdDesc = ViewBindings.findChildViewById(rootView, id);
                if (nativeAdDesc != null) {
                    id = R.id.nativeAdFrom;
                    TextView nativeAdFrom = ViewBindings.findChildViewById(rootView, id);
                    if (nativeAdFrom != null) {
                        id = R.id.nativeAdImage;
                        FrameLayout nativeAdImage = ViewBindings.findChildViewById(rootView, id);
                        if (nativeAdImage != null) {
                            id = R.id.nativeAdInstallBtn;
                            TextView nativeAdInstallBtn = ViewBindings.findChildViewById(rootView, id);
                            if (nativeAdInstallBtn != null) {
                                id = R.id.nativeAdLogo;
                                // The lookup result is cast to the declared type, so a view with
                                // this id but a different class ends in ClassCastException rather
                                // than the null branch.
                                ATNativeImageView nativeAdLogo = ViewBindings.findChildViewById(rootView, id);
                                if (nativeAdLogo != null) {
                                    id = R.id.nativeAdLogoContainer;
                                    FrameLayout nativeAdLogoContainer = ViewBindings.findChildViewById(rootView, id);
                                    if (nativeAdLogoContainer != null) {
                                        id = R.id.nativeAdTitle;
                                        TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (nativeAdTitle != null) {
                                            id = R.id.nativeSelfAdlogo;
                                            ImageView nativeSelfAdlogo = ViewBindings.findChildViewById(rootView, id);
                                            if (nativeSelfAdlogo != null) {
                                                // The root is cast to RelativeLayout only here, so a
                                                // wrong root type surfaces only once every child has
                                                // been found.
                                                return new LayoutNativeSelfBinding((RelativeLayout)rootView, nativeAdClose, nativeAdContentImageArea, nativeAdDesc, nativeAdFrom, nativeAdImage, nativeAdInstallBtn, nativeAdLogo, nativeAdLogoContainer, nativeAdTitle, nativeSelfAdlogo);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message ends with the resource name of the id left from the failed step. When
        // reached through LayoutBusinessNativeAdBinding, this exception propagates out of that
        // binding's bind as well.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ByteDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
