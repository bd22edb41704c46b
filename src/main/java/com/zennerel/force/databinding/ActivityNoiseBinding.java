/*
 * Binds the activity_noise layout: a FrameLayout root with one required TextView, noise_tv. Both
 * inflate overloads hand their view to bind, which finds noise_tv and builds the holder, or throws
 * naming the absent id.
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

/** Binding for R.layout.activity_noise. */
public final class ActivityNoiseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noiseTv;

  private ActivityNoiseBinding(@NonNull FrameLayout rootView, @NonNull TextView noiseTv) {
    this.rootView = rootView;
    this.noiseTv = noiseTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies its layout params, and attaching separately keeps root as
    // what bind gets. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_noise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoiseBinding bind(@NonNull View rootView) {
    int id;
    // Break leaves this block with id still equal to noise_tv. Only that path reaches the lookup
    // of the resource name and the throw below.
    missingId: {
      id = R.id.noise_tv;
      TextView noiseTv = ViewBindings.findChildViewById(rootView, id);
      if (noiseTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; other root types throw
      // ClassCastException.
      return new ActivityNoiseBinding((FrameLayout) rootView, noiseTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
