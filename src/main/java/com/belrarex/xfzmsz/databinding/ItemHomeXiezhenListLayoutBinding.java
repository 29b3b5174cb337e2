/*
 * Binds the item_home_xiezhen_list_layout layout: a ConstraintLayout root, a rounded cover image
 * and a tag text view. Each inflate call flows into bind, which resolves ivCover and then tvTag,
 * throwing for the first one not found.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belrarex.xfzmsz.R;

public final class ItemHomeXiezhenListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView tvTag;

  /**
   * Stores the views without validation; instances built through bind always carry non-null
   * children.
   */
  public ItemHomeXiezhenListLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull RoundedImageView ivCover, @NonNull TextView tvTag) {
    this.root = root;
    this.ivCover = ivCover;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeXiezhenListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeXiezhenListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_xiezhen_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeXiezhenListLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Searched only after ivCover was found; if tvTag is missing, the error names tvTag because
      // id was just updated.
      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root cast matches the ConstraintLayout type returned by getRoot; a different root type
      // throws ClassCastException.
      return new ItemHomeXiezhenListLayoutBinding((ConstraintLayout) rootView, ivCover, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
