/*
 * Binds the activity_effect_upload_pic layout, exposing sixteen children under a ConstraintLayout
 * root as public final fields: eight ImageViews, two LinearLayouts, three RelativeLayouts and
 * three TextViews. Either inflate overload ends in bind, which looks up each id in a fixed order.
 * If an id is not found, bind stops and reports it by resource name; otherwise it passes all the
 * views to the constructor. The declared field types, not the id names, decide which view class
 * the layout must use under each id.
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

public final class ActivityEffectUploadPicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView changePicImage1;

  @NonNull
  public final ImageView changePicImage2;

  @NonNull
  public final ImageView changePicSingleImage;

  @NonNull
  public final ImageView picImage1;

  @NonNull
  public final ImageView picImage2;

  @NonNull
  public final ImageView picSingleImage;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final LinearLayout makeRow;

  /**
   * picLayout1 is a RelativeLayout and picLayout2 a LinearLayout; bind casts each lookup to the
   * declared type, so changing either view's class in the layout makes binding fail with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout picLayout1;

  @NonNull
  public final LinearLayout picLayout2;

  @NonNull
  public final RelativeLayout uploadLayout1;

  @NonNull
  public final RelativeLayout uploadLayout2;

  @NonNull
  public final TextView makeText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  /**
   * Public and unchecked, so a binding built here can hold views that bind would never have found;
   * bind is the path that verifies each id.
   */
  public ActivityEffectUploadPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView changePicImage1,
      @NonNull ImageView changePicImage2, @NonNull ImageView changePicSingleImage,
      @NonNull ImageView picImage1, @NonNull ImageView picImage2,
      @NonNull ImageView picSingleImage, @NonNull ImageView starImage,
      @NonNull LinearLayout makeRow, @NonNull RelativeLayout picLayout1,
      @NonNull LinearLayout picLayout2, @NonNull RelativeLayout uploadLayout1,
      @NonNull RelativeLayout uploadLayout2, @NonNull TextView makeText, @NonNull TextView tipsText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.changePicImage1 = changePicImage1;
    this.changePicImage2 = changePicImage2;
    this.changePicSingleImage = changePicSingleImage;
    this.picImage1 = picImage1;
    this.picImage2 = picImage2;
    this.picSingleImage = picSingleImage;
    this.starImage = starImage;
    this.makeRow = makeRow;
    this.picLayout1 = picLayout1;
    this.picLayout2 = picLayout2;
    this.uploadLayout1 = uploadLayout1;
    this.uploadLayout2 = uploadLayout2;
    this.makeText = makeText;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEffectUploadPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectUploadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because LayoutInflater would then return the parent instead of
    // this layout's root; any attaching is done by addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_effect_upload_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEffectUploadPicBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    // Lookups stop at the first absent view in this order; for example, with ivChangePic1 present
    // and ivChangePic2 absent, the message names ivChangePic2 and ivChangePicSingle onward are
    // never searched.
    missingId: {
      id = R.id.ivBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ivChangePic1;
      ImageView changePicImage1 = ViewBindings.findChildViewById(rootView, id);
      if (changePicImage1 == null) {
        break missingId;
      }

      id = R.id.ivChangePic2;
      ImageView changePicImage2 = ViewBindings.findChildViewById(rootView, id);
      if (changePicImage2 == null) {
        break missingId;
      }

      id = R.id.ivChangePicSingle;
      ImageView changePicSingleImage = ViewBindings.findChildViewById(rootView, id);
      if (changePicSingleImage == null) {
        break missingId;
      }

      id = R.id.ivPic1;
      ImageView picImage1 = ViewBindings.findChildViewById(rootView, id);
      if (picImage1 == null) {
        break missingId;
      }

      id = R.id.ivPic2;
      ImageView picImage2 = ViewBindings.findChildViewById(rootView, id);
      if (picImage2 == null) {
        break missingId;
      }

      id = R.id.ivPicSingle;
      ImageView picSingleImage = ViewBindings.findChildViewById(rootView, id);
      if (picSingleImage == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView starImage = ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.llMake;
      LinearLayout makeRow = ViewBindings.findChildViewById(rootView, id);
      if (makeRow == null) {
        break missingId;
      }

      id = R.id.llPic1;
      RelativeLayout picLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (picLayout1 == null) {
        break missingId;
      }

      id = R.id.llPic2;
      LinearLayout picLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (picLayout2 == null) {
        break missingId;
      }

      id = R.id.llUploadPic1;
      RelativeLayout uploadLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout1 == null) {
        break missingId;
      }

      id = R.id.llUploadPic2;
      RelativeLayout uploadLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout2 == null) {
        break missingId;
      }

      id = R.id.tvMake;
      TextView makeText = ViewBindings.findChildViewById(rootView, id);
      if (makeText == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups succeeded; the view passed to bind must itself be a
      // ConstraintLayout for this cast.
      return new ActivityEffectUploadPicBinding((ConstraintLayout) rootView, backImage,
          changePicImage1, changePicImage2, changePicSingleImage, picImage1, picImage2,
          picSingleImage, starImage, makeRow, picLayout1, picLayout2, uploadLayout1, uploadLayout2,
          makeText, tipsText, titleText);
    }
    // Converts the failing id to a package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
