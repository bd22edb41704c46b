/*
 * Binds the widget_view_center_toast layout, a FrameLayout root holding one AppCompatTextView
 * named msg. inflate creates the views and passes the root to bind. bind checks that single child
 * and either wraps both views or throws with the missing id's resource name.
 */
package com.obrato.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.widget.R;

import app.text.ByteDecoder;

public final class WidgetViewCenterToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView msg;

  private WidgetViewCenterToastBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView msg) {
    this.rootView = rootView;
    this.msg = msg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetViewCenterToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetViewCenterToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's FrameLayout. When attachToParent
    // is true, parent must be non-null for the following addView call.
    View root = inflater.inflate(R.layout.widget_view_center_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetViewCenterToastBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block; the id is checked directly, and a failure
    // builds the message from the decoded prefix and the resource name.
    int id = R.id.msg;
    AppCompatTextView msg = ViewBindings.findChildViewById(rootView, id);
    if (msg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(ByteDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
    // The cast requires the root to be a FrameLayout, and the same view is later returned by
    // getRoot.
    return new WidgetViewCenterToastBinding((FrameLayout) rootView, msg);
  }
}
