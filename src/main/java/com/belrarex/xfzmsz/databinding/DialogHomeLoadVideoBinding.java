/*
 * Binds the dialog_home_load_video layout, a ConstraintLayout root with two ImageViews, a
 * ProgressBar and a title TextView. inflate builds the tree and delegates to bind, which finds
 * each child in a fixed order and packs them into one instance, throwing if any is absent.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

public final class DialogHomeLoadVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by R.id.iv1; the field name and the layout id differ, so renaming one does not
   * change the other.
   */
  @NonNull
  public final ImageView image1;

  /**
   * Looked up by R.id.iv2.
   */
  @NonNull
  public final ImageView image2;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final TextView tvTitle;

  public DialogHomeLoadVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ProgressBar loadProgress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.loadProgress = loadProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeLoadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeLoadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind expects;
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_home_load_video, parent, false);
    // parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeLoadVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.loadProgress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type fails
      // with ClassCastException.
      return new DialogHomeLoadVideoBinding((ConstraintLayout) rootView, image1, image2,
          loadProgress, tvTitle);
    }
    // Example: if iv1 and iv2 resolve but loadProgress does not, the break leaves id at
    // R.id.loadProgress, and tvTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
