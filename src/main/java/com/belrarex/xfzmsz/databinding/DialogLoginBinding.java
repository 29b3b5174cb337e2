/*
 * Binds the dialog_login layout, a ConstraintLayout root holding a nested ConstraintLayout, two
 * LinearLayouts and four TextViews. Either inflate overload builds the tree and passes its root to
 * bind. bind resolves the seven children in declaration order and returns them together, throwing
 * for the first id it cannot find. All fields are final, so an instance never changes which views
 * it refers to.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout lltheReactionIsTimeConsuming;

  @NonNull
  public final TextView presentationContent;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  public DialogLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout5, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout lltheReactionIsTimeConsuming, @NonNull TextView presentationContent,
      @NonNull TextView textView3, @NonNull TextView tvEnd, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.constraintLayout5 = constraintLayout5;
    this.linearLayout = linearLayout;
    this.lltheReactionIsTimeConsuming = lltheReactionIsTimeConsuming;
    this.presentationContent = presentationContent;
    this.textView3 = textView3;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller attaches getRoot() itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent instead of the layout root, so
    // attaching is deferred to addView below.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in this order; if several views are absent, only the earliest one here is
      // reported.
      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lltheReactionIsTimeConsuming;
      LinearLayout lltheReactionIsTimeConsuming = ViewBindings.findChildViewById(rootView, id);
      if (lltheReactionIsTimeConsuming == null) {
        break missingId;
      }

      id = R.id.presentationContent;
      TextView presentationContent = ViewBindings.findChildViewById(rootView, id);
      if (presentationContent == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; constraintLayout5 is a separate nested
      // ConstraintLayout found by its own id, not the root.
      return new DialogLoginBinding((ConstraintLayout) rootView, constraintLayout5, linearLayout,
          lltheReactionIsTimeConsuming, presentationContent, textView3, tvEnd, tvStart);
    }
    // Example: if constraintLayout5 through textView3 resolve and tvEnd does not, id holds
    // R.id.tvEnd, tvStart is never searched, and the message ends with tvEnd's package-qualified
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
