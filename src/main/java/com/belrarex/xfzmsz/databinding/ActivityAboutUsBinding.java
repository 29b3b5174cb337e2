/*
 * Generates typed access to the activity_about_us layout. inflate builds the view tree and hands
 * its root to bind. bind looks up five child views by ID and passes them, with the root, to the
 * constructor, which keeps them in final fields. Callers then read fields instead of calling
 * findViewById again, and each binding instance belongs to the one tree it was built from.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout dyxqLayout;

  @NonNull
  public final RelativeLayout versionLayout;

  @NonNull
  public final TextView versionText;

  public ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImage,
      @NonNull ImageView backImage, @NonNull RelativeLayout dyxqLayout,
      @NonNull RelativeLayout versionLayout, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.backImage = backImage;
    this.dyxqLayout = dyxqLayout;
    this.versionLayout = versionLayout;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, because inflating with
    // attach true would return the parent rather than the layout root, and bind needs the layout
    // root.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is invoked on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.rlDyxq;
      RelativeLayout dyxqLayout = ViewBindings.findChildViewById(rootView, id);
      if (dyxqLayout == null) {
        break missingId;
      }

      id = R.id.rlVersion;
      RelativeLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Casts only after all five lookups succeed; a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, arrowImage, backImage,
          dyxqLayout, versionLayout, versionText);
    }
    // id still holds the ID of the lookup that failed, so if rlDyxq is missing, its resource name
    // goes into the message and the later rlVersion and tvVersion lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
