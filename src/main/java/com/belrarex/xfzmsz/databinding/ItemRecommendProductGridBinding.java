/*
 * Binds item_recommend_product_grid, exposing ivLogo, llPrice, tvFx and tvName under a
 * ConstraintLayout root. inflate builds and optionally attaches the tree, then calls bind. bind
 * finds the four children by id in field order and builds the holder only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belrarex.xfzmsz.R;

public final class ItemRecommendProductGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivLogo;

  /**
   * Bound as a LinearLayout container; only the container itself is exposed, not anything inside
   * it.
   */
  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvFx;

  @NonNull
  public final TextView tvName;

  public ItemRecommendProductGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivLogo, @NonNull LinearLayout llPrice, @NonNull TextView tvFx,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llPrice = llPrice;
    this.tvFx = tvFx;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendProductGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendProductGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is this layout's root, which bind needs; addView
    // attaches it separately when requested.
    View root = inflater.inflate(R.layout.item_recommend_product_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendProductGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores the id before searching, so the throw names the earliest absent child: if
    // llPrice and tvName are both missing, llPrice is reported.
    missingId: {
      id = R.id.ivLogo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llPrice;
      // A view with id llPrice that is not a LinearLayout throws ClassCastException on this
      // assignment instead of taking the break.
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tvFx;
      TextView tvFx = ViewBindings.findChildViewById(rootView, id);
      if (tvFx == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the root must be a ConstraintLayout for
      // the cast to pass.
      return new ItemRecommendProductGridBinding((ConstraintLayout) rootView, ivLogo, llPrice, tvFx,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
