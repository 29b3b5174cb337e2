/*
 * Inflates item_ai_create_key and binds its ConstraintLayout root with a RoundedImageView,
 * ivStyle, and a text view, tvStyle. Each inflate overload hands the new root to bind, which finds
 * both children and builds the binding, or throws naming the first missing id.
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

public final class ItemAiCreateKeyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivStyle;

  @NonNull
  public final TextView tvStyle;

  /**
   * Stores the views as final fields; the binding never replaces them afterwards.
   */
  public ItemAiCreateKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivStyle, @NonNull TextView tvStyle) {
    this.rootView = rootView;
    this.ivStyle = ivStyle;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCreateKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCreateKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind gets the layout root; adding it
    // to parent afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_create_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCreateKeyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    // Checked in the order ivStyle then tvStyle; id always holds the id of the lookup just tried,
    // which is what gets reported on failure.
    missingId: {
      id = R.id.ivStyle;
      // findChildViewById is generic, so the result is cast to the variable's type; a view with
      // this id that is not a RoundedImageView fails here with ClassCastException.
      RoundedImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemAiCreateKeyBinding((ConstraintLayout) rootView, ivStyle, tvStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
