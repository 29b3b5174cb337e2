/*
 * Binds the item_video_change_face_layout view tree, exposing its RelativeLayout root and the
 * single VideoView inside it. The inflate overloads inflate the layout and pass the root to bind.
 * bind finds the videoView child by id and builds the binding, or throws naming that id if it is
 * absent.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

/**
 * 换脸的适配item
 */
public final class ItemVideoChangeFaceLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  // 视频播放
  @NonNull
  public final VideoView videoView;

  public ItemVideoChangeFaceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoChangeFaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoChangeFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without letting the inflater attach. When attachToParent is true the parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_video_change_face_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoChangeFaceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is required, so a missing videoView is the only case that reaches the
      // exception below.
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ItemVideoChangeFaceLayoutBinding((RelativeLayout) rootView, videoView);
    }
    // Resolves the id held from the failed lookup to its resource name, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
