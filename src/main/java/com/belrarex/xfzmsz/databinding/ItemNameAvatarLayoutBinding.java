/*
 * Binds item_name_avatar_layout and exposes its single child ivColor. inflate builds and
 * optionally attaches the tree, then hands the root to bind. bind resolves ivColor by id and
 * either builds the holder or throws with the missing id's resource name.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

public final class ItemNameAvatarLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any kind of view that carries this id; callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View ivColor;

  public ItemNameAvatarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View ivColor) {
    this.rootView = rootView;
    this.ivColor = ivColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; with attachToParent true the parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_name_avatar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameAvatarLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivColor;
      View ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      return new ItemNameAvatarLayoutBinding((ConstraintLayout) rootView, ivColor);
    }
    // Reached only through the break, so id still holds R.id.ivColor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
