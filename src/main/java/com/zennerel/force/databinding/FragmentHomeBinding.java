/*
 * Binds the fragment_home layout. inflate builds the tree, and bind finds two RadiusFrameLayout
 * containers and two text views by id, then wraps them with the FrameLayout root in an immutable
 * object. A missing view stops binding with a NullPointerException naming the first absent id.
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

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.zennerel.force.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadiusFrameLayout adContainer;

  @NonNull
  public final TextView tvConnectName;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final RadiusFrameLayout wifiList;

  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull RadiusFrameLayout adContainer, @NonNull TextView tvConnectName,
      @NonNull TextView tvConnectStatus, @NonNull RadiusFrameLayout wifiList) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.tvConnectName = tvConnectName;
    this.tvConnectStatus = tvConnectStatus;
    this.wifiList = wifiList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind. parent only shapes layout parameters
    // unless attachToParent adds the root to it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Checks go in alphabetical id order, ad_container first, and id keeps the one that failed. If
    // ad_container and wifi_list are both absent, only ad_container is named.
    missingId: {
      id = R.id.ad_container;
      RadiusFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.tv_connect_name;
      TextView tvConnectName = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectName == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.wifi_list;
      RadiusFrameLayout wifiList = ViewBindings.findChildViewById(rootView, id);
      if (wifiList == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException, after all four
      // lookups have passed.
      return new FragmentHomeBinding((FrameLayout) rootView, adContainer, tvConnectName,
          tvConnectStatus, wifiList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
