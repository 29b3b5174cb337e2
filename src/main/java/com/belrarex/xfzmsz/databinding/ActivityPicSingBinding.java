/*
 * Binds the activity_pic_sing layout to typed fields for its ConstraintLayout root and five child
 * views, including a HorizontalScrollView and a ViewPager2. The inflate methods create the tree
 * and pass its root to bind. bind looks up the five children in a fixed order and builds the
 * instance only when all are present; otherwise it throws.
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

public final class ActivityPicSingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView hlCate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCate;

  @NonNull
  public final TextView tvMyWork;

  @NonNull
  public final ViewPager2 vpCate;

  /**
   * bind supplies the arguments in this order, so parameter order must stay in step with the call
   * at the end of bind.
   */
  public ActivityPicSingBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView hlCate, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCate, @NonNull TextView tvMyWork, @NonNull ViewPager2 vpCate) {
    this.rootView = rootView;
    this.hlCate = hlCate;
    this.ivBack = ivBack;
    this.llCate = llCate;
    this.tvMyWork = tvMyWork;
    this.vpCate = vpCate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicSingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicSingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching is requested, so the returned view is
    // always the layout root that bind expects; the parent, if given, only provides layout params
    // before addView attaches it.
    View root = inflater.inflate(R.layout.activity_pic_sing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicSingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run hlCate, ivBack, llCate, tvMyWork, vpCate; if ivBack is missing, id still holds
      // R.id.ivBack when the block is left, and the error names it.
      id = R.id.hlCate;
      HorizontalScrollView hlCate = ViewBindings.findChildViewById(rootView, id);
      if (hlCate == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llCate;
      LinearLayout llCate = ViewBindings.findChildViewById(rootView, id);
      if (llCate == null) {
        break missingId;
      }

      id = R.id.tvMyWork;
      TextView tvMyWork = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWork == null) {
        break missingId;
      }

      id = R.id.vpCate;
      ViewPager2 vpCate = ViewBindings.findChildViewById(rootView, id);
      if (vpCate == null) {
        break missingId;
      }

      return new ActivityPicSingBinding((ConstraintLayout) rootView, hlCate, ivBack, llCate,
          tvMyWork, vpCate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
