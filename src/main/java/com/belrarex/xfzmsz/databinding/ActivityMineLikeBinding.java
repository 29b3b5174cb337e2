/*
 * Gives typed access to the activity_mine_like layout's back button, four LinearLayouts, a
 * TextView and a ViewPager2. Each inflate variant inflates detached, attaches by hand only on
 * request, and delegates to bind. bind resolves the seven children in order and throws on the
 * first missing one. An instance carries only the final references it was built with.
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
import androidx.viewpager2.widget.ViewPager2;

import com.belrarex.xfzmsz.R;

public final class ActivityMineLikeBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot, taken by cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llCate;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSing;

  @NonNull
  public final TextView tvManager;

  /**
   * ViewPager2 from androidx, held so callers can configure its adapter and paging.
   */
  @NonNull
  public final ViewPager2 vpCate;

  /**
   * Assigns the references unchanged; bind calls it only after all seven lookups succeed.
   */
  public ActivityMineLikeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llCate, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llSing, @NonNull TextView tvManager, @NonNull ViewPager2 vpCate) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAll = llAll;
    this.llCate = llCate;
    this.llEmpty = llEmpty;
    this.llSing = llSing;
    this.tvManager = tvManager;
    this.vpCate = vpCate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes LayoutInflater return the layout root rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_mine_like, parent, false);
    // parent is dereferenced here, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineLikeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // The order of these checks fixes which ID is reported when more than one view is missing.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llCate;
      LinearLayout llCate = ViewBindings.findChildViewById(rootView, id);
      if (llCate == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llSing;
      LinearLayout llSing = ViewBindings.findChildViewById(rootView, id);
      if (llSing == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.vpCate;
      // findChildViewById yields null when no view with the ID exists, which ends the block early.
      ViewPager2 vpCate = ViewBindings.findChildViewById(rootView, id);
      if (vpCate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMineLikeBinding((ConstraintLayout) rootView, ivBack, llAll, llCate,
          llEmpty, llSing, tvManager, vpCate);
    }
    // Example: a layout without llEmpty produces a message ending in id/llEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
