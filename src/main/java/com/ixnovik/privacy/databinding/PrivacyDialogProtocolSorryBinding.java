/*
 * Binds the dialog layout from R.layout.protocolSorryDialog, exposing its RelativeLayout root and
 * four TextViews: title, content, and the yes and no buttons. Inflate calls pass the new view to
 * bind, which looks up each child by ID in a fixed order. The binding is built only when every
 * lookup succeeds; otherwise a NullPointerException names the first child not found.
 */
package com.ixnovik.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnovik.privacy.R;

import app.text.ByteDecoder;

public final class PrivacyDialogProtocolSorryBinding implements ViewBinding {
    @NonNull
    public final TextView dialogContent;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final TextView no;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView yes;

    private PrivacyDialogProtocolSorryBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogContent, @NonNull TextView dialogTitle, @NonNull TextView no, @NonNull TextView yes) {
        this.rootView = rootView;
        this.dialogContent = dialogContent;
        this.dialogTitle = dialogTitle;
        this.no = no;
        this.yes = yes;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PrivacyDialogProtocolSorryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyDialogProtocolSorryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.protocolSorryDialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static PrivacyDialogProtocolSorryBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after any failed lookup it still holds the ID
        // that was being searched for.
        int id;
        id = R.id.dialogContent;
        // findChildViewById searches the root's descendants. Because the checks are nested, the
        // first miss stops the search and later children are never looked up.
        TextView dialogContent = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (dialogContent != null) {
            id = R.id.dialogTitle;
            TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle != null) {
                id = R.id.noButton;
                TextView no = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (no != null) {
                    id = R.id.yesButton;
                    TextView yes = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (yes != null) {
                        // The root is cast only after all four children are found. A root that is
                        // not a RelativeLayout throws ClassCastException at this point.
                        return new PrivacyDialogProtocolSorryBinding((RelativeLayout) rootView, dialogContent, dialogTitle, no, yes);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if content and title are found
        // but the no button is missing, id is R.id.noButton, and its full resource name is
        // appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ByteDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
