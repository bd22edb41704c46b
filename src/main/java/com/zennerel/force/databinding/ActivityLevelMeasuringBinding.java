/*
 * Binds the activity_level_measuring layout: a FrameLayout root holding one required TextView,
 * level_tv. Both inflate overloads pass their view to bind, which finds the TextView and builds
 * the holder, or throws if the layout lacks it.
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

/** Binding for R.layout.activity_level_measuring. */
public final class ActivityLevelMeasuringBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView levelTv;

  private ActivityLevelMeasuringBinding(@NonNull FrameLayout rootView, @NonNull TextView levelTv) {
    this.rootView = rootView;
    this.levelTv = levelTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelMeasuringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelMeasuringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets root take its layout params, and attaching by hand afterwards
    // keeps root as what bind gets. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_level_measuring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelMeasuringBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id. The
    // lines after the block turn it into a name of the form package:id/level_tv for the exception
    // message.
    missingId: {
      id = R.id.level_tv;
      TextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new ActivityLevelMeasuringBinding((FrameLayout) rootView, levelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
