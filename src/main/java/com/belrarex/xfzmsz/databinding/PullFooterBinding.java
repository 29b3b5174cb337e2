/*
 * Binds the pull_footer view tree: a LinearLayout root containing a second LinearLayout, a
 * ProgressBar, a TextView and an ImageView, each located by id. Both inflate overloads inflate the
 * layout and end in bind. bind searches for the four children in the order pull_load_footer,
 * pull_load_footer_progressbar, pull_load_footer_text, pull_to_refresh_footer_up. On the first one
 * missing it throws with that id's resource name; otherwise it returns a binding with every field
 * set.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

public final class PullFooterBinding implements ViewBinding {
  /**
   * Returned by getRoot; separate from loadFooter, which is a child found by id.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Child LinearLayout under id pull_load_footer, not the root itself.
   */
  @NonNull
  public final LinearLayout loadFooter;

  @NonNull
  public final ProgressBar loadProgressBar;

  @NonNull
  public final TextView loadFooterText;

  /**
   * ImageView found under id pull_to_refresh_footer_up.
   */
  @NonNull
  public final ImageView upArrow;

  public PullFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadFooter,
      @NonNull ProgressBar loadProgressBar, @NonNull TextView loadFooterText,
      @NonNull ImageView upArrow) {
    this.rootView = rootView;
    this.loadFooter = loadFooter;
    this.loadProgressBar = loadProgressBar;
    this.loadFooterText = loadFooterText;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params. The addView below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pull_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullFooterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it pointing at the missing child.
    missingId: {
      id = R.id.pull_load_footer;
      LinearLayout loadFooter = ViewBindings.findChildViewById(rootView, id);
      if (loadFooter == null) {
        break missingId;
      }

      id = R.id.pull_load_footer_progressbar;
      ProgressBar loadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressBar == null) {
        break missingId;
      }

      id = R.id.pull_load_footer_text;
      TextView loadFooterText = ViewBindings.findChildViewById(rootView, id);
      if (loadFooterText == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_footer_up;
      ImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      return new PullFooterBinding((LinearLayout) rootView, loadFooter, loadProgressBar,
          loadFooterText, upArrow);
    }
    // For example, if the footer layout and progress bar are found but pull_load_footer_text is
    // not, that name appears in the message and the up arrow is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
