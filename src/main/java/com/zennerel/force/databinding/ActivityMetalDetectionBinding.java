/*
 * Binds the activity_metal_detection layout: a FrameLayout root with one required TextView,
 * metal_tv. Both inflate overloads route through bind, which finds that TextView and builds the
 * holder, or throws if the layout has none.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennerel.force.R;

/** Binding for R.layout.activity_metal_detection. */
public final class ActivityMetalDetectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView metalTv;

  private ActivityMetalDetectionBinding(@NonNull FrameLayout rootView, @NonNull TextView metalTv) {
    this.rootView = rootView;
    this.metalTv = metalTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMetalDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMetalDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attaching afterwards gives root the parent's layout params and
    // keeps it as the view that bind receives. parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_metal_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMetalDetectionBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labelled block with id still set to metal_tv. The code
    // after the block resolves that id to its resource name for the exception text.
    missingId: {
      id = R.id.metal_tv;
      TextView metalTv = ViewBindings.findChildViewById(rootView, id);
      if (metalTv == null) {
        break missingId;
      }

      // This cast expects a FrameLayout at the layout root and throws ClassCastException for any
      // other type.
      return new ActivityMetalDetectionBinding((FrameLayout) rootView, metalTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
