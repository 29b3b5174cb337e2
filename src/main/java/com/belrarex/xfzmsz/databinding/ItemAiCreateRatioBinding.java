/*
 * Inflates item_ai_create_ratio and wraps its LinearLayout root; no child views are looked up, so
 * the binding holds the root alone.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrarex.xfzmsz.R;

public final class ItemAiCreateRatioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemAiCreateRatioBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCreateRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCreateRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root for bind; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_ai_create_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCreateRatioBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check bind makes; a null root is rejected before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the layout's root to be a LinearLayout.
    return new ItemAiCreateRatioBinding((LinearLayout) rootView);
  }
}
