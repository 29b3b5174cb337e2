/*
 * Gives typed access to the activity_make_same layout. Its eleven child views span
 * ConstraintLayout, LinearLayout, VideoView, RoundedImageView, ImageView and TextView types.
 * Inflation always goes through bind. bind checks the children in a fixed order and either returns
 * a complete binding or throws naming the first absent ID. The instance keeps only final
 * references and no other state.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belrarex.xfzmsz.R;

public final class ActivityMakeSameBinding implements ViewBinding {
  /**
   * Root ConstraintLayout of the layout and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clMake;

  /**
   * Typed as LinearLayout, so the view with this ID must be a LinearLayout or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clShare;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as VideoView; bind assigns the view found under this ID to that type.
   */
  @NonNull
  public final VideoView ivBg;

  @NonNull
  public final RoundedImageView ivChange;

  @NonNull
  public final ImageView ivMakeNow;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvMyWork;

  /**
   * Keeps each reference exactly as passed; bind calls it only once every child has been found.
   */
  public ActivityMakeSameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clMake,
      @NonNull LinearLayout clShare, @NonNull ImageView ivBack, @NonNull VideoView ivBg,
      @NonNull RoundedImageView ivChange, @NonNull ImageView ivMakeNow, @NonNull ImageView ivSave,
      @NonNull ImageView ivShare, @NonNull ImageView ivTitle, @NonNull TextView tvMyWork) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clMake = clMake;
    this.clShare = clShare;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivChange = ivChange;
    this.ivMakeNow = ivMakeNow;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.ivTitle = ivTitle;
    this.tvMyWork = tvMyWork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeSameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeSameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root instead of the parent, so bind receives
    // the right view.
    View root = inflater.inflate(R.layout.activity_make_same, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakeSameBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Checks run in constructor order; if both clBottom and tvMyWork were missing, only clBottom
      // would be reported.
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clMake;
      ConstraintLayout clMake = ViewBindings.findChildViewById(rootView, id);
      if (clMake == null) {
        break missingId;
      }

      id = R.id.clShare;
      LinearLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      // The generic lookup returns null when nothing carries the ID, and its result is cast to
      // VideoView at this assignment.
      VideoView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivChange;
      RoundedImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.ivMakeNow;
      ImageView ivMakeNow = ViewBindings.findChildViewById(rootView, id);
      if (ivMakeNow == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvMyWork;
      TextView tvMyWork = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWork == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given anything other than a
      // ConstraintLayout.
      return new ActivityMakeSameBinding((ConstraintLayout) rootView, clBottom, clMake, clShare,
          ivBack, ivBg, ivChange, ivMakeNow, ivSave, ivShare, ivTitle, tvMyWork);
    }
    // Turns the failing numeric ID into a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
