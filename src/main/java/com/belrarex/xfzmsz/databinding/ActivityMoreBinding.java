/*
 * Gives typed access to the activity_more layout, whose root is a LinearLayout holding a back
 * ImageView and a TextView. inflate delegates to bind, which looks up the two children in turn. It
 * throws as soon as one is missing.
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

public final class ActivityMoreBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot returns that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnMoreBack;

  @NonNull
  public final TextView tvMoreVersion;

  public ActivityMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMoreBack,
      @NonNull TextView tvMoreVersion) {
    this.rootView = rootView;
    this.btnMoreBack = btnMoreBack;
    this.tvMoreVersion = tvMoreVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_more, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // btnMoreBack is checked first, so when both children are missing it is the one reported.
      id = R.id.btnMoreBack;
      ImageView btnMoreBack = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreBack == null) {
        break missingId;
      }

      id = R.id.tvMoreVersion;
      TextView tvMoreVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreVersion == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMoreBinding((LinearLayout) rootView, btnMoreBack, tvMoreVersion);
    }
    // The message carries the full name of the missing ID, ending in id/btnMoreBack or
    // id/tvMoreVersion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
