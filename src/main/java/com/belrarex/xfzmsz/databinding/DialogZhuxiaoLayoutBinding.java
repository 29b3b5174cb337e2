/*
 * Inflates the dialog_zhuxiao_layout layout and binds its ConstraintLayout root to one ImageView
 * and three TextViews. The inflate overloads create the tree and hand it to bind, which searches
 * for each child by id in a fixed order and constructs the binding only when all four exist. When
 * one is absent, bind throws a NullPointerException naming that view, so callers never receive a
 * partly filled binding.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

public final class DialogZhuxiaoLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivZhuxiao;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public DialogZhuxiaoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivZhuxiao, @NonNull TextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivZhuxiao = ivZhuxiao;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZhuxiaoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached when no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZhuxiaoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; addView does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_zhuxiao_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZhuxiaoLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is updated before each lookup, so with ivZhuxiao and tvCancel present but tvContent
      // absent, the message names id/tvContent.
      id = R.id.ivZhuxiao;
      ImageView ivZhuxiao = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuxiao == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      // A view with this id that is not a TextView fails with a ClassCastException at this
      // assignment.
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogZhuxiaoLayoutBinding((ConstraintLayout) rootView, ivZhuxiao, tvCancel,
          tvContent, tvTitle);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/tvTitle for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
