/*
 * Binds the fragment_me layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_me and hands its root to bind. bind looks up thirty-one child views by id, one
 * after another, and passes them with the root to the constructor, which stores them in public
 * final fields that callers read directly. Every lookup must succeed: the first id that matches no
 * view aborts bind with a NullPointerException naming that id, so a partly filled binding is never
 * returned. getRoot returns the same ConstraintLayout root that bind received.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.belrarex.xfzmsz.R;

/**
 * Holds one final reference per looked-up view. The public constructor stores its arguments
 * without checking them; bind is the path that verifies every view exists before constructing.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts whatever view it is given to ConstraintLayout, so
   * binding a tree whose root has another class throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field's declared type fixes the class its layout element must have. bind assigns the
   * looked-up view to a variable of this type, so an element of an incompatible class fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout clTop;

  @NonNull
  public final ConstraintLayout clVip;

  /**
   * Must be the RoundedImageView class from the com.makeramen.roundedimageview library or a
   * subclass; a plain ImageView under this id does not satisfy the typed assignment in bind.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivItem1;

  @NonNull
  public final ImageView ivItem2;

  @NonNull
  public final ImageView ivItem3;

  @NonNull
  public final ImageView ivItem4;

  @NonNull
  public final ImageView ivItem5;

  @NonNull
  public final ImageView ivItem6;

  @NonNull
  public final ImageView ivItem7;

  @NonNull
  public final ImageView ivOpened;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final LinearLayout llWdbb;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final LinearLayout rlLxkf;

  @NonNull
  public final RelativeLayout rlNotice;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlQy;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final LinearLayout rlWdsc;

  @NonNull
  public final LinearLayout rlWdzp;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOpenBtn;

  @NonNull
  public final TextView tvVipContent;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * Declared as plain View, so an element of any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewDot;

  /**
   * Stores each argument in the field of the same name. bind passes the views in exactly this
   * parameter order, so adding or removing a view means changing the parameter list, the
   * assignments and the call in bind together.
   */
  public FragmentMeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clTop,
      @NonNull ConstraintLayout clVip, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivItem1, @NonNull ImageView ivItem2, @NonNull ImageView ivItem3,
      @NonNull ImageView ivItem4, @NonNull ImageView ivItem5, @NonNull ImageView ivItem6,
      @NonNull ImageView ivItem7, @NonNull ImageView ivOpened, @NonNull ImageView ivSetting,
      @NonNull ImageView ivVipTag, @NonNull LinearLayout llWdbb, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlFeedback, @NonNull LinearLayout rlLxkf,
      @NonNull RelativeLayout rlNotice, @NonNull RelativeLayout rlPrivacy,
      @NonNull RelativeLayout rlQy, @NonNull RelativeLayout rlSex, @NonNull RelativeLayout rlUser,
      @NonNull LinearLayout rlWdsc, @NonNull LinearLayout rlWdzp, @NonNull TextView tv7,
      @NonNull TextView tvDesc, @NonNull TextView tvLogin, @NonNull TextView tvOpenBtn,
      @NonNull TextView tvVipContent, @NonNull TextView tvVipTitle, @NonNull View viewDot) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.clVip = clVip;
    this.ivAvatar = ivAvatar;
    this.ivItem1 = ivItem1;
    this.ivItem2 = ivItem2;
    this.ivItem3 = ivItem3;
    this.ivItem4 = ivItem4;
    this.ivItem5 = ivItem5;
    this.ivItem6 = ivItem6;
    this.ivItem7 = ivItem7;
    this.ivOpened = ivOpened;
    this.ivSetting = ivSetting;
    this.ivVipTag = ivVipTag;
    this.llWdbb = llWdbb;
    this.rlAbout = rlAbout;
    this.rlFeedback = rlFeedback;
    this.rlLxkf = rlLxkf;
    this.rlNotice = rlNotice;
    this.rlPrivacy = rlPrivacy;
    this.rlQy = rlQy;
    this.rlSex = rlSex;
    this.rlUser = rlUser;
    this.rlWdsc = rlWdsc;
    this.rlWdzp = rlWdzp;
    this.tv7 = tv7;
    this.tvDesc = tvDesc;
    this.tvLogin = tvLogin;
    this.tvOpenBtn = tvOpenBtn;
    this.tvVipContent = tvVipContent;
    this.tvVipTitle = tvVipTitle;
    this.viewDot = viewDot;
  }

  /**
   * Returns the stored root narrowed to ConstraintLayout; this is the same instance bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root's layout_ attributes are not turned
   * into LayoutParams until a container adds it.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself rather than the
    // parent, which is the view bind needs. Passing parent still lets the root get LayoutParams
    // generated for that parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw below. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.clTop;
      // findChildViewById returns null when no view under rootView carries this id; that null is
      // what triggers the break.
      LinearLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.clVip;
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivItem1;
      ImageView ivItem1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem1 == null) {
        break missingId;
      }

      id = R.id.ivItem2;
      ImageView ivItem2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem2 == null) {
        break missingId;
      }

      id = R.id.ivItem3;
      ImageView ivItem3 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem3 == null) {
        break missingId;
      }

      id = R.id.ivItem4;
      ImageView ivItem4 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem4 == null) {
        break missingId;
      }

      id = R.id.ivItem5;
      ImageView ivItem5 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem5 == null) {
        break missingId;
      }

      id = R.id.ivItem6;
      ImageView ivItem6 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem6 == null) {
        break missingId;
      }

      id = R.id.ivItem7;
      ImageView ivItem7 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem7 == null) {
        break missingId;
      }

      id = R.id.ivOpened;
      ImageView ivOpened = ViewBindings.findChildViewById(rootView, id);
      if (ivOpened == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivVipTag;
      ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.llWdbb;
      LinearLayout llWdbb = ViewBindings.findChildViewById(rootView, id);
      if (llWdbb == null) {
        break missingId;
      }

      id = R.id.rlAbout;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rlFeedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rlLxkf;
      LinearLayout rlLxkf = ViewBindings.findChildViewById(rootView, id);
      if (rlLxkf == null) {
        break missingId;
      }

      id = R.id.rlNotice;
      RelativeLayout rlNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlNotice == null) {
        break missingId;
      }

      id = R.id.rlPrivacy;
      RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rlQy;
      RelativeLayout rlQy = ViewBindings.findChildViewById(rootView, id);
      if (rlQy == null) {
        break missingId;
      }

      id = R.id.rlSex;
      RelativeLayout rlSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.rlUser;
      RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.rlWdsc;
      LinearLayout rlWdsc = ViewBindings.findChildViewById(rootView, id);
      if (rlWdsc == null) {
        break missingId;
      }

      id = R.id.rlWdzp;
      LinearLayout rlWdzp = ViewBindings.findChildViewById(rootView, id);
      if (rlWdzp == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvOpenBtn;
      TextView tvOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBtn == null) {
        break missingId;
      }

      id = R.id.tvVipContent;
      TextView tvVipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipContent == null) {
        break missingId;
      }

      id = R.id.tvVipTitle;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups found a view. The cast requires the root view
      // passed to bind to be a ConstraintLayout.
      return new FragmentMeBinding((ConstraintLayout) rootView, clTop, clVip, ivAvatar, ivItem1,
          ivItem2, ivItem3, ivItem4, ivItem5, ivItem6, ivItem7, ivOpened, ivSetting, ivVipTag,
          llWdbb, rlAbout, rlFeedback, rlLxkf, rlNotice, rlPrivacy, rlQy, rlSex, rlUser, rlWdsc,
          rlWdzp, tv7, tvDesc, tvLogin, tvOpenBtn, tvVipContent, tvVipTitle, viewDot);
    }
    // getResourceName turns the int id back into its package:type/entry name. For example, if
    // clTop and clVip are found but ivAvatar is not, id still holds R.id.ivAvatar and the message
    // ends with the name whose entry is ivAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull contract, so callers never need to
    // null-check the binding or its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
