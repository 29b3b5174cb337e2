/*
 * Binds the activity_sex_guide layout to typed fields for its ConstraintLayout root and six child
 * views: four ImageViews, a RelativeLayout and a TextView. The inflate methods build the tree and
 * pass its root to bind. bind finds each child by ID in a fixed order and constructs the instance
 * only if all six exist.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

public final class ActivitySexGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivSelMan;

  @NonNull
  public final ImageView ivSelWoman;

  @NonNull
  public final ImageView ivWoman;

  @NonNull
  public final RelativeLayout rlConfirm;

  @NonNull
  public final TextView tvCancel;

  /**
   * Parameters are positional and follow field order. The four ImageView slots share a type, so
   * bind's call must keep ivMan, ivSelMan, ivSelWoman and ivWoman in this exact sequence, or the
   * views would be swapped without a compile error.
   */
  public ActivitySexGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMan,
      @NonNull ImageView ivSelMan, @NonNull ImageView ivSelWoman, @NonNull ImageView ivWoman,
      @NonNull RelativeLayout rlConfirm, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivMan = ivMan;
    this.ivSelMan = ivSelMan;
    this.ivSelWoman = ivSelWoman;
    this.ivWoman = ivWoman;
    this.rlConfirm = rlConfirm;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySexGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySexGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; addView then attaches it only when
    // attachToParent is true, which requires a parent.
    View root = inflater.inflate(R.layout.activity_sex_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySexGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // If ivMan and ivSelMan are found but ivSelWoman is not, id still holds R.id.ivSelWoman at
      // the break and the error names it.
      id = R.id.ivMan;
      ImageView ivMan = ViewBindings.findChildViewById(rootView, id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.ivSelMan;
      ImageView ivSelMan = ViewBindings.findChildViewById(rootView, id);
      if (ivSelMan == null) {
        break missingId;
      }

      id = R.id.ivSelWoman;
      ImageView ivSelWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivSelWoman == null) {
        break missingId;
      }

      id = R.id.ivWoman;
      ImageView ivWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivWoman == null) {
        break missingId;
      }

      id = R.id.rlConfirm;
      RelativeLayout rlConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rlConfirm == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise ClassCastException follows,
      // after all six lookups.
      return new ActivitySexGuideBinding((ConstraintLayout) rootView, ivMan, ivSelMan, ivSelWoman,
          ivWoman, rlConfirm, tvCancel);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
