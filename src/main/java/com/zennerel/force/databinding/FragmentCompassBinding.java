/*
 * Binds the fragment_compass layout to typed fields. inflate builds the tree, and bind looks up
 * seven child views by id (a CompassView, five text views and a LinearLayout) and wraps them with
 * the root. The root must be a FrameLayout and is stored twice, as the private rootView returned
 * by getRoot and as the public rootview field, so both refer to one object. The first failed
 * lookup aborts with an exception naming its id.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennerel.force.R;
import com.zennerel.force.measure.custom.CompassView;

public final class FragmentCompassBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CompassView compassPointer;

  @NonNull
  public final TextView duTv;

  @NonNull
  public final TextView fangxiangTv;

  @NonNull
  public final TextView jingdu;

  @NonNull
  public final TextView quanxianTv;

  /**
   * Same object as the one getRoot returns; it is cast from the root, not looked up by id.
   */
  @NonNull
  public final FrameLayout rootview;

  @NonNull
  public final LinearLayout viewCompass;

  @NonNull
  public final TextView weidu;

  private FragmentCompassBinding(@NonNull FrameLayout rootView,
      @NonNull CompassView compassPointer, @NonNull TextView duTv, @NonNull TextView fangxiangTv,
      @NonNull TextView jingdu, @NonNull TextView quanxianTv, @NonNull FrameLayout rootview,
      @NonNull LinearLayout viewCompass, @NonNull TextView weidu) {
    this.rootView = rootView;
    this.compassPointer = compassPointer;
    this.duTv = duTv;
    this.fangxiangTv = fangxiangTv;
    this.jingdu = jingdu;
    this.quanxianTv = quanxianTv;
    this.rootview = rootview;
    this.viewCompass = viewCompass;
    this.weidu = weidu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind expects. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompassBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the id names, and id holds the one being tried. So if
    // both du_tv and weidu are missing, the error names du_tv.
    missingId: {
      id = R.id.compass_pointer;
      CompassView compassPointer = ViewBindings.findChildViewById(rootView, id);
      if (compassPointer == null) {
        break missingId;
      }

      id = R.id.du_tv;
      TextView duTv = ViewBindings.findChildViewById(rootView, id);
      if (duTv == null) {
        break missingId;
      }

      id = R.id.fangxiang_tv;
      TextView fangxiangTv = ViewBindings.findChildViewById(rootView, id);
      if (fangxiangTv == null) {
        break missingId;
      }

      id = R.id.jingdu;
      TextView jingdu = ViewBindings.findChildViewById(rootView, id);
      if (jingdu == null) {
        break missingId;
      }

      id = R.id.quanxian_tv;
      TextView quanxianTv = ViewBindings.findChildViewById(rootView, id);
      if (quanxianTv == null) {
        break missingId;
      }

      // The root view itself is exposed as the "rootview" field
      FrameLayout rootview = (FrameLayout) rootView;

      // The FrameLayout cast just above runs before these last two lookups. A root of another
      // class therefore throws ClassCastException even when view_compass or weidu is also missing.
      id = R.id.view_compass;
      LinearLayout viewCompass = ViewBindings.findChildViewById(rootView, id);
      if (viewCompass == null) {
        break missingId;
      }

      id = R.id.weidu;
      TextView weidu = ViewBindings.findChildViewById(rootView, id);
      if (weidu == null) {
        break missingId;
      }

      // All seven child views are non-null here, since each null lookup breaks out before reaching
      // this line.
      return new FragmentCompassBinding((FrameLayout) rootView, compassPointer, duTv, fangxiangTv,
          jingdu, quanxianTv, rootview, viewCompass, weidu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
