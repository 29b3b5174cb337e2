/*
 * Binds the pull_header view tree, giving typed access to its LinearLayout root and seven children
 * found by id: two RelativeLayouts, an ImageView, a ProgressBar and three TextViews. Both inflate
 * overloads inflate the layout and pass the root to bind, which can also be called directly on a
 * view inflated elsewhere. bind searches for the children one by one in a fixed order and throws
 * on the first that is absent, naming it by resource name. A binding therefore exists only when
 * all seven children were found, and each final field refers to a view of that one tree.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

/**
 * 顶部区域
 */
public final class PullHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so the layout root must be
   * one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Child RelativeLayout under id pull_refresh_header, separate from the root.
   */
  @NonNull
  public final RelativeLayout refreshHeader;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as RelativeLayout, not TextView; found under id pull_to_refresh_header_text.
   */
  @NonNull
  public final RelativeLayout headerText;

  // 顶部时间
  @NonNull
  public final TextView headerTime;

  // 显示上次更新时间的TextView
  @NonNull
  public final TextView lastUpdateText;

  public PullHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout refreshHeader, @NonNull ImageView arrowImage,
      @NonNull TextView hintText, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout headerText, @NonNull TextView headerTime,
      @NonNull TextView lastUpdateText) {
    this.rootView = rootView;
    this.refreshHeader = refreshHeader;
    this.arrowImage = arrowImage;
    this.hintText = hintText;
    this.progressBar = progressBar;
    this.headerText = headerText;
    this.headerTime = headerTime;
    this.lastUpdateText = lastUpdateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching is done by addView below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pull_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run from pull_refresh_header down to
    // pull_to_refresh_last_update_time_text. Each sets id first, so a break carries the failing id
    // to the exception below.
    missingId: {
      id = R.id.pull_refresh_header;
      RelativeLayout refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_header_arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_header_hint_textview;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_header_progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This id is looked up as a RelativeLayout; if the view under it were of another type, the
      // generic assignment would fail with a ClassCastException.
      id = R.id.pull_to_refresh_header_text;
      RelativeLayout headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_header_time;
      TextView headerTime = ViewBindings.findChildViewById(rootView, id);
      if (headerTime == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_last_update_time_text;
      TextView lastUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateText == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the root cast requires a
      // LinearLayout.
      return new PullHeaderBinding((LinearLayout) rootView, refreshHeader, arrowImage, hintText,
          progressBar, headerText, headerTime, lastUpdateText);
    }
    // For example, if the hint text view is missing, id is
    // R.id.pull_to_refresh_header_hint_textview here, and the four later children are not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
