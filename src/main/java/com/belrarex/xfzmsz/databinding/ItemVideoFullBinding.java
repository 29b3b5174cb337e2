/*
 * Binds the item_video_full view tree, exposing its ConstraintLayout root together with an
 * ImageView, a TextView and a VideoView found by id. Both inflate overloads inflate the layout and
 * pass the result to bind. bind checks ivMakeSame, tvReport and videoView in that order and stops
 * at the first missing one, throwing an exception with its resource name.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

/**
 * 全屏视频适配布局
 */
public final class ItemVideoFullBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; it must be a ConstraintLayout for
   * bind's cast to succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  // 模仿同款
  @NonNull
  public final ImageView makeSameImage;

  // 举报
  @NonNull
  public final TextView reportText;

  // 视频播放
  @NonNull
  public final VideoView videoView;

  public ItemVideoFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView makeSameImage, @NonNull TextView reportText,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.makeSameImage = makeSameImage;
    this.reportText = reportText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The addView below does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFullBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the
    // exception, with id still set to the lookup that failed.
    missingId: {
      id = R.id.ivMakeSame;
      ImageView makeSameImage = ViewBindings.findChildViewById(rootView, id);
      if (makeSameImage == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ItemVideoFullBinding((ConstraintLayout) rootView, makeSameImage, reportText,
          videoView);
    }
    // For example, a layout with ivMakeSame but no tvReport ends here with id equal to
    // R.id.tvReport, and videoView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
