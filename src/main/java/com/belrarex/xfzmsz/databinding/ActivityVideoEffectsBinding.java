/*
 * Turns one inflated activity_video_effects tree into an object with typed, final references to
 * its back image, effect list, make layout, my-work text and video view. The inflate overloads
 * build the tree and always pass it to bind. bind resolves the five IDs in a fixed order and casts
 * the root only after all of them are found. Every binding returned therefore holds five non-null
 * views of the declared classes, and any gap ends in one exception that names the first missing
 * ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

/**
 * Holds the views of R.layout.activity_video_effects: the preview video, the effect list and
 * the make button.
 */
public final class ActivityVideoEffectsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView effectsList;

  @NonNull
  public final LinearLayout makeLayout;

  @NonNull
  public final TextView myWorkText;

  @NonNull
  public final VideoView videoView;

  /**
   * The parameters follow the same order as the fields and the lookups in bind. Swapping two
   * arguments of the same type would still compile, so keep that order when calling this directly.
   */
  public ActivityVideoEffectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RecyclerView effectsList,
      @NonNull LinearLayout makeLayout, @NonNull TextView myWorkText,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.effectsList = effectsList;
    this.makeLayout = makeLayout;
    this.myWorkText = myWorkText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_ attributes are not turned into LayoutParams, so
    // the caller adding the root must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_video_effects, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEffectsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // The checks run from backButton through videoView. If makeLayout and videoView are both
    // absent, the block is left while id holds R.id.makeLayout, and only that ID is reported.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.effectsList;
      // The generic result is cast to RecyclerView when it is assigned. A view of another class
      // under this ID throws ClassCastException here, not the missing-view exception, and no later
      // ID is checked.
      RecyclerView effectsList = ViewBindings.findChildViewById(rootView, id);
      if (effectsList == null) {
        break missingId;
      }

      id = R.id.makeLayout;
      LinearLayout makeLayout = ViewBindings.findChildViewById(rootView, id);
      if (makeLayout == null) {
        break missingId;
      }

      id = R.id.myWorkText;
      TextView myWorkText = ViewBindings.findChildViewById(rootView, id);
      if (myWorkText == null) {
        break missingId;
      }

      id = R.id.videoView;
      // A VideoView is required, so a different video widget under this ID fails the cast at this
      // line.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityVideoEffectsBinding((ConstraintLayout) rootView, backButton, effectsList,
          makeLayout, myWorkText, videoView);
    }
    // id holds the ID that failed. getResourceName expands it to package:id/name form, for example
    // ending in id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
