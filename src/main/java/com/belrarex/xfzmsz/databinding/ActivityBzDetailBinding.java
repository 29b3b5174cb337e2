/*
 * Generates typed access to the activity_bz_detail layout. inflate builds the tree, and bind looks
 * up eleven children in a fixed order: a nested ConstraintLayout, six images, three labels and a
 * VideoView. The constructor then stores them, with the root, in final fields. The first missing
 * child aborts construction with a NullPointerException naming its ID, and no partial binding is
 * ever returned.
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

public final class ActivityBzDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final TextView aiTagText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final VideoView videoView;

  /**
   * Assigns all twelve views without checks; bind is the path that guarantees each one exists.
   */
  public ActivityBzDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout previewLayout, @NonNull ImageView backImage,
      @NonNull ImageView bgImage, @NonNull ImageView downloadImage, @NonNull ImageView likeImage,
      @NonNull ImageView previewImage, @NonNull ImageView vipImage, @NonNull TextView aiTagText,
      @NonNull TextView dateText, @NonNull TextView timeText, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.previewLayout = previewLayout;
    this.backImage = backImage;
    this.bgImage = bgImage;
    this.downloadImage = downloadImage;
    this.likeImage = likeImage;
    this.previewImage = previewImage;
    this.vipImage = vipImage;
    this.aiTagText = aiTagText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBzDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBzDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that inflate returns the layout root rather than parent;
    // attaching, if requested, happens below.
    View root = inflater.inflate(R.layout.activity_bz_detail, parent, false);
    // If attachToParent is true, parent must not be null, or addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBzDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // clPreview is a ConstraintLayout found among the root's descendants and stored as
      // previewLayout; it does not replace the root that is cast at the end.
      id = R.id.clPreview;
      ConstraintLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // These lookups are strictly ordered, so if ivVip and tvDate are both absent, only ivVip is
      // reported and tvDate is never looked up.
      id = R.id.ivVip;
      ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      id = R.id.tvAiTag;
      TextView aiTagText = ViewBindings.findChildViewById(rootView, id);
      if (aiTagText == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The view under videoBg must be a VideoView, since the generic lookup casts to the declared
      // type; a view of any other class throws ClassCastException here.
      id = R.id.videoBg;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast comes after all eleven lookups and throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ActivityBzDetailBinding((ConstraintLayout) rootView, previewLayout, backImage,
          bgImage, downloadImage, likeImage, previewImage, vipImage, aiTagText, dateText, timeText,
          videoView);
    }
    // Converts the ID of the first failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
