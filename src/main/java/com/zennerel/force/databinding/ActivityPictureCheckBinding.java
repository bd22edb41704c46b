/*
 * Binds the activity_picture_check layout: a FrameLayout root with three required children, the
 * angle TextView, the level_line view and a CameraPreview. Both inflate overloads feed bind, which
 * finds each child in turn and builds the holder only when all three are present.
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

/** Binding for R.layout.activity_picture_check. */
public final class ActivityPictureCheckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView angleTv;

  @NonNull
  public final View levelLine;

  @NonNull
  public final CameraPreview preview;

  private ActivityPictureCheckBinding(@NonNull FrameLayout rootView, @NonNull TextView angleTv, @NonNull View levelLine, @NonNull CameraPreview preview) {
    this.rootView = rootView;
    this.angleTv = angleTv;
    this.levelLine = levelLine;
    this.preview = preview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives root its layout params, and adding it by hand keeps root as the view
    // bind works on. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_picture_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureCheckBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order angle_tv, level_line, preview, and the first one that is missing
    // breaks out with id left at its value. If level_line and preview are both absent, the message
    // names only level_line.
    missingId: {
      id = R.id.angle_tv;
      TextView angleTv = ViewBindings.findChildViewById(rootView, id);
      if (angleTv == null) {
        break missingId;
      }

      id = R.id.level_line;
      View levelLine = ViewBindings.findChildViewById(rootView, id);
      if (levelLine == null) {
        break missingId;
      }

      id = R.id.preview;
      // findChildViewById is generic, so this assignment also casts the found view to
      // CameraPreview. A view of another type under this id throws ClassCastException.
      CameraPreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      return new ActivityPictureCheckBinding((FrameLayout) rootView, angleTv, levelLine, preview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
