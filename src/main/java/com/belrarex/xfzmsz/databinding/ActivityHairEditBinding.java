/*
 * Binds the hair-edit screen's fourteen views to typed, non-null fields. A binding comes from
 * either inflate overload, which both end in bind, or from bind on an existing root. bind searches
 * for thirteen required child IDs one at a time, stops at the first one absent and throws with its
 * name, and otherwise casts the root to ConstraintLayout and stores every view. Because all fields
 * are final, the binding keeps referring to the views of the tree it was built from.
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

/**
 * Holds the views of R.layout.activity_hair_edit: the preview, the basic/hot tabs over their
 * pager, and the make and share panels.
 */
public final class ActivityHairEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clMake;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivBack and ivBack1, like ivBg and ivBg1, are distinct IDs; both of each pair are required, and
   * the unnumbered one is looked up first.
   */
  @NonNull
  public final ImageView ivBack1;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivShare;

  /**
   * llMake is a LinearLayout under its own ID, separate from the ConstraintLayout clMake; a view
   * of the wrong class under either ID makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llMake;

  @NonNull
  public final TextView tvBasic;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Assigns the fourteen views without checking them; bind is what guarantees each was found.
   */
  public ActivityHairEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clMake,
      @NonNull ConstraintLayout clShare, @NonNull ImageView ivBack, @NonNull ImageView ivBack1,
      @NonNull ImageView ivBg, @NonNull ImageView ivBg1, @NonNull ImageView ivShare,
      @NonNull LinearLayout llMake, @NonNull TextView tvBasic, @NonNull TextView tvHot,
      @NonNull TextView tvSave, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clMake = clMake;
    this.clShare = clShare;
    this.ivBack = ivBack;
    this.ivBack1 = ivBack1;
    this.ivBg = ivBg;
    this.ivBg1 = ivBg1;
    this.ivShare = ivShare;
    this.llMake = llMake;
    this.tvBasic = tvBasic;
    this.tvHot = tvHot;
    this.tvSave = tvSave;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHairEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHairEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_hair_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    // bind receives the freshly inflated root, never parent, so lookups stay within this layout's
    // tree.
    return bind(root);
  }

  @NonNull
  public static ActivityHairEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // Thirteen lookups run in alphabetical order of ID name, clBottom through viewPager; with
    // clShare and tvSave both absent, the error names clShare and nothing after it is searched.
    missingId: {
      id = R.id.clBottom;
      // The result is assigned to a ConstraintLayout local, so a different view class under
      // R.id.clBottom fails here with ClassCastException rather than later.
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
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBack1;
      ImageView ivBack1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack1 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBg1;
      ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llMake;
      LinearLayout llMake = ViewBindings.findChildViewById(rootView, id);
      if (llMake == null) {
        break missingId;
      }

      id = R.id.tvBasic;
      TextView tvBasic = ViewBindings.findChildViewById(rootView, id);
      if (tvBasic == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityHairEditBinding((ConstraintLayout) rootView, clBottom, clMake, clShare,
          ivBack, ivBack1, ivBg, ivBg1, ivShare, llMake, tvBasic, tvHot, tvSave, viewPager);
    }
    // Converts the failing int ID, the last value assigned before the break, into a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
