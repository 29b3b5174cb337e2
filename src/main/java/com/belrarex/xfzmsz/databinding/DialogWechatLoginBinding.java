/*
 * Inflates the dialog_wechat_login layout and keeps references to its ConstraintLayout root and
 * seven children: two ImageViews, three LinearLayouts and two TextViews. Callers get an instance
 * from inflate or bind; inflate builds the tree and delegates to bind, which searches for each
 * child by id and throws on the first one it cannot find. Because the constructor is reached only
 * when every lookup succeeds, the listeners and text that callers attach through these fields can
 * rely on each field being set.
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

public final class DialogWechatLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An ImageView looked up by the id gouxuan; bind rejects the layout if it is absent.
   */
  @NonNull
  public final ImageView gouxuan;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPhoneLogin;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llWxLogin;

  @NonNull
  public final TextView xieyi;

  @NonNull
  public final TextView zhengce;

  public DialogWechatLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView gouxuan,
      @NonNull ImageView ivClose, @NonNull LinearLayout llPhoneLogin,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llWxLogin, @NonNull TextView xieyi,
      @NonNull TextView zhengce) {
    this.rootView = rootView;
    this.gouxuan = gouxuan;
    this.ivClose = ivClose;
    this.llPhoneLogin = llPhoneLogin;
    this.llPrivacy = llPrivacy;
    this.llWxLogin = llWxLogin;
    this.xieyi = xieyi;
    this.zhengce = zhengce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater only borrows parent for layout params; attachToParent
    // true needs a non-null parent because of the addView call below.
    View root = inflater.inflate(R.layout.dialog_wechat_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in a fixed order and each first stores its id; if gouxuan, ivClose and
      // llPhoneLogin exist but llPrivacy does not, the exception names id/llPrivacy and later ids
      // are never checked.
      id = R.id.gouxuan;
      ImageView gouxuan = ViewBindings.findChildViewById(rootView, id);
      if (gouxuan == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llPhoneLogin;
      // If the view with this id is not a LinearLayout, the assignment throws a ClassCastException
      // rather than the missing-view exception.
      LinearLayout llPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneLogin == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.llWxLogin;
      LinearLayout llWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWxLogin == null) {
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

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogWechatLoginBinding((ConstraintLayout) rootView, gouxuan, ivClose,
          llPhoneLogin, llPrivacy, llWxLogin, xieyi, zhengce);
    }
    // getResourceName yields a string like package:id/zhengce, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
