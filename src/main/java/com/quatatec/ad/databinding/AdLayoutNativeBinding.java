/*
 * Binds the native-ad layout's eleven child views to typed fields: the card, the close controls,
 * the countdown text, the NativeAdContainer, the logo image, and the title, description, image and
 * install-button views. inflate builds the tree from its layout resource and hands it to bind.
 * bind looks the children up one at a time in a fixed order and builds the binding only when every
 * lookup succeeds. Otherwise it throws a NullPointerException whose message ends with the resource
 * name of the first id not found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeImageView;
import com.quatatec.ad.R;
import com.quatatec.ad.widget.NativeAdContainer;

import app.text.ByteDecoder;

public final class AdLayoutNativeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled from the view with id cardView, since the layout has no id named card.
     */
    @NonNull
    public final CardView card;

    @NonNull
    public final FrameLayout closeLayout;

    @NonNull
    public final ImageView closeView;

    @NonNull
    public final TextView countDownView;

    @NonNull
    public final NativeAdContainer expressLayout;

    @NonNull
    public final ATNativeImageView logoView;

    @NonNull
    public final FrameLayout nativeAdContentImageArea;

    @NonNull
    public final TextView nativeAdDesc;

    @NonNull
    public final FrameLayout nativeAdImage;

    @NonNull
    public final TextView nativeAdInstallBtn;

    @NonNull
    public final TextView nativeAdTitle;

    /**
     * Private, so instances come only from bind, which passes the cast root and every found child.
     */
    private AdLayoutNativeBinding(@NonNull RelativeLayout rootView, @NonNull CardView card, @NonNull FrameLayout closeLayout, @NonNull ImageView closeView, @NonNull TextView countDownView, @NonNull NativeAdContainer expressLayout, @NonNull ATNativeImageView logoView, @NonNull FrameLayout nativeAdContentImageArea, @NonNull TextView nativeAdDesc, @NonNull FrameLayout nativeAdImage, @NonNull TextView nativeAdInstallBtn, @NonNull TextView nativeAdTitle) {
        this.rootView = rootView;
        this.card = card;
        this.closeLayout = closeLayout;
        this.closeView = closeView;
        this.countDownView = countDownView;
        this.expressLayout = expressLayout;
        this.logoView = logoView;
        this.nativeAdContentImageArea = nativeAdContentImageArea;
        this.nativeAdDesc = nativeAdDesc;
        this.nativeAdImage = nativeAdImage;
        this.nativeAdInstallBtn = nativeAdInstallBtn;
        this.nativeAdTitle = nativeAdTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdLayoutNativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdLayoutNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the parent only supplies layout params. The
        // explicit addView below does the attaching and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.ad_layout_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdLayoutNativeBinding bind(@NonNull View rootView) {
        // Each step writes the next id into id before the lookup, so the nesting stops at the
        // first null and id names that view. For example, if cardView and closeLayout are found
        // but closeView is not, id holds R.id.closeView and the later ids are never searched.
        int id = R.id.cardView;
        CardView card = ViewBindings.findChildViewById(rootView, id);
        if (card != null) {
            id = R.id.closeLayout;
            FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
            if (closeLayout != null) {
                id = R.id.closeView;
                ImageView closeView = ViewBindings.findChildViewById(rootView, id);
                if (closeView != null) {
                    id = R.id.countDownView;
                    TextView countDownView = ViewBindings.findChildViewById(rootView, id);
                    if (countDownView != null) {
                        id = R.id.expressLayout;
                        NativeAdContainer expressLayout = ViewBindings.findChildViewById(rootView, id);
                        if (expressLayout != null) {
                            id = R.id.logoView;
                            // The generic lookup result is cast to the declared type on
                            // assignment, so a view with this id but another class fails with
                            // ClassCastException instead of taking the null branch.
                            ATNativeImageView logoView = ViewBindings.findChildViewById(rootView, id);
                            if (logoView != null) {
                                id = R.id.nativeAdContentImageArea;
                                FrameLayout nativeAdContentImageArea = ViewBindings.findChildViewById(rootView, id);
                                if (nativeAdContentImageArea != null) {
                                    id = R.id.nativeAdDesc;
                                    TextView nativeAdDesc = ViewBindings.findChildViewById(rootView, id);
                                    if (nativeAdDesc != null) {
                                        id = R.id.nativeAdImage;
                                        FrameLayout nativeAdImage = ViewBindings.findChildViewById(rootView, id);
                                        if (nativeAdImage != null) {
                                            id = R.id.nativeAdInstallBtn;
                                            TextView nativeAdInstallBtn = ViewBindings.findChildViewById(rootView, id);
                                            if (nativeAdInstallBtn != null) {
                                                id = R.id.nativeAdTitle;
                                                TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
                                                if (nativeAdTitle != null) {
                                                    // The root is cast to RelativeLayout only here,
                                                    // after all eleven children were found.
                                                    return new AdLayoutNativeBinding((RelativeLayout)rootView, card, closeLayout, closeView, countDownView, expressLayout, logoView, nativeAdContentImageArea, nativeAdDesc, nativeAdImage, nativeAdInstallBtn, nativeAdTitle);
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
        }
        // The message ends with the resource name of the missing id, such as the name for
        // R.id.closeView in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ByteDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
