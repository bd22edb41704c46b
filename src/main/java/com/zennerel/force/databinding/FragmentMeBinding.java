/*
 * Binds the fragment_me layout. inflate builds the tree, and bind finds a RadiusFrameLayout and a
 * CommonSettings view by id, then holds them with the FrameLayout root in one immutable object.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.zennerel.force.R;
import com.obrato.widget.CommonSettings;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadiusFrameLayout adContainer;

  /**
   * The view under the settings id must be a CommonSettings. The generic lookup casts on
   * assignment and throws ClassCastException for any other class.
   */
  @NonNull
  public final CommonSettings settings;

  private FragmentMeBinding(@NonNull FrameLayout rootView, @NonNull RadiusFrameLayout adContainer,
      @NonNull CommonSettings settings) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.settings = settings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. Adding it to parent when attachToParent
    // is true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    int id;
    // ad_container is checked before settings, so when both are missing the error names
    // ad_container. id always holds the id of the failed lookup.
    missingId: {
      id = R.id.ad_container;
      RadiusFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.settings;
      CommonSettings settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentMeBinding((FrameLayout) rootView, adContainer, settings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
