/*
 * Binds the activity_screen_test layout, whose root is a single TextView. bind casts that root and
 * exposes it both as the root and as screenTv.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerel.force.R;

/** Binding for R.layout.activity_screen_test. */
public final class ActivityScreenTestBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView screenTv;

  private ActivityScreenTestBinding(@NonNull TextView rootView, @NonNull TextView screenTv) {
    this.rootView = rootView;
    this.screenTv = screenTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent applies its layout params, and attaching separately keeps the TextView
    // as bind's input. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_screen_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenTestBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced for Java callers, so a null is caught here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView screenTv = (TextView) rootView;

    // A root that is not a TextView throws ClassCastException here; both fields then hold the same
    // view.
    return new ActivityScreenTestBinding((TextView) rootView, screenTv);
  }
}
