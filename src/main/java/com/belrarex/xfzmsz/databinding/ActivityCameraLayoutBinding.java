/*
 * Generates typed access to the activity_camera_layout layout. inflate builds the tree and bind
 * resolves three children by ID: a ConstraintLayout, a TextView and a TextureView. The constructor
 * keeps them with the root in final fields. The types come from the field declarations, so each ID
 * must map to a view of exactly that class or the lookup fails with ClassCastException.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

public final class ActivityCameraLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout captureButton;

  @NonNull
  public final TextView switchButton;

  @NonNull
  public final TextureView textureView;

  /**
   * Stores the references unchecked; non-null values are guaranteed only when construction goes
   * through bind.
   */
  public ActivityCameraLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout captureButton, @NonNull TextView switchButton,
      @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.switchButton = switchButton;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that inflate returns the layout root instead of parent, and
    // bind gets the view it expects.
    View root = inflater.inflate(R.layout.activity_camera_layout, parent, false);
    // A null parent combined with attachToParent true makes this call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.captureButton;
      // The view under this ID is typed as a ConstraintLayout, not a Button, so it must be a
      // ConstraintLayout in the layout.
      ConstraintLayout captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.switchButton;
      TextView switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // Casts the root after all three lookups succeed, and throws ClassCastException for any
      // other root type.
      return new ActivityCameraLayoutBinding((ConstraintLayout) rootView, captureButton,
          switchButton, textureView);
    }
    // Names the first missing ID, for example textureView when only the preview surface is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
