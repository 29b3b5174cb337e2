/*
 * Inflates the dialog_wx_invite layout and binds its RelativeLayout root to one RelativeLayout
 * child and three ImageViews. Both inflate overloads pass the new tree to bind, which takes the
 * root itself by a cast and finds the other views by id, throwing on the first one that is absent.
 * The root is stored in two fields, so rootView and rootLayout always refer to the same object in
 * an instance built by bind.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

public final class DialogWxInviteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the same object as rootView when the instance comes from bind.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoWx;

  public DialogWxInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout content,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivGoWx) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.content = content;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivGoWx = ivGoWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching goes through addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wx_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxInviteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The root is taken by cast rather than looked up, because the id search covers only its
      // descendants; a root that is not a RelativeLayout throws a ClassCastException before any
      // lookup runs.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // id is set before every lookup, so if content and ivBg are found but ivClose is not, the
      // message names id/ivClose.
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGoWx;
      ImageView ivGoWx = ViewBindings.findChildViewById(rootView, id);
      if (ivGoWx == null) {
        break missingId;
      }

      // rootLayout is passed twice, filling both rootView and rootLayout.
      return new DialogWxInviteBinding(rootLayout, rootLayout, content, ivBg, ivClose, ivGoWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
