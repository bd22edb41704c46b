/*
 * Binds the user protocol dialog layout, a RelativeLayout root holding title and content TextViews
 * plus the yes and no buttons. Both inflate overloads hand the inflated view to bind. bind
 * resolves the children one at a time and stops at the first one missing, then reports that
 * child's resource name in a NullPointerException.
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

public final class PrivacyDialogUserProtocolBinding implements ViewBinding {
    @NonNull
    public final TextView no;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView yes;

    private PrivacyDialogUserProtocolBinding(@NonNull RelativeLayout rootView, @NonNull TextView no, @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView yes) {
        this.rootView = rootView;
        this.no = no;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.yes = yes;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PrivacyDialogUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyDialogUserProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so attaching it depends only on attachToParent and a
        // non-null parent.
        View root = inflater.inflate(R.layout.userProtocolDialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static PrivacyDialogUserProtocolBinding bind(@NonNull View rootView) {
        // The lookup order here is no, content, title, yes, which differs from the sorry dialog's
        // binding. So if several IDs are missing, the one reported depends on this order.
        int id;
        id = R.id.noButton;
        // Each result is cast to TextView. A view with a matching ID but another type fails with
        // ClassCastException rather than taking the missing-view path.
        TextView no = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (no != null) {
            id = R.id.tvContent;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent != null) {
                id = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    id = R.id.yesButton;
                    TextView yes = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (yes != null) {
                        // All four children were found, so the binding can be built with every
                        // field non-null, as the annotations promise.
                        return new PrivacyDialogUserProtocolBinding((RelativeLayout) rootView, no, tvContent, tvTitle, yes);
                    }
                }
            }
        }
        // Control gets here after any null lookup. For example, if tvTitle is absent, id still
        // equals R.id.tvTitle when the nesting falls through, and that name is added to the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ByteDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
