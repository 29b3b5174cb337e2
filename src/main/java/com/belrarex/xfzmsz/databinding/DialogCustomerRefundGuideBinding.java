/*
 * Holds typed references to the views of the dialog_customer_refund_guide layout, whose root is a
 * LinearLayout with four TextView children. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each child by id in a fixed order and either returns a filled
 * instance or throws naming the first id it could not find.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

public final class DialogCustomerRefundGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCloseGuide;

  @NonNull
  public final TextView btnGuideDone;

  @NonNull
  public final TextView tvGuideContent;

  @NonNull
  public final TextView tvGuideTitle;

  public DialogCustomerRefundGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCloseGuide, @NonNull TextView btnGuideDone,
      @NonNull TextView tvGuideContent, @NonNull TextView tvGuideTitle) {
    this.rootView = rootView;
    this.btnCloseGuide = btnCloseGuide;
    this.btnGuideDone = btnGuideDone;
    this.tvGuideContent = tvGuideContent;
    this.tvGuideTitle = tvGuideTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerRefundGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerRefundGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning this layout's own root; attaching inside inflate would make it return
    // parent, which bind would then search instead.
    View root = inflater.inflate(R.layout.dialog_customer_refund_guide, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerRefundGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnCloseGuide;
      TextView btnCloseGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseGuide == null) {
        break missingId;
      }

      id = R.id.btnGuideDone;
      TextView btnGuideDone = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideDone == null) {
        break missingId;
      }

      id = R.id.tvGuideContent;
      TextView tvGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideContent == null) {
        break missingId;
      }

      id = R.id.tvGuideTitle;
      TextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      return new DialogCustomerRefundGuideBinding((LinearLayout) rootView, btnCloseGuide,
          btnGuideDone, tvGuideContent, tvGuideTitle);
    }
    // Example: if the first three lookups succeed and tvGuideTitle is absent, id still holds
    // R.id.tvGuideTitle here, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
