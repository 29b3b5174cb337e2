/*
 * Binds the item_my_like_cate_layout layout: a ConstraintLayout root with a background image and a
 * selection image, both plain ImageViews. bind looks up ivBg then ivSel and constructs the holder
 * only once both are found.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

public final class ItemMyLikeCateLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSel;

  /**
   * Assigns the views unchecked; the null checks live in bind.
   */
  public ItemMyLikeCateLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBg,
      @NonNull ImageView ivSel) {
    this.root = root;
    this.ivBg = ivBg;
    this.ivSel = ivSel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMyLikeCateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLikeCateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching uses addView below rather than the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_like_cate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyLikeCateLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Reached only when ivBg exists; if ivSel is absent, id names it for the error.
      id = R.id.ivSel;
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      return new ItemMyLikeCateLayoutBinding((ConstraintLayout) rootView, ivBg, ivSel);
    }
    // getResourceName turns the stored id into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
