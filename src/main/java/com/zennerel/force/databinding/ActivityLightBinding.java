/*
 * Binds the activity_light layout: a FrameLayout root with one required TextView, light_tv. Each
 * inflate overload ends in bind, which looks the TextView up and either builds the holder or
 * throws naming the missing id.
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

/** Binding for R.layout.activity_light. */
public final class ActivityLightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lightTv;

  private ActivityLightBinding(@NonNull FrameLayout rootView, @NonNull TextView lightTv) {
    this.rootView = rootView;
    this.lightTv = lightTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives root the parent's layout params while keeping root as
    // the view to bind. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightBinding bind(@NonNull View rootView) {
    int id;
    // When the lookup comes back null, break skips the constructor and leaves id at light_tv.
    // getResourceName then makes the readable name that goes into the NullPointerException.
    missingId: {
      id = R.id.light_tv;
      TextView lightTv = ViewBindings.findChildViewById(rootView, id);
      if (lightTv == null) {
        break missingId;
      }

      // The layout root has to be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityLightBinding((FrameLayout) rootView, lightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
