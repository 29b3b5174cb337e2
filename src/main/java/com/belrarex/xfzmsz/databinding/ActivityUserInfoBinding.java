/*
 * Wraps an inflated activity_user_info tree and exposes the avatar, back button, bind row and
 * three text actions as final fields. inflate builds the tree and passes it to bind. bind checks
 * the six children and builds the object only when all of them exist. If any is missing it throws
 * a NullPointerException naming that ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of R.layout.activity_user_info, whose root is a LinearLayout.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bindLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView bindText;

  @NonNull
  public final TextView cancelAccountText;

  @NonNull
  public final TextView logoutText;

  /**
   * Parameter order differs from bind's lookup order: bind checks avatarImage first, but
   * avatarImage is the fourth argument here.
   */
  public ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout bindLayout, @NonNull RoundedImageView avatarImage,
      @NonNull TextView bindText, @NonNull TextView cancelAccountText,
      @NonNull TextView logoutText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bindLayout = bindLayout;
    this.avatarImage = avatarImage;
    this.bindText = bindText;
    this.cancelAccountText = cancelAccountText;
    this.logoutText = logoutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root tag's layout_ attributes are ignored, and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    // bind runs before the caller receives anything, so a missing view fails during inflation,
    // after the optional addView.
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.avatarImage;
      // The view must be a RoundedImageView or a subclass. A plain ImageView under this ID fails
      // the implicit cast with ClassCastException.
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bindLayout;
      // bindLayout is a LinearLayout like rootView, but the lookup never returns rootView itself,
      // only a view below it.
      LinearLayout bindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindLayout == null) {
        break missingId;
      }

      id = R.id.bindText;
      TextView bindText = ViewBindings.findChildViewById(rootView, id);
      if (bindText == null) {
        break missingId;
      }

      id = R.id.cancelAccountText;
      TextView cancelAccountText = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountText == null) {
        break missingId;
      }

      id = R.id.logoutText;
      TextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityUserInfoBinding((LinearLayout) rootView, backButton, bindLayout,
          avatarImage, bindText, cancelAccountText, logoutText);
    }
    // Because avatarImage is checked before backButton, a layout missing both reports
    // id/avatarImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
