/*
 * Inflates the dialog_vip_retain_layout layout and exposes its ConstraintLayout root along with
 * thirteen child views: six ImageViews, two LinearLayouts, one RelativeLayout and four TextViews.
 * Callers either inflate, which creates the view tree and passes it to bind, or call bind directly
 * on an existing tree. bind resolves the children in a fixed order and throws on the first one it
 * cannot find, so a returned binding has every field filled and ready for listeners or text.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

public final class DialogVipRetainLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Despite its prefix this field is typed as a LinearLayout, matching the view that bind looks up
   * for this id.
   */
  @NonNull
  public final LinearLayout ivBg;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final LinearLayout llQy;

  @NonNull
  public final RelativeLayout rlConfirm;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvXianshi;

  public DialogVipRetainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ivBg, @NonNull ImageView ivBg1, @NonNull ImageView ivBg2,
      @NonNull ImageView ivClose, @NonNull ImageView ivHot, @NonNull ImageView ivTopBg,
      @NonNull ImageView ivVipTag, @NonNull LinearLayout llQy, @NonNull RelativeLayout rlConfirm,
      @NonNull TextView tvConfirm, @NonNull TextView tvDesc, @NonNull TextView tvPrice1,
      @NonNull TextView tvXianshi) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivClose = ivClose;
    this.ivHot = ivHot;
    this.ivTopBg = ivTopBg;
    this.ivVipTag = ivVipTag;
    this.llQy = llQy;
    this.rlConfirm = rlConfirm;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvPrice1 = tvPrice1;
    this.tvXianshi = tvXianshi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipRetainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipRetainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the root; the parent, when given, only supplies layout
    // params, and attaching happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip_retain_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipRetainLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so the failure path can report exactly which view was absent;
      // if everything through ivVipTag exists but llQy does not, the exception names id/llQy.
      id = R.id.ivBg;
      // The lookup is generic, so a view with this id that is not a LinearLayout fails with a
      // ClassCastException at this assignment rather than with the missing-view exception.
      LinearLayout ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBg1;
      ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.ivBg2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ivVipTag;
      ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.llQy;
      LinearLayout llQy = ViewBindings.findChildViewById(rootView, id);
      if (llQy == null) {
        break missingId;
      }

      id = R.id.rlConfirm;
      RelativeLayout rlConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rlConfirm == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPrice1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tvXianshi;
      TextView tvXianshi = ViewBindings.findChildViewById(rootView, id);
      if (tvXianshi == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new DialogVipRetainLayoutBinding((ConstraintLayout) rootView, ivBg, ivBg1, ivBg2,
          ivClose, ivHot, ivTopBg, ivVipTag, llQy, rlConfirm, tvConfirm, tvDesc, tvPrice1,
          tvXianshi);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/tvPrice1 for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
