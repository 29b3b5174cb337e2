/*
 * Wraps the view_arrow_labe layout, a CardView root holding two images, two texts and a rounded
 * image, so callers can reach those views through typed fields. Callers either inflate the layout
 * through one of the two inflate methods or hand an existing root to bind. Every path ends in
 * bind, which looks up each child view by ID and fails at the first one that is absent.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.belrarex.xfzmsz.R;

/**
 * View binding for the view_arrow_labe layout.
 */
public final class ViewArrowLabeBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind casts the root to CardView, so the layout's
   * top element must be one.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imArrow;

  @NonNull
  public final ImageView imView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final QMUIRadiusImageView tvOval;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views that were already found; bind is the only caller shown.
   */
  public ViewArrowLabeBinding(@NonNull CardView rootView, @NonNull ImageView imArrow,
      @NonNull ImageView imView, @NonNull TextView tvMsg, @NonNull QMUIRadiusImageView tvOval,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imArrow = imArrow;
    this.imView = imView;
    this.tvMsg = tvMsg;
    this.tvOval = tvOval;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArrowLabeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from XML are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArrowLabeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand returns the inflated root
    // itself rather than the parent, which bind needs. A true attach flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.view_arrow_labe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArrowLabeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // id naming the first child that is missing.
    missingId: {
      id = R.id.imArrow;
      ImageView imArrow = ViewBindings.findChildViewById(rootView, id);
      if (imArrow == null) {
        break missingId;
      }

      id = R.id.imView;
      ImageView imView = ViewBindings.findChildViewById(rootView, id);
      if (imView == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvOval;
      QMUIRadiusImageView tvOval = ViewBindings.findChildViewById(rootView, id);
      if (tvOval == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five children exist; the cast throws ClassCastException if the root
      // is not a CardView.
      return new ViewArrowLabeBinding((CardView) rootView, imArrow, imView, tvMsg, tvOval, tvTitle);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
