/*
 * Wraps an inflated activity_time_travel tree and exposes nine required children, among them a
 * BannerViewPager, as final fields. inflate builds the tree and hands it to bind. bind looks the
 * children up in alphabetical ID order and builds the object only when all exist; the first
 * missing ID ends binding with a NullPointerException. makeLayout and shareLayout are
 * ConstraintLayouts separate from rootView.
 */
package com.belrarex.xfzmsz.databinding;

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

import com.zhpan.bannerview.BannerViewPager;
import com.belrarex.xfzmsz.R;

/**
 * Holds the views of R.layout.activity_time_travel. bannerPager must sit directly in the root,
 * because TimeTravelActivity sizes it through ConstraintLayout.LayoutParams.
 */
public final class ActivityTimeTravelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backButton1;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final LinearLayout makeButtonLayout;

  @NonNull
  public final ConstraintLayout makeLayout;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ConstraintLayout shareLayout;

  /**
   * Takes all views unchecked; bind supplies them in this order only after every lookup has
   * succeeded.
   */
  public ActivityTimeTravelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView backButton1,
      @NonNull ImageView backgroundImage, @NonNull BannerViewPager bannerPager,
      @NonNull LinearLayout makeButtonLayout, @NonNull ConstraintLayout makeLayout,
      @NonNull TextView saveText, @NonNull ImageView shareButton,
      @NonNull ConstraintLayout shareLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButton1 = backButton1;
    this.backgroundImage = backgroundImage;
    this.bannerPager = bannerPager;
    this.makeButtonLayout = makeButtonLayout;
    this.makeLayout = makeLayout;
    this.saveText = saveText;
    this.shareButton = shareButton;
    this.shareLayout = shareLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeTravelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without the layout_ attributes of its root tag and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_time_travel, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    // bind runs inside inflate, so a layout missing any of the nine views fails at inflation,
    // before the caller gets a binding.
    return bind(root);
  }

  @NonNull
  public static ActivityTimeTravelBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.backButton;
      // findChildViewById runs findViewById on each child of rootView, so views nested in
      // makeLayout or shareLayout are found, but rootView itself never is.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backButton1;
      ImageView backButton1 = ViewBindings.findChildViewById(rootView, id);
      if (backButton1 == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bannerPager;
      // Only the class is checked. A view under this ID that is not a BannerViewPager fails the
      // implicit cast with ClassCastException.
      BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.makeButtonLayout;
      LinearLayout makeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (makeButtonLayout == null) {
        break missingId;
      }

      id = R.id.makeLayout;
      ConstraintLayout makeLayout = ViewBindings.findChildViewById(rootView, id);
      if (makeLayout == null) {
        break missingId;
      }

      id = R.id.saveText;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // shareLayout is looked up last, so the error names it only when all eight earlier views
      // were found.
      id = R.id.shareLayout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityTimeTravelBinding((ConstraintLayout) rootView, backButton, backButton1,
          backgroundImage, bannerPager, makeButtonLayout, makeLayout, saveText, shareButton,
          shareLayout);
    }
    // With backButton through saveText present and shareButton absent, id is R.id.shareButton and
    // the message ends in id/shareButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
