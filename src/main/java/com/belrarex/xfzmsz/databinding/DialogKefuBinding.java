/*
 * Binds the dialog_kefu layout, a LinearLayout root with three ImageViews and three TextViews.
 * inflate builds the view tree and passes its root to bind, which resolves the six children in a
 * fixed order and returns them as one instance or throws for the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

public final class DialogKefuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Resolved from R.id.tvCopy even though it is typed as an ImageView; the lookup result is cast
   * to ImageView, so the view with that id must be one.
   */
  @NonNull
  public final ImageView ivCopy;

  /**
   * Resolved from R.id.tvGo and likewise must be an ImageView.
   */
  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final TextView tvOnlineTime;

  @NonNull
  public final TextView tvPhoneTime;

  @NonNull
  public final TextView tvTitle;

  public DialogKefuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivCopy, @NonNull ImageView ivGo, @NonNull TextView tvOnlineTime,
      @NonNull TextView tvPhoneTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCopy = ivCopy;
    this.ivGo = ivGo;
    this.tvOnlineTime = tvOnlineTime;
    this.tvPhoneTime = tvPhoneTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKefuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so inflate returns it rather than parent; parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.dialog_kefu, parent, false);
    // Callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKefuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tvGo;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.tvOnlineTime;
      TextView tvOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTime == null) {
        break missingId;
      }

      id = R.id.tvPhoneTime;
      TextView tvPhoneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type throws ClassCastException.
      return new DialogKefuBinding((LinearLayout) rootView, ivClose, ivCopy, ivGo, tvOnlineTime,
          tvPhoneTime, tvTitle);
    }
    // Example: if ivClose and tvCopy resolve but tvGo does not, id stays R.id.tvGo and the last
    // three lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
