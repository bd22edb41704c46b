/*
 * Binds the activity_mirror layout, whose root is itself the CameraPreview. No child lookup
 * happens, so bind can fail only on a null or wrongly typed view.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerel.force.R;
import com.zennerel.force.measure.custom.CameraPreview;

/** Binding for R.layout.activity_mirror. */
public final class ActivityMirrorBinding implements ViewBinding {
  @NonNull
  private final CameraPreview rootView;

  @NonNull
  public final CameraPreview preview;

  private ActivityMirrorBinding(@NonNull CameraPreview rootView, @NonNull CameraPreview preview) {
    this.rootView = rootView;
    this.preview = preview;
  }

  @Override
  @NonNull
  public CameraPreview getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching by hand keeps the returned view the CameraPreview
    // that bind casts. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_mirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMirrorBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a Java caller from passing null, so the null is
    // reported here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CameraPreview preview = (CameraPreview) rootView;

    // rootView and preview are one object, so either field reaches the same view.
    return new ActivityMirrorBinding((CameraPreview) rootView, preview);
  }
}
