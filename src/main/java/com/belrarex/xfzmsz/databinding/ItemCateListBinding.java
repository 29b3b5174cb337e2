/*
 * Inflates item_cate_list and binds its LinearLayout root with an image view, ivSel, and a text
 * view, tvCate. The root is stored twice, as rootView and as container, so both fields point to
 * one object. Both inflate overloads end in bind, which builds the binding only when both children
 * are found.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

public final class ItemCateListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvCate;

  /**
   * Gets the same LinearLayout twice from bind, once for rootView and once for container.
   */
  public ItemCateListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSel,
      @NonNull LinearLayout container, @NonNull TextView tvCate) {
    this.rootView = rootView;
    this.ivSel = ivSel;
    this.container = container;
    this.tvCate = tvCate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, not parent; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCateListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    // Steps run ivSel lookup, root cast, tvCate lookup; a root that is not a LinearLayout throws
    // ClassCastException after ivSel is found and before tvCate is searched.
    missingId: {
      id = R.id.ivSel;
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      // The root layout doubles as the container view.
      LinearLayout container = (LinearLayout) rootView;

      // A missing tvCate leaves id at R.id.tvCate, so the message names it even though ivSel was
      // found.
      id = R.id.tvCate;
      TextView tvCate = ViewBindings.findChildViewById(rootView, id);
      if (tvCate == null) {
        break missingId;
      }

      return new ItemCateListBinding(container, ivSel, container, tvCate);
    }
    // The int id is turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
