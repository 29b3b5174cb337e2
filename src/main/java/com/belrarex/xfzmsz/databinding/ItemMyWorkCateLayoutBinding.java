/*
 * Binds the item_my_work_cate_layout layout to typed view references. inflate builds the view tree
 * and passes its root to bind. bind looks up the five required children by id and builds the
 * holder, or throws naming the first id it could not find. A caller can either inflate fresh or
 * call bind directly on a root that is already inflated. The fields are final, so one instance
 * keeps referring to the same views.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belrarex.xfzmsz.R;

public final class ItemMyWorkCateLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clLoading;

  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSel;

  public ItemMyWorkCateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clLoading, @NonNull RoundedImageView ivBg,
      @NonNull ImageView ivLoading, @NonNull ImageView ivPlay, @NonNull ImageView ivSel) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.ivBg = ivBg;
    this.ivLoading = ivLoading;
    this.ivPlay = ivPlay;
    this.ivSel = ivSel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWorkCateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and no parent supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWorkCateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the call returns the inflated root rather than the
    // parent, which bind needs; attaching is done by addView below, and a true flag with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.item_my_work_cate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWorkCateLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the missing one; when
    // several are absent, the order clLoading, ivBg, ivLoading, ivPlay, ivSel decides which is
    // reported.
    missingId: {
      id = R.id.clLoading;
      // findChildViewById is generic, so a view with this id but of another type fails with
      // ClassCastException on assignment instead of taking the break.
      LinearLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.ivBg;
      RoundedImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivSel;
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      return new ItemMyWorkCateLayoutBinding((ConstraintLayout) rootView, clLoading, ivBg,
          ivLoading, ivPlay, ivSel);
    }
    // Turns the int id into its resource name so the message shows, for example, ivSel by name
    // rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
