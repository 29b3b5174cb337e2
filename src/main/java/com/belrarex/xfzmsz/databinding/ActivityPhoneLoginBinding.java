/*
 * Holds typed references to the eleven child views of the phone-login layout plus its root, so
 * screen code reads fields instead of repeating lookups. Both inflate methods build the view tree
 * and then call bind, and bind is also the entry point for a root that was inflated elsewhere.
 * bind finds every child by ID and hands them to the constructor. Every field is final and set
 * once, so an instance describes exactly one view tree.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView gouxuan;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView xieyi;

  @NonNull
  public final TextView zhengce;

  /**
   * Parameters are positional and mirror the field order; bind passes its locals in this order, so
   * changing one list means changing the other.
   */
  public ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPhone,
      @NonNull EditText etPwd, @NonNull ImageView gouxuan, @NonNull ImageView ivBack,
      @NonNull LinearLayout llPrivacy, @NonNull TextView tvCode, @NonNull TextView tvLogin,
      @NonNull TextView tvSub, @NonNull TextView tvTitle, @NonNull TextView xieyi,
      @NonNull TextView zhengce) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.gouxuan = gouxuan;
    this.ivBack = ivBack;
    this.llPrivacy = llPrivacy;
    this.tvCode = tvCode;
    this.tvLogin = tvLogin;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
    this.xieyi = xieyi;
    this.zhengce = zhengce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, inflate would return the parent instead of the
    // layout's root, and bind would search and cast from the wrong view. The parent still supplies
    // layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is reassigned before every lookup so that a break leaves it holding the ID that failed:
      // if etPhone and etPwd are found but gouxuan is not, id is R.id.gouxuan and the message
      // names that view.
      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.gouxuan;
      ImageView gouxuan = ViewBindings.findChildViewById(rootView, id);
      if (gouxuan == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvSub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xieyi;
      TextView xieyi = ViewBindings.findChildViewById(rootView, id);
      if (xieyi == null) {
        break missingId;
      }

      id = R.id.zhengce;
      TextView zhengce = ViewBindings.findChildViewById(rootView, id);
      if (zhengce == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here, after all eleven lookups succeeded.
      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, etPhone, etPwd, gouxuan,
          ivBack, llPrivacy, tvCode, tvLogin, tvSub, tvTitle, xieyi, zhengce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
