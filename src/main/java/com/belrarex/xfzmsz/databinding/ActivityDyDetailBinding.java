/*
 * Binds the activity_dy_detail layout: its ConstraintLayout root and nine named children become
 * public final fields. Those children are two RelativeLayout containers, three ImageViews and four
 * TextViews. The inflate overloads create the tree and pass its root to bind, which resolves the
 * ids one by one and builds the binding only when none is missing.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

public final class ActivityDyDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView arrowImage1;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout dyDetailLayout;

  @NonNull
  public final RelativeLayout versionLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView startDateText;

  /**
   * Public, so a caller that already holds these views can build a binding directly; unlike bind,
   * it does not check them.
   */
  public ActivityDyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull ImageView arrowImage1, @NonNull ImageView backImage,
      @NonNull RelativeLayout dyDetailLayout, @NonNull RelativeLayout versionLayout,
      @NonNull TextView cancelText, @NonNull TextView emptyText, @NonNull TextView endDateText,
      @NonNull TextView startDateText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.arrowImage1 = arrowImage1;
    this.backImage = backImage;
    this.dyDetailLayout = dyDetailLayout;
    this.versionLayout = versionLayout;
    this.cancelText = cancelText;
    this.emptyText = emptyText;
    this.endDateText = endDateText;
    this.startDateText = startDateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind casts to
    // ConstraintLayout; attaching here would return the parent. With attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_dy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDyDetailBinding bind(@NonNull View rootView) {
    int id;
    // The first null found leaves the block with id still set to that lookup; for example, if
    // ivArrow and ivArrow1 are found but ivBack is not, the exception names ivBack.
    missingId: {
      id = R.id.ivArrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.ivArrow1;
      ImageView arrowImage1 = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage1 == null) {
        break missingId;
      }

      // R.id.ivBack is one int that other layouts' bindings also use; the search is limited to
      // this rootView, so a view with the same id in another tree never satisfies it.
      id = R.id.ivBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.rlDyxq;
      RelativeLayout dyDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (dyDetailLayout == null) {
        break missingId;
      }

      id = R.id.rlVersion;
      RelativeLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the view passed to bind to
      // be a ConstraintLayout.
      return new ActivityDyDetailBinding((ConstraintLayout) rootView, arrowImage, arrowImage1,
          backImage, dyDetailLayout, versionLayout, cancelText, emptyText, endDateText,
          startDateText);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message, so the
    // failing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
