/*
 * Binds the activity_ruler layout, whose only view is the RulerView root. bind does no child
 * lookup; it checks for null and casts.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerel.force.R;
import com.zennerel.force.measure.custom.RulerView;

/** Binding for R.layout.activity_ruler. */
public final class ActivityRulerBinding implements ViewBinding {
  @NonNull
  private final RulerView rootView;

  @NonNull
  public final RulerView ruler;

  private ActivityRulerBinding(@NonNull RulerView rootView, @NonNull RulerView ruler) {
    this.rootView = rootView;
    this.ruler = ruler;
  }

  @Override
  @NonNull
  public RulerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching by hand keeps the returned view the RulerView that
    // bind casts. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulerBinding bind(@NonNull View rootView) {
    // Java callers can pass null despite @NonNull, so the null check names rootView in the
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RulerView ruler = (RulerView) rootView;

    // ruler and rootView refer to the same RulerView.
    return new ActivityRulerBinding((RulerView) rootView, ruler);
  }
}
