/*
 * Binds the fragment_tool layout to typed fields. inflate builds the tree, and bind looks up
 * nineteen child views by id: fourteen text views, two LinearLayouts, one ImageView, one
 * RadiusFrameLayout and one nested ConstraintLayout. It then wraps them with the ConstraintLayout
 * root. Lookups stop at the first missing id and report it in a NullPointerException, so a layout
 * edit that drops or renames any of these ids fails when the binding is created rather than later
 * when a field is used.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.zennerel.force.R;

public final class FragmentToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusFrameLayout adContainer;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView fenbeiTv;

  @NonNull
  public final TextView guahuaTv;

  @NonNull
  public final TextView jingziTv;

  @NonNull
  public final TextView jinshuTv;

  @NonNull
  public final TextView liangjiaoTv;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView pingmuTv;

  /**
   * This field holds an ImageView, matching the type of the view under set_tv, so TextView methods
   * cannot be called on it.
   */
  @NonNull
  public final ImageView setTv;

  @NonNull
  public final TextView shoudianTv;

  @NonNull
  public final TextView shuipinTv;

  @NonNull
  public final LinearLayout testLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView titleTv2;

  /**
   * Typed as ConstraintLayout, the same class as the root, but it is found by its own id,
   * tv_percent_ll.
   */
  @NonNull
  public final ConstraintLayout tvPercentLl;

  @NonNull
  public final TextView zhiananzhenTv;

  @NonNull
  public final TextView zhichiTv;

  /**
   * Private, so instances come only from bind, which passes each view only after its lookup
   * succeeded. The argument order follows the alphabetical id order used there.
   */
  private FragmentToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusFrameLayout adContainer, @NonNull TextView desc1, @NonNull TextView desc2,
      @NonNull TextView fenbeiTv, @NonNull TextView guahuaTv, @NonNull TextView jingziTv,
      @NonNull TextView jinshuTv, @NonNull TextView liangjiaoTv, @NonNull LinearLayout ll,
      @NonNull TextView pingmuTv, @NonNull ImageView setTv, @NonNull TextView shoudianTv,
      @NonNull TextView shuipinTv, @NonNull LinearLayout testLl, @NonNull TextView titleTv,
      @NonNull TextView titleTv2, @NonNull ConstraintLayout tvPercentLl,
      @NonNull TextView zhiananzhenTv, @NonNull TextView zhichiTv) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.fenbeiTv = fenbeiTv;
    this.guahuaTv = guahuaTv;
    this.jingziTv = jingziTv;
    this.jinshuTv = jinshuTv;
    this.liangjiaoTv = liangjiaoTv;
    this.ll = ll;
    this.pingmuTv = pingmuTv;
    this.setTv = setTv;
    this.shoudianTv = shoudianTv;
    this.shuipinTv = shuipinTv;
    this.testLl = testLl;
    this.titleTv = titleTv;
    this.titleTv2 = titleTv2;
    this.tvPercentLl = tvPercentLl;
    this.zhiananzhenTv = zhiananzhenTv;
    this.zhichiTv = zhichiTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself. attachToParent true then adds it to parent, which must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    int id;
    // Nineteen lookups run in alphabetical id order, and id tracks the current one, so the error
    // names the first missing view in that order. For example, with desc2 and zhichi_tv both
    // absent, the exception names desc2 and the lookups after it never run.
    missingId: {
      // Each result is cast to its declared local type on assignment. A view whose class does not
      // match, such as a plain View under ad_container, throws ClassCastException instead of the
      // missing-view error.
      id = R.id.ad_container;
      RadiusFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.fenbei_tv;
      TextView fenbeiTv = ViewBindings.findChildViewById(rootView, id);
      if (fenbeiTv == null) {
        break missingId;
      }

      id = R.id.guahua_tv;
      TextView guahuaTv = ViewBindings.findChildViewById(rootView, id);
      if (guahuaTv == null) {
        break missingId;
      }

      id = R.id.jingzi_tv;
      TextView jingziTv = ViewBindings.findChildViewById(rootView, id);
      if (jingziTv == null) {
        break missingId;
      }

      id = R.id.jinshu_tv;
      TextView jinshuTv = ViewBindings.findChildViewById(rootView, id);
      if (jinshuTv == null) {
        break missingId;
      }

      id = R.id.liangjiao_tv;
      TextView liangjiaoTv = ViewBindings.findChildViewById(rootView, id);
      if (liangjiaoTv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.pingmu_tv;
      TextView pingmuTv = ViewBindings.findChildViewById(rootView, id);
      if (pingmuTv == null) {
        break missingId;
      }

      id = R.id.set_tv;
      ImageView setTv = ViewBindings.findChildViewById(rootView, id);
      if (setTv == null) {
        break missingId;
      }

      id = R.id.shoudian_tv;
      TextView shoudianTv = ViewBindings.findChildViewById(rootView, id);
      if (shoudianTv == null) {
        break missingId;
      }

      id = R.id.shuipin_tv;
      TextView shuipinTv = ViewBindings.findChildViewById(rootView, id);
      if (shuipinTv == null) {
        break missingId;
      }

      id = R.id.test_ll;
      LinearLayout testLl = ViewBindings.findChildViewById(rootView, id);
      if (testLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.title_tv2;
      TextView titleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTv2 == null) {
        break missingId;
      }

      id = R.id.tv_percent_ll;
      ConstraintLayout tvPercentLl = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentLl == null) {
        break missingId;
      }

      id = R.id.zhiananzhen_tv;
      TextView zhiananzhenTv = ViewBindings.findChildViewById(rootView, id);
      if (zhiananzhenTv == null) {
        break missingId;
      }

      id = R.id.zhichi_tv;
      TextView zhichiTv = ViewBindings.findChildViewById(rootView, id);
      if (zhichiTv == null) {
        break missingId;
      }

      // This cast runs last, so a root that is not a ConstraintLayout fails only after all
      // nineteen children are found.
      return new FragmentToolBinding((ConstraintLayout) rootView, adContainer, desc1, desc2,
          fenbeiTv, guahuaTv, jingziTv, jinshuTv, liangjiaoTv, ll, pingmuTv, setTv, shoudianTv,
          shuipinTv, testLl, titleTv, titleTv2, tvPercentLl, zhiananzhenTv, zhichiTv);
    }
    // Reached only through a break, never after the return. getResourceName turns the failed int
    // id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
