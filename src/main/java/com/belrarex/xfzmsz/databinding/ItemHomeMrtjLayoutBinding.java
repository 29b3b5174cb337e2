/*
 * Binds the item_home_mrtj_layout layout, whose only referenced view is its ConstraintLayout root,
 * so there are no children to look up.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrarex.xfzmsz.R;

public final class ItemHomeMrtjLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHomeMrtjLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMrtjLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMrtjLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching happens through addView.
    View root = inflater.inflate(R.layout.item_home_mrtj_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMrtjLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null guard. A null view fails here
    // with the message rootView instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new ItemHomeMrtjLayoutBinding((ConstraintLayout) rootView);
  }
}
