/*
 * Binds the activity_pic_to_video layout to typed fields for its ConstraintLayout root and
 * fourteen child views, among them two nested ConstraintLayouts, a RoundedImageView and an
 * EditText. inflate creates the tree and delegates to bind. bind looks up each child by ID in a
 * fixed order, stops at the first one absent, and otherwise passes all of them to the constructor.
 * Several fields are named differently from the IDs they come from, so a field name is not always
 * the ID to search for in the layout.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belrarex.xfzmsz.R;

public final class ActivityPicToVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with ID cl1, and clSecond below from cl2.
   */
  @NonNull
  public final ConstraintLayout clFirst;

  @NonNull
  public final ConstraintLayout clSecond;

  @NonNull
  public final HorizontalScrollView hsStyle;

  @NonNull
  public final RoundedImageView ivAddPic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCreateNow;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llKeyContainer;

  /**
   * Typed as an EditText despite the tv prefix; the view with ID tvKeyWords must be an EditText
   * for bind to assign it.
   */
  @NonNull
  public final EditText tvKeyWords;

  @NonNull
  public final TextView tvMyWork;

  @NonNull
  public final TextView tvNum;

  /**
   * titleOne, titleTwo and titleThree come from the IDs tvTitle1, tvTitle2 and tvTitle3.
   */
  @NonNull
  public final TextView titleOne;

  @NonNull
  public final TextView titleTwo;

  @NonNull
  public final TextView titleThree;

  /**
   * The fifteen parameters are positional and follow the field order. bind's final call must list
   * its locals in the same order: clFirst and clSecond share a type, as do most of the ImageView
   * and TextView slots, so a swap would still compile.
   */
  public ActivityPicToVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFirst, @NonNull ConstraintLayout clSecond,
      @NonNull HorizontalScrollView hsStyle, @NonNull RoundedImageView ivAddPic,
      @NonNull ImageView ivBack, @NonNull ImageView ivCreateNow, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llKeyContainer, @NonNull EditText tvKeyWords,
      @NonNull TextView tvMyWork, @NonNull TextView tvNum, @NonNull TextView titleOne,
      @NonNull TextView titleTwo, @NonNull TextView titleThree) {
    this.rootView = rootView;
    this.clFirst = clFirst;
    this.clSecond = clSecond;
    this.hsStyle = hsStyle;
    this.ivAddPic = ivAddPic;
    this.ivBack = ivBack;
    this.ivCreateNow = ivCreateNow;
    this.ivDelete = ivDelete;
    this.llKeyContainer = llKeyContainer;
    this.tvKeyWords = tvKeyWords;
    this.tvMyWork = tvMyWork;
    this.tvNum = tvNum;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
    this.titleThree = titleThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicToVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicToVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout root that bind needs; addView below
    // attaches it only when asked, and requires a parent in that case.
    View root = inflater.inflate(R.layout.activity_pic_to_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicToVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The first lookup uses cl1. Because id is updated before each lookup, a break leaves the
      // failing ID in it: if cl1 and cl2 exist but hsStyle does not, the message names hsStyle.
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.hsStyle;
      HorizontalScrollView hsStyle = ViewBindings.findChildViewById(rootView, id);
      if (hsStyle == null) {
        break missingId;
      }

      id = R.id.ivAddPic;
      RoundedImageView ivAddPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPic == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCreateNow;
      ImageView ivCreateNow = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateNow == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llKeyContainer;
      LinearLayout llKeyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llKeyContainer == null) {
        break missingId;
      }

      id = R.id.tvKeyWords;
      EditText tvKeyWords = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyWords == null) {
        break missingId;
      }

      id = R.id.tvMyWork;
      TextView tvMyWork = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWork == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView titleThree = ViewBindings.findChildViewById(rootView, id);
      if (titleThree == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the cast then requires a
      // ConstraintLayout root.
      return new ActivityPicToVideoBinding((ConstraintLayout) rootView, cl1, cl2, hsStyle,
          ivAddPic, ivBack, ivCreateNow, ivDelete, llKeyContainer, tvKeyWords, tvMyWork, tvNum,
          titleOne, titleTwo, titleThree);
    }
    // Converts the numeric ID to its resource name in package:type/entry form, ending in id/tvNum
    // for example, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
