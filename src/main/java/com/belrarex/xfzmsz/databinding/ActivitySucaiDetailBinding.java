/*
 * Wraps an inflated activity_sucai_detail tree and exposes the back button and a VideoView as
 * final fields. inflate builds the tree and passes it to bind, which checks both children and
 * throws, naming the first one that is missing.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

/**
 * Holds the views of R.layout.activity_sucai_detail, whose root is a ConstraintLayout.
 */
public final class ActivitySucaiDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final VideoView videoView;

  /**
   * Takes both views unchecked; bind calls it only after both lookups have succeeded.
   */
  public ActivitySucaiDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySucaiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root tag's layout_ attributes are dropped, and the caller attaches
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySucaiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_sucai_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySucaiDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ivBack;
      // findChildViewById looks below rootView only, so an ivBack ID placed on the root tag is
      // never found.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.videoView;
      // A view under this ID that is not a VideoView fails the implicit cast with
      // ClassCastException rather than returning null.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivitySucaiDetailBinding((ConstraintLayout) rootView, ivBack, videoView);
    }
    // With ivBack present and videoView absent, the message ends in id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
