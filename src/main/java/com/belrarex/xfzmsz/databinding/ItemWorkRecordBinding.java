/*
 * Binds the item_work_record view tree: a ConstraintLayout root with an inner ConstraintLayout, a
 * RoundedImageView, a loading ImageView, a LinearLayout and a TextView, each found by id. Both
 * inflate overloads inflate the layout and pass it to bind, which may also be called on a view
 * inflated elsewhere. bind searches for the five children in a fixed order and throws on the first
 * missing one, so a returned binding never has a null field. All fields are final and refer to
 * views of the one tree the binding was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belrarex.xfzmsz.R;

/**
 * 作品适配布局
 */
public final class ItemWorkRecordBinding implements ViewBinding {
  /**
   * Outer view of the layout, returned by getRoot; bind casts the given view to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Child found under id clImg; a second ConstraintLayout, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout imageContainer;

  // 背景
  @NonNull
  public final RoundedImageView bgImage;

  // 处理loading
  @NonNull
  public final ImageView loadingImage;

  /**
   * Child found under id llLoading.
   */
  @NonNull
  public final LinearLayout loadingLayout;

  // 时间
  @NonNull
  public final TextView timeText;

  public ItemWorkRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageContainer, @NonNull RoundedImageView bgImage,
      @NonNull ImageView loadingImage, @NonNull LinearLayout loadingLayout,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.bgImage = bgImage;
    this.loadingImage = loadingImage;
    this.loadingLayout = loadingLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for the root's layout params. Attaching, when
    // requested, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_work_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkRecordBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several are missing: it is the first
    // absent one in the sequence clImg, ivBg, ivLoading, llLoading, tvTime.
    missingId: {
      id = R.id.clImg;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.ivBg;
      RoundedImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemWorkRecordBinding((ConstraintLayout) rootView, imageContainer, bgImage,
          loadingImage, loadingLayout, timeText);
    }
    // For example, a tree lacking both llLoading and tvTime reaches this line with id equal to
    // R.id.llLoading, since the break happens before tvTime is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
