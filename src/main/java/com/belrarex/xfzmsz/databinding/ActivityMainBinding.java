/*
 * Binds the main screen's views, a ViewPager2, a BlurView and a bottom bar of four tab layouts
 * each with its own TextView, to typed non-null fields. Both inflate overloads end in bind, which
 * looks up eleven required IDs in order and throws naming the first absent one; otherwise it casts
 * the root to ConstraintLayout and keeps every view in final fields.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belrarex.xfzmsz.R;
import eightbitlab.com.blurview.BlurView;

/**
 * Holds the views of R.layout.activity_main, whose root is a ConstraintLayout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * The four tab layouts and four tab texts are eight separate IDs numbered 1 to 4; bind requires
   * every one of them.
   */
  @NonNull
  public final LinearLayout layoutTab1;

  @NonNull
  public final LinearLayout layoutTab2;

  @NonNull
  public final LinearLayout layoutTab3;

  @NonNull
  public final LinearLayout layoutTab4;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views as passed with no checks; bind is the path that proves each was found.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView, @NonNull LinearLayout bottomBar, @NonNull LinearLayout layoutTab1, @NonNull LinearLayout layoutTab2, @NonNull LinearLayout layoutTab3, @NonNull LinearLayout layoutTab4, @NonNull TextView tvTab1, @NonNull TextView tvTab2, @NonNull TextView tvTab3, @NonNull TextView tvTab4, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.bottomBar = bottomBar;
    this.layoutTab1 = layoutTab1;
    this.layoutTab2 = layoutTab2;
    this.layoutTab3 = layoutTab3;
    this.layoutTab4 = layoutTab4;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without layout params from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself, which bind
    // needs; with true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, on a break, it names the view that failed.
    int id;
    // Lookups go alphabetically, blurView through viewPager; if layoutTab3 and tvTab1 were both
    // absent, the error would name layoutTab3.
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.layoutTab1;
      LinearLayout layoutTab1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab1 == null) {
        break missingId;
      }

      id = R.id.layoutTab2;
      LinearLayout layoutTab2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab2 == null) {
        break missingId;
      }

      id = R.id.layoutTab3;
      LinearLayout layoutTab3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab3 == null) {
        break missingId;
      }

      id = R.id.layoutTab4;
      LinearLayout layoutTab4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab4 == null) {
        break missingId;
      }

      id = R.id.tvTab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tvTab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tvTab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tvTab4;
      TextView tvTab4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab4 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout, after all child
      // lookups have passed.
      return new ActivityMainBinding((ConstraintLayout) rootView, blurView, bottomBar, layoutTab1, layoutTab2, layoutTab3, layoutTab4, tvTab1, tvTab2, tvTab3, tvTab4, viewPager);
    }
    // getResourceName maps the failing int ID to a name such as one ending in id/viewPager for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
