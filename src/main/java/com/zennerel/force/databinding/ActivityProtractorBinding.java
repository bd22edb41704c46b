/*
 * Binds the activity_protractor layout: a FrameLayout root holding the angle TextView, the
 * ProtractorView arms and a CameraPreview, all required. Both inflate overloads end in bind, which
 * looks up each child in order and builds the holder only if none is missing.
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
import com.zennerel.force.measure.custom.CameraPreview;
import com.zennerel.force.measure.custom.ProtractorView;

/** Binding for R.layout.activity_protractor. */
public final class ActivityProtractorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView angleTv;

  @NonNull
  public final ProtractorView arms;

  @NonNull
  public final CameraPreview preview;

  private ActivityProtractorBinding(@NonNull FrameLayout rootView, @NonNull TextView angleTv, @NonNull ProtractorView arms, @NonNull CameraPreview preview) {
    this.rootView = rootView;
    this.angleTv = angleTv;
    this.arms = arms;
    this.preview = preview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching applies its layout params and keeps root as
    // bind's input. attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_protractor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtractorBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id at the view just sought, so the message names the first
    // gap. If only arms is missing, preview is never looked up.
    missingId: {
      id = R.id.angle_tv;
      TextView angleTv = ViewBindings.findChildViewById(rootView, id);
      if (angleTv == null) {
        break missingId;
      }

      id = R.id.arms;
      // Through the generic return type this assignment casts to ProtractorView, so a view of
      // another type with id arms throws ClassCastException.
      ProtractorView arms = ViewBindings.findChildViewById(rootView, id);
      if (arms == null) {
        break missingId;
      }

      id = R.id.preview;
      CameraPreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      return new ActivityProtractorBinding((FrameLayout) rootView, angleTv, arms, preview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
