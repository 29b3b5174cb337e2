/*
 * Binds item_search_cate_bz_layout, exposing the two ImageViews ivBg and ivVip under a
 * ConstraintLayout root. inflate builds the tree, attaches it through addView if asked, and passes
 * the root to bind. bind resolves ivBg then ivVip and builds the holder. If either is missing it
 * throws a NullPointerException naming the first missing id.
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

public final class ItemSearchCateBzLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain ImageView, so any ImageView subclass carrying this id also passes the lookup.
   */
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivVip;

  public ItemSearchCateBzLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivVip) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivVip = ivVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCateBzLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCateBzLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the layout root rather than the parent; attaching happens
    // below, and a null parent fails there if attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_cate_bz_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCateBzLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If both children are absent the break happens at ivBg, so only ivBg appears in the message.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      return new ItemSearchCateBzLayoutBinding((ConstraintLayout) rootView, ivBg, ivVip);
    }
    // Resolves the numeric id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
