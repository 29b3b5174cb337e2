/*
 * Gives typed access to the activity_mine_works layout's back button, three LinearLayouts, a
 * TextView and a ViewPager2. Both inflate overloads produce a detached root and pass it to bind,
 * optionally adding it to the parent first. bind resolves the six children in a fixed order and
 * fails on the first absent one. Instances hold only the references set at construction.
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

public final class ActivityMineWorksBinding implements ViewBinding {
  /**
   * Root ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llBz;

  @NonNull
  public final LinearLayout llCate;

  @NonNull
  public final TextView tvManager;

  /**
   * androidx ViewPager2, exposed so callers can attach an adapter.
   */
  @NonNull
  public final ViewPager2 vpCate;

  /**
   * Stores the references unchanged, with no null checks; bind calls it only once every lookup has
   * succeeded.
   */
  public ActivityMineWorksBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llBz, @NonNull LinearLayout llCate,
      @NonNull TextView tvManager, @NonNull ViewPager2 vpCate) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAll = llAll;
    this.llBz = llBz;
    this.llCate = llCate;
    this.tvManager = tvManager;
    this.vpCate = vpCate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent shortcut that never attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root even when a parent is supplied, so bind
    // gets the expected view.
    View root = inflater.inflate(R.layout.activity_mine_works, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineWorksBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Checks follow constructor order, so with llBz and vpCate both missing, llBz is the one
      // named.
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

      id = R.id.llBz;
      LinearLayout llBz = ViewBindings.findChildViewById(rootView, id);
      if (llBz == null) {
        break missingId;
      }

      id = R.id.llCate;
      LinearLayout llCate = ViewBindings.findChildViewById(rootView, id);
      if (llCate == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.vpCate;
      // A null result means no view in the hierarchy carries this ID.
      ViewPager2 vpCate = ViewBindings.findChildViewById(rootView, id);
      if (vpCate == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityMineWorksBinding((ConstraintLayout) rootView, ivBack, llAll, llBz, llCate,
          tvManager, vpCate);
    }
    // Builds the message from the full resource name of the first failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
