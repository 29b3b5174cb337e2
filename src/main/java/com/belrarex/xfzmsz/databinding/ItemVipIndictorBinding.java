/*
 * Binds the item_vip_indictor view tree, giving typed access to its ConstraintLayout root, an
 * ImageView and a VideoView. The inflate overloads inflate the layout and defer to bind. bind
 * finds ivPic, then videoView, by id and either builds the binding or throws naming the first id
 * not found.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

/**
 * 会员指示项
 */
public final class ItemVipIndictorBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  // 图片
  @NonNull
  public final ImageView picImage;

  // 视频播放
  @NonNull
  public final VideoView videoView;

  public ItemVipIndictorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView picImage, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.picImage = picImage;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipIndictorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipIndictorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching happens below only when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_vip_indictor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipIndictorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and each sets id first so the failure message can name the missing
    // view.
    missingId: {
      id = R.id.ivPic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ItemVipIndictorBinding((ConstraintLayout) rootView, picImage, videoView);
    }
    // If ivPic is present but videoView is not, id is R.id.videoView here and that name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
