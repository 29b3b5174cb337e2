/*
 * Inflates the dialog_xieyi_tip layout and binds its RelativeLayout root to three TextViews named
 * channel, msg and ok. inflate creates the tree and passes it to bind, which looks up each
 * TextView by id and reuses the root for the layout field, throwing on the first absent view.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

public final class DialogXieyiTipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView channel;

  /**
   * Set to the root view itself by bind, so it equals rootView.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView ok;

  public DialogXieyiTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView channel,
      @NonNull RelativeLayout layout, @NonNull TextView msg, @NonNull TextView ok) {
    this.rootView = rootView;
    this.channel = channel;
    this.layout = layout;
    this.msg = msg;
    this.ok = ok;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXieyiTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXieyiTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.dialog_xieyi_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXieyiTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // If channel is absent the method throws before the root is ever cast.
      id = R.id.channel;
      TextView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the search only reaches descendants; a root
      // that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // layout fills both the rootView and layout fields.
      return new DialogXieyiTipBinding(layout, channel, layout, msg, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
