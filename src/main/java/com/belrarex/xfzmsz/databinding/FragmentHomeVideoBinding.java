/*
 * Gives typed access to the fragment_home_video layout: a ConstraintLayout root holding fourteen
 * children, namely one HorizontalScrollView, three ImageViews, five LinearLayouts, three TextViews
 * and two ViewPager2s. Both inflate methods hand the new root to bind, which is also the entry
 * point for a tree that is already inflated. bind resolves the children one by one in declaration
 * order and stops at the first miss with a NullPointerException naming that id. A binding is
 * returned only when every child is present. The fields are final and set once by the constructor,
 * so a binding never points into a different tree later.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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

public final class FragmentHomeVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView hlCate;

  /**
   * ivSel1 and ivSel2 share a type, so only their ids keep them apart; swapping the ids in the
   * layout would swap these fields without any error.
   */
  @NonNull
  public final ImageView ivSel1;

  @NonNull
  public final ImageView ivSel2;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final LinearLayout llCate;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final LinearLayout llSel1;

  @NonNull
  public final LinearLayout llSel2;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvSel1;

  @NonNull
  public final TextView tvSel2;

  /**
   * Both pagers are ViewPager2, so as with the paired image views, a mix-up of vpCate and vpVideo
   * ids in the layout would go undetected here.
   */
  @NonNull
  public final ViewPager2 vpCate;

  @NonNull
  public final ViewPager2 vpVideo;

  /**
   * Receives the fourteen children already resolved by bind and stores them as given, without
   * lookups or null checks.
   */
  public FragmentHomeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView hlCate, @NonNull ImageView ivSel1, @NonNull ImageView ivSel2,
      @NonNull ImageView ivVipTag, @NonNull LinearLayout llCate, @NonNull LinearLayout llChange,
      @NonNull LinearLayout llMode, @NonNull LinearLayout llSel1, @NonNull LinearLayout llSel2,
      @NonNull TextView tvMode, @NonNull TextView tvSel1, @NonNull TextView tvSel2,
      @NonNull ViewPager2 vpCate, @NonNull ViewPager2 vpVideo) {
    this.rootView = rootView;
    this.hlCate = hlCate;
    this.ivSel1 = ivSel1;
    this.ivSel2 = ivSel2;
    this.ivVipTag = ivVipTag;
    this.llCate = llCate;
    this.llChange = llChange;
    this.llMode = llMode;
    this.llSel1 = llSel1;
    this.llSel2 = llSel2;
    this.tvMode = tvMode;
    this.tvSel1 = tvSel1;
    this.tvSel2 = tvSel2;
    this.vpCate = vpCate;
    this.vpVideo = vpVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the root use the parent's layout params while
    // addView below does the attaching; a null parent with attachToParent true would fail at
    // addView.
    View root = inflater.inflate(R.layout.fragment_home_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if hlCate through llMode are found but llSel1 is not, id holds R.id.llSel1 at
    // the break, the seven views already found are discarded, and llSel2 onward are never
    // searched.
    missingId: {
      id = R.id.hlCate;
      HorizontalScrollView hlCate = ViewBindings.findChildViewById(rootView, id);
      if (hlCate == null) {
        break missingId;
      }

      id = R.id.ivSel1;
      ImageView ivSel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSel1 == null) {
        break missingId;
      }

      id = R.id.ivSel2;
      ImageView ivSel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSel2 == null) {
        break missingId;
      }

      id = R.id.ivVipTag;
      ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.llCate;
      LinearLayout llCate = ViewBindings.findChildViewById(rootView, id);
      if (llCate == null) {
        break missingId;
      }

      id = R.id.llChange;
      LinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.llMode;
      LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.llSel1;
      LinearLayout llSel1 = ViewBindings.findChildViewById(rootView, id);
      if (llSel1 == null) {
        break missingId;
      }

      id = R.id.llSel2;
      LinearLayout llSel2 = ViewBindings.findChildViewById(rootView, id);
      if (llSel2 == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvSel1;
      TextView tvSel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSel1 == null) {
        break missingId;
      }

      id = R.id.tvSel2;
      TextView tvSel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSel2 == null) {
        break missingId;
      }

      id = R.id.vpCate;
      ViewPager2 vpCate = ViewBindings.findChildViewById(rootView, id);
      if (vpCate == null) {
        break missingId;
      }

      id = R.id.vpVideo;
      ViewPager2 vpVideo = ViewBindings.findChildViewById(rootView, id);
      if (vpVideo == null) {
        break missingId;
      }

      // The cast ties this binding to a ConstraintLayout root; a layout with another top element
      // throws ClassCastException here.
      return new FragmentHomeVideoBinding((ConstraintLayout) rootView, hlCate, ivSel1, ivSel2,
          ivVipTag, llCate, llChange, llMode, llSel1, llSel2, tvMode, tvSel1, tvSel2, vpCate,
          vpVideo);
    }
    // Runs only after a break, so id names the first missing child, turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
