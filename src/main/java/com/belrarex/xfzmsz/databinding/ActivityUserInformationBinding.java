/*
 * Wraps one inflated activity_user_information view tree in an object that keeps a typed, final
 * reference to each required view, so callers do not need to call findViewById. Both inflate
 * overloads build the tree and pass it to bind, or a caller can give bind a tree it inflated
 * itself. bind looks up every ID, then casts the root and calls the constructor. A binding is
 * therefore returned only when all three children were found; otherwise bind throws, naming the
 * first missing ID.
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

/**
 * Holds the views of R.layout.activity_user_information, whose root is a LinearLayout.
 */
public final class ActivityUserInformationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView startText;

  public ActivityUserInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImage, @NonNull TextView endText, @NonNull TextView startText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.endText = endText;
    this.startText = startText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root element have no parent to build
    // LayoutParams from, so whoever adds the root later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_user_information, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // Lookups run in field order: avatarImage, then endText, then startText. If endText and
    // startText are both absent, id still holds R.id.endText when the block is left, so only
    // endText appears in the message.
    missingId: {
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.endText;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.startText;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityUserInformationBinding((LinearLayout) rootView, avatarImage, endText,
          startText);
    }
    // getResourceName turns the failed ID into package:id/name form, so the message ends in
    // id/endText for that case. It throws Resources.NotFoundException instead if the ID has no
    // name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
