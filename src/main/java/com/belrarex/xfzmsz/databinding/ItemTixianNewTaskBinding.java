/*
 * Binds the view tree of the item_tixian_new_task layout to typed fields, so callers can reach its
 * six child views without looking them up by id. Both inflate overloads go through bind. bind
 * looks up each required child by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. Every field is final and set once in the constructor, so
 * a binding always refers to the one view tree it was created from.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

/**
 * 提现下新手任务
 */
public final class ItemTixianNewTaskBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so the layout's root must be of that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  // 按钮
  @NonNull
  public final TextView button;

  // 任务进度条
  @NonNull
  public final ProgressBar progressBar;

  // 进度文本
  @NonNull
  public final TextView jinduText;

  // 任务描述
  @NonNull
  public final TextView showDesc;

  // 标题
  @NonNull
  public final TextView title;

  // 箭头图片
  @NonNull
  public final ImageView arrowImage;

  public ItemTixianNewTaskBinding(@NonNull RelativeLayout rootView, @NonNull TextView button,
      @NonNull ProgressBar progressBar, @NonNull TextView jinduText, @NonNull TextView showDesc,
      @NonNull TextView title, @NonNull ImageView arrowImage) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
    this.jinduText = jinduText;
    this.showDesc = showDesc;
    this.title = title;
    this.arrowImage = arrowImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTixianNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTixianNewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // never done by the inflater here, only by the explicit addView below.
    View root = inflater.inflate(R.layout.item_tixian_new_task, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTixianNewTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the first missing view. For example, if btn is found but jindu is not, the exception names
    // jindu and the later ids are never checked.
    missingId: {
      id = R.id.btn;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.jindu;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.jindu_text;
      TextView jinduText = ViewBindings.findChildViewById(rootView, id);
      if (jinduText == null) {
        break missingId;
      }

      id = R.id.showdesc;
      TextView showDesc = ViewBindings.findChildViewById(rootView, id);
      if (showDesc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tixian_jiantou;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      return new ItemTixianNewTaskBinding((RelativeLayout) rootView, button, progressBar,
          jinduText, showDesc, title, arrowImage);
    }
    // Reached only through a break; turns the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
