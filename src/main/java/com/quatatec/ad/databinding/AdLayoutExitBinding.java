/*
 * Binds the exit-ad layout's views to typed fields. inflate builds the view tree from its layout
 * resource and passes it to bind, which looks up three child views by id and throws when one is
 * missing. The root view is cast to FrameLayout and stored twice, as the root and as
 * uikitLayoutAdContainer.
 */
package com.quatatec.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatatec.ad.R;

import app.text.ByteDecoder;

public final class AdLayoutExitBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout exitAdContainer;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvExit;

    /**
     * Same object as rootView, because bind fills both fields from the one root cast.
     */
    @NonNull
    public final FrameLayout uikitLayoutAdContainer;

    private AdLayoutExitBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout exitAdContainer, @NonNull TextView tvContinue, @NonNull TextView tvExit, @NonNull FrameLayout uikitLayoutAdContainer) {
        this.rootView = rootView;
        this.exitAdContainer = exitAdContainer;
        this.tvContinue = tvContinue;
        this.tvExit = tvExit;
        this.uikitLayoutAdContainer = uikitLayoutAdContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdLayoutExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdLayoutExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets the parent supply layout params while attaching is left to the
        // addView below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.ad_layout_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdLayoutExitBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when a lookup returns null it still holds the
        // id that failed; a missing tvExit, for example, leaves R.id.tvExit for the message below.
        int id = R.id.exitAdContainer;
        FrameLayout exitAdContainer = ViewBindings.findChildViewById(rootView, id);
        if (exitAdContainer != null) {
            id = R.id.tvContinue;
            TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue != null) {
                id = R.id.tvExit;
                TextView tvExit = ViewBindings.findChildViewById(rootView, id);
                if (tvExit != null) {
                    FrameLayout uikitLayoutAdContainer = (FrameLayout)rootView;
                    return new AdLayoutExitBinding((FrameLayout)rootView, exitAdContainer, tvContinue, tvExit, uikitLayoutAdContainer);
                }
            }
        }
        // Reached only when a lookup returned null, and the exception message ends with the
        // resource name of the id left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ByteDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
