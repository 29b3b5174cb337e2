/*
 * Binds the item_video_effects_layout view tree: a ConstraintLayout root holding a
 * RoundedImageView, an ImageView and a TextView. Callers either use one of the two inflate
 * overloads, which both end in bind, or call bind on a view inflated elsewhere. bind looks the
 * three children up by id in the order ivBg, ivSel, tvName and throws on the first one missing, so
 * a successful binding always has all fields set.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belrarex.xfzmsz.R;

/**
 * 视频特效列表项
 */
public final class ItemVideoEffectsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so the layout's root must
   * be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  // 背景
  @NonNull
  public final RoundedImageView bgImage;

  // 被选中标志
  @NonNull
  public final ImageView selectedImage;

  // 名称
  @NonNull
  public final TextView nameText;

  public ItemVideoEffectsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView bgImage, @NonNull ImageView selectedImage,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.selectedImage = selectedImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoEffectsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEffectsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the check below, so the same
    // path serves both attached and detached inflation.
    View root = inflater.inflate(R.layout.item_video_effects_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEffectsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that, after a break, it names the view that was not
    // found. If ivBg and ivSel exist but tvName does not, the message reports tvName.
    missingId: {
      id = R.id.ivBg;
      RoundedImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.ivSel;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new ItemVideoEffectsLayoutBinding((ConstraintLayout) rootView, bgImage, selectedImage,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
