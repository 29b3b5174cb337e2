/*
 * Wraps an inflated activity_splash tree so callers reach the privacy text, its scroll container,
 * and the cancel and confirm controls through final fields. inflate builds the tree and passes it
 * to bind. bind checks the four children in order and builds the object only when all of them
 * exist.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

/**
 * Holds the views of R.layout.activity_splash, whose root is a ConstraintLayout.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final ScrollView privacyScrollView;

  @NonNull
  public final TextView privacyText;

  /**
   * Stores the views without checks; bind calls it only once all four lookups have succeeded.
   */
  public ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelText, @NonNull LinearLayout confirmLayout, @NonNull ScrollView privacyScrollView, @NonNull TextView privacyText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmLayout = confirmLayout;
    this.privacyScrollView = privacyScrollView;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root tag's layout_ attributes are not applied, and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs;
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so this line throws NullPointerException when attachToParent is true
      // and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.cancelText;
      // findChildViewById searches the children of rootView and what lies beneath them, never
      // rootView itself. A view under this ID that is not a TextView throws ClassCastException.
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.privacyScrollView;
      ScrollView privacyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (privacyScrollView == null) {
        break missingId;
      }

      id = R.id.privacyText;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root tag is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, cancelText, confirmLayout, privacyScrollView, privacyText);
    }
    // For example, with privacyText absent and the other three present, the message ends in
    // id/privacyText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
