/*
 * Collects the 43 required child views of activity_vip_open, plus the root, into final fields.
 * These include the pay button, the privacy check image, six numbered sets of privilege image,
 * row, text and indicator views, and the Alipay, WeChat and third-pay panels with their text
 * views. The inflate overloads build the tree and hand it to bind. bind checks each ID in one
 * fixed order and only then casts the root and calls the constructor. A binding exists only when
 * every view was found with its declared type; otherwise one exception names the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

/**
 * Holds the views of R.layout.activity_vip_open, whose root is a LinearLayout: the six privilege
 * tabs (llPrivileges holds exactly llPrivilege1..6, in order), the three plans, the agreement line
 * and the pay button. Every field is required.
 */
public final class ActivityVipOpenBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the inflated tree itself, so adding it to a window or parent
   * shows every view held by the other fields.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a TextView, so the view with ID btnPay must be a TextView or a subclass. A Button
   * qualifies because Button extends TextView.
   */
  @NonNull
  public final TextView btnPay;

  /**
   * Only the reference is stored. This class never sets an image or state on it; callers do.
   */
  @NonNull
  public final ImageView ivPrivacyCheck;

  /**
   * The fields ivPrivilege1–6, llPrivilege1–6, tvPrivilege1–6 and privilegeIndicator1–6 form sets
   * of six that are linked only by the shared index in their names. They are separate fields, not
   * arrays, so code that walks them by number has to list each one.
   */
  @NonNull
  public final ImageView ivPrivilege1;

  @NonNull
  public final ImageView ivPrivilege2;

  @NonNull
  public final ImageView ivPrivilege3;

  @NonNull
  public final ImageView ivPrivilege4;

  @NonNull
  public final ImageView ivPrivilege5;

  @NonNull
  public final ImageView ivPrivilege6;

  /**
   * The three ConstraintLayout fields each require a ConstraintLayout or subclass under their ID.
   * A LinearLayout or FrameLayout with that ID fails the cast in bind.
   */
  @NonNull
  public final ConstraintLayout layoutAlipay;

  @NonNull
  public final ConstraintLayout layoutThirdPay;

  @NonNull
  public final ConstraintLayout layoutWechat;

  @NonNull
  public final LinearLayout llPrivilege1;

  @NonNull
  public final LinearLayout llPrivilege2;

  @NonNull
  public final LinearLayout llPrivilege3;

  @NonNull
  public final LinearLayout llPrivilege4;

  @NonNull
  public final LinearLayout llPrivilege5;

  @NonNull
  public final LinearLayout llPrivilege6;

  /**
   * llPrivileges is looked up by its own ID, like every other field. bind never checks which views
   * sit inside it; it only checks that each ID exists somewhere under the root.
   */
  @NonNull
  public final LinearLayout llPrivileges;

  /**
   * These six indicators are typed as plain View, so any widget class may carry their IDs. bind
   * can fail on them only when one is absent, never through a wrong class.
   */
  @NonNull
  public final View privilegeIndicator1;

  @NonNull
  public final View privilegeIndicator2;

  @NonNull
  public final View privilegeIndicator3;

  @NonNull
  public final View privilegeIndicator4;

  @NonNull
  public final View privilegeIndicator5;

  @NonNull
  public final View privilegeIndicator6;

  @NonNull
  public final TextView tvAgreement;

  /**
   * The Alipay panel has five TextViews (desc, down desc, mark title, money, sign money), while
   * the WeChat and third-pay panels have three each (desc, down desc, money). Code that fills the
   * three panels alike must handle tvAlipayMarkTitle and tvAlipaySignMoney separately.
   */
  @NonNull
  public final TextView tvAlipayDesc;

  @NonNull
  public final TextView tvAlipayDownDesc;

  @NonNull
  public final TextView tvAlipayMarkTitle;

  @NonNull
  public final TextView tvAlipayMoney;

  @NonNull
  public final TextView tvAlipaySignMoney;

  @NonNull
  public final TextView tvPayMethod;

  /**
   * As with the images, the shared number is the only link between a tvPrivilege field and its
   * ivPrivilege and llPrivilege partners; nothing here ties them together.
   */
  @NonNull
  public final TextView tvPrivilege1;

  @NonNull
  public final TextView tvPrivilege2;

  @NonNull
  public final TextView tvPrivilege3;

  @NonNull
  public final TextView tvPrivilege4;

  @NonNull
  public final TextView tvPrivilege5;

  @NonNull
  public final TextView tvPrivilege6;

  @NonNull
  public final TextView tvThirdDesc;

  @NonNull
  public final TextView tvThirdDownDesc;

  @NonNull
  public final TextView tvThirdMoney;

  @NonNull
  public final TextView tvWechatDesc;

  @NonNull
  public final TextView tvWechatDownDesc;

  @NonNull
  public final TextView tvWechatMoney;

  /**
   * Takes the root and all 43 children in the same order as the fields and the lookups in bind.
   * Many parameters share a type, so swapping two of them, such as tvAlipayDesc and
   * tvAlipayDownDesc, compiles silently and wires the wrong views.
   */
  public ActivityVipOpenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPay,
      @NonNull ImageView ivPrivacyCheck, @NonNull ImageView ivPrivilege1,
      @NonNull ImageView ivPrivilege2, @NonNull ImageView ivPrivilege3,
      @NonNull ImageView ivPrivilege4, @NonNull ImageView ivPrivilege5,
      @NonNull ImageView ivPrivilege6, @NonNull ConstraintLayout layoutAlipay,
      @NonNull ConstraintLayout layoutThirdPay, @NonNull ConstraintLayout layoutWechat,
      @NonNull LinearLayout llPrivilege1, @NonNull LinearLayout llPrivilege2,
      @NonNull LinearLayout llPrivilege3, @NonNull LinearLayout llPrivilege4,
      @NonNull LinearLayout llPrivilege5, @NonNull LinearLayout llPrivilege6,
      @NonNull LinearLayout llPrivileges, @NonNull View privilegeIndicator1,
      @NonNull View privilegeIndicator2, @NonNull View privilegeIndicator3,
      @NonNull View privilegeIndicator4, @NonNull View privilegeIndicator5,
      @NonNull View privilegeIndicator6, @NonNull TextView tvAgreement,
      @NonNull TextView tvAlipayDesc, @NonNull TextView tvAlipayDownDesc,
      @NonNull TextView tvAlipayMarkTitle, @NonNull TextView tvAlipayMoney,
      @NonNull TextView tvAlipaySignMoney, @NonNull TextView tvPayMethod,
      @NonNull TextView tvPrivilege1, @NonNull TextView tvPrivilege2,
      @NonNull TextView tvPrivilege3, @NonNull TextView tvPrivilege4,
      @NonNull TextView tvPrivilege5, @NonNull TextView tvPrivilege6, @NonNull TextView tvThirdDesc,
      @NonNull TextView tvThirdDownDesc, @NonNull TextView tvThirdMoney,
      @NonNull TextView tvWechatDesc, @NonNull TextView tvWechatDownDesc,
      @NonNull TextView tvWechatMoney) {
    // These are plain assignments with no null checks. A direct caller passing null gets a binding
    // with a null field, because only bind ensures that all 44 references are present.
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivPrivacyCheck = ivPrivacyCheck;
    this.ivPrivilege1 = ivPrivilege1;
    this.ivPrivilege2 = ivPrivilege2;
    this.ivPrivilege3 = ivPrivilege3;
    this.ivPrivilege4 = ivPrivilege4;
    this.ivPrivilege5 = ivPrivilege5;
    this.ivPrivilege6 = ivPrivilege6;
    this.layoutAlipay = layoutAlipay;
    this.layoutThirdPay = layoutThirdPay;
    this.layoutWechat = layoutWechat;
    this.llPrivilege1 = llPrivilege1;
    this.llPrivilege2 = llPrivilege2;
    this.llPrivilege3 = llPrivilege3;
    this.llPrivilege4 = llPrivilege4;
    this.llPrivilege5 = llPrivilege5;
    this.llPrivilege6 = llPrivilege6;
    this.llPrivileges = llPrivileges;
    this.privilegeIndicator1 = privilegeIndicator1;
    this.privilegeIndicator2 = privilegeIndicator2;
    this.privilegeIndicator3 = privilegeIndicator3;
    this.privilegeIndicator4 = privilegeIndicator4;
    this.privilegeIndicator5 = privilegeIndicator5;
    this.privilegeIndicator6 = privilegeIndicator6;
    this.tvAgreement = tvAgreement;
    this.tvAlipayDesc = tvAlipayDesc;
    this.tvAlipayDownDesc = tvAlipayDownDesc;
    this.tvAlipayMarkTitle = tvAlipayMarkTitle;
    this.tvAlipayMoney = tvAlipayMoney;
    this.tvAlipaySignMoney = tvAlipaySignMoney;
    this.tvPayMethod = tvPayMethod;
    this.tvPrivilege1 = tvPrivilege1;
    this.tvPrivilege2 = tvPrivilege2;
    this.tvPrivilege3 = tvPrivilege3;
    this.tvPrivilege4 = tvPrivilege4;
    this.tvPrivilege5 = tvPrivilege5;
    this.tvPrivilege6 = tvPrivilege6;
    this.tvThirdDesc = tvThirdDesc;
    this.tvThirdDownDesc = tvThirdDownDesc;
    this.tvThirdMoney = tvThirdMoney;
    this.tvWechatDesc = tvWechatDesc;
    this.tvWechatDownDesc = tvWechatDownDesc;
    this.tvWechatMoney = tvWechatMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always returns the instance given to the constructor. Calling it repeatedly does not inflate
    // the layout again.
    return rootView;
  }

  @NonNull
  public static ActivityVipOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_width and layout_height from the XML cannot become
    // LayoutParams, so whoever adds the root later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip_open, parent, false);
    // When attachToParent is false and parent is non-null, the root carries LayoutParams built by
    // parent but is not added. The caller must add it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new tree whether or not it was attached, so both paths go through the same
    // checks.
    return bind(root);
  }

  @NonNull
  public static ActivityVipOpenBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Checks follow the field order, from btnPay to tvWechatMoney. If llPrivilege3 and tvAgreement
    // are both absent, id holds R.id.llPrivilege3 when the block is left, and the message names
    // that ID alone; tvAgreement is reported only once llPrivilege3 is present.
    missingId: {
      id = R.id.btnPay;
      // findChildViewById searches below rootView rather than rootView itself. An ID placed on the
      // root element would therefore count as missing.
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ivPrivacyCheck;
      ImageView ivPrivacyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyCheck == null) {
        break missingId;
      }

      id = R.id.ivPrivilege1;
      ImageView ivPrivilege1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilege1 == null) {
        break missingId;
      }

      id = R.id.ivPrivilege2;
      ImageView ivPrivilege2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilege2 == null) {
        break missingId;
      }

      id = R.id.ivPrivilege3;
      ImageView ivPrivilege3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilege3 == null) {
        break missingId;
      }

      id = R.id.ivPrivilege4;
      ImageView ivPrivilege4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilege4 == null) {
        break missingId;
      }

      id = R.id.ivPrivilege5;
      ImageView ivPrivilege5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilege5 == null) {
        break missingId;
      }

      id = R.id.ivPrivilege6;
      ImageView ivPrivilege6 = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilege6 == null) {
        break missingId;
      }

      id = R.id.layoutAlipay;
      // The generic result is cast to ConstraintLayout when it is assigned. A view of another
      // class under this ID throws ClassCastException here, and no later ID is checked.
      ConstraintLayout layoutAlipay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlipay == null) {
        break missingId;
      }

      id = R.id.layoutThirdPay;
      ConstraintLayout layoutThirdPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirdPay == null) {
        break missingId;
      }

      id = R.id.layoutWechat;
      ConstraintLayout layoutWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.llPrivilege1;
      LinearLayout llPrivilege1 = ViewBindings.findChildViewById(rootView, id);
      if (llPrivilege1 == null) {
        break missingId;
      }

      id = R.id.llPrivilege2;
      LinearLayout llPrivilege2 = ViewBindings.findChildViewById(rootView, id);
      if (llPrivilege2 == null) {
        break missingId;
      }

      id = R.id.llPrivilege3;
      LinearLayout llPrivilege3 = ViewBindings.findChildViewById(rootView, id);
      if (llPrivilege3 == null) {
        break missingId;
      }

      id = R.id.llPrivilege4;
      LinearLayout llPrivilege4 = ViewBindings.findChildViewById(rootView, id);
      if (llPrivilege4 == null) {
        break missingId;
      }

      id = R.id.llPrivilege5;
      LinearLayout llPrivilege5 = ViewBindings.findChildViewById(rootView, id);
      if (llPrivilege5 == null) {
        break missingId;
      }

      id = R.id.llPrivilege6;
      LinearLayout llPrivilege6 = ViewBindings.findChildViewById(rootView, id);
      if (llPrivilege6 == null) {
        break missingId;
      }

      id = R.id.llPrivileges;
      LinearLayout llPrivileges = ViewBindings.findChildViewById(rootView, id);
      if (llPrivileges == null) {
        break missingId;
      }

      id = R.id.privilegeIndicator1;
      // Assigned to a plain View, so no cast can fail; only absence leaves the block.
      View privilegeIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (privilegeIndicator1 == null) {
        break missingId;
      }

      id = R.id.privilegeIndicator2;
      View privilegeIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (privilegeIndicator2 == null) {
        break missingId;
      }

      id = R.id.privilegeIndicator3;
      View privilegeIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (privilegeIndicator3 == null) {
        break missingId;
      }

      id = R.id.privilegeIndicator4;
      View privilegeIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (privilegeIndicator4 == null) {
        break missingId;
      }

      id = R.id.privilegeIndicator5;
      View privilegeIndicator5 = ViewBindings.findChildViewById(rootView, id);
      if (privilegeIndicator5 == null) {
        break missingId;
      }

      id = R.id.privilegeIndicator6;
      View privilegeIndicator6 = ViewBindings.findChildViewById(rootView, id);
      if (privilegeIndicator6 == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvAlipayDesc;
      TextView tvAlipayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayDesc == null) {
        break missingId;
      }

      id = R.id.tvAlipayDownDesc;
      TextView tvAlipayDownDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayDownDesc == null) {
        break missingId;
      }

      id = R.id.tvAlipayMarkTitle;
      TextView tvAlipayMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayMarkTitle == null) {
        break missingId;
      }

      id = R.id.tvAlipayMoney;
      TextView tvAlipayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayMoney == null) {
        break missingId;
      }

      id = R.id.tvAlipaySignMoney;
      TextView tvAlipaySignMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipaySignMoney == null) {
        break missingId;
      }

      id = R.id.tvPayMethod;
      TextView tvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tvPrivilege1;
      TextView tvPrivilege1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilege1 == null) {
        break missingId;
      }

      id = R.id.tvPrivilege2;
      TextView tvPrivilege2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilege2 == null) {
        break missingId;
      }

      id = R.id.tvPrivilege3;
      TextView tvPrivilege3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilege3 == null) {
        break missingId;
      }

      id = R.id.tvPrivilege4;
      TextView tvPrivilege4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilege4 == null) {
        break missingId;
      }

      id = R.id.tvPrivilege5;
      TextView tvPrivilege5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilege5 == null) {
        break missingId;
      }

      id = R.id.tvPrivilege6;
      TextView tvPrivilege6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilege6 == null) {
        break missingId;
      }

      id = R.id.tvThirdDesc;
      TextView tvThirdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdDesc == null) {
        break missingId;
      }

      id = R.id.tvThirdDownDesc;
      TextView tvThirdDownDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdDownDesc == null) {
        break missingId;
      }

      id = R.id.tvThirdMoney;
      TextView tvThirdMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdMoney == null) {
        break missingId;
      }

      id = R.id.tvWechatDesc;
      TextView tvWechatDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatDesc == null) {
        break missingId;
      }

      id = R.id.tvWechatDownDesc;
      TextView tvWechatDownDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatDownDesc == null) {
        break missingId;
      }

      id = R.id.tvWechatMoney;
      // This is the last lookup. Getting past it means all 43 IDs resolved, and only then is the
      // root cast, so a root of the wrong type combined with a missing child reports the missing
      // child.
      TextView tvWechatMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatMoney == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityVipOpenBinding((LinearLayout) rootView, btnPay, ivPrivacyCheck,
          ivPrivilege1, ivPrivilege2, ivPrivilege3, ivPrivilege4, ivPrivilege5, ivPrivilege6,
          layoutAlipay, layoutThirdPay, layoutWechat, llPrivilege1, llPrivilege2, llPrivilege3,
          llPrivilege4, llPrivilege5, llPrivilege6, llPrivileges, privilegeIndicator1,
          privilegeIndicator2, privilegeIndicator3, privilegeIndicator4, privilegeIndicator5,
          privilegeIndicator6, tvAgreement, tvAlipayDesc, tvAlipayDownDesc, tvAlipayMarkTitle,
          tvAlipayMoney, tvAlipaySignMoney, tvPayMethod, tvPrivilege1, tvPrivilege2, tvPrivilege3,
          tvPrivilege4, tvPrivilege5, tvPrivilege6, tvThirdDesc, tvThirdDownDesc, tvThirdMoney,
          tvWechatDesc, tvWechatDownDesc, tvWechatMoney);
    }
    // id still holds the ID that failed. getResourceName expands it to package:id/name form, so
    // the message ends, for example, in id/tvWechatMoney. It throws Resources.NotFoundException if
    // the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. Code that catches by
    // type must catch this class to detect an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
