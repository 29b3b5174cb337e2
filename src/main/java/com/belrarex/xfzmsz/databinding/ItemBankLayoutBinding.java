/*
 * Inflates item_bank_layout and binds its ConstraintLayout root with three image views, ivLogo,
 * ivRecommend and ivSelect, and one text view, tvName. Both inflate overloads end in bind, which
 * finds all four children before building the binding and throws, naming the first missing id, if
 * any is absent.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

public final class ItemBankLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  /**
   * Takes four views that bind has already checked for null; fields are final and set once.
   */
  public ItemBankLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivRecommend, @NonNull ImageView ivSelect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivRecommend = ivRecommend;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, not parent, so bind can cast it; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bank_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    // Lookups run ivLogo, ivRecommend, ivSelect, tvName, stopping at the first miss: with only
    // ivSelect absent, id holds R.id.ivSelect and tvName is not searched.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivRecommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      // A view found under this id that is not an ImageView fails with ClassCastException at this
      // assignment, since the generic result is cast to the variable's type.
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ItemBankLayoutBinding((ConstraintLayout) rootView, ivLogo, ivRecommend, ivSelect,
          tvName);
    }
    // The numeric id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
