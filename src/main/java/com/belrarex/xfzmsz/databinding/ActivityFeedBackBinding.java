/*
 * Binds the feedback layout's views to typed, non-null fields. A binding comes from either inflate
 * overload, both of which end in bind, or from bind on a view inflated elsewhere. bind looks up
 * every required child by ID in a fixed order and either returns a binding with all eleven fields
 * set or throws naming the first ID it could not find. The fields are final, so one binding stays
 * tied to one view tree.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * Holds the views of R.layout.activity_feed_back, whose root is a LinearLayout.
 */
public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * etContact is looked up before etContent, so if both are absent the error names etContact.
   */
  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContent;

  /**
   * The three frames and three rounded images are six separate IDs numbered 1 to 3; all six must
   * exist.
   */
  @NonNull
  public final FrameLayout layoutPic1;

  @NonNull
  public final FrameLayout layoutPic2;

  @NonNull
  public final FrameLayout layoutPic3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivPic1;

  @NonNull
  public final RoundedImageView ivPic2;

  @NonNull
  public final RoundedImageView ivPic3;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stores the views exactly as passed, with no null or type checks; only bind verifies that each
   * was found.
   */
  public ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull EditText etContact,
      @NonNull EditText etContent, @NonNull FrameLayout layoutPic1, @NonNull FrameLayout layoutPic2,
      @NonNull FrameLayout layoutPic3, @NonNull ImageView ivClose, @NonNull RoundedImageView ivPic1,
      @NonNull RoundedImageView ivPic2, @NonNull RoundedImageView ivPic3,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.etContent = etContent;
    this.layoutPic1 = layoutPic1;
    this.layoutPic2 = layoutPic2;
    this.layoutPic3 = layoutPic3;
    this.ivClose = ivClose;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the same view bind received, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached and gets no layout params from its XML.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is absent the root is already in parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Checks IDs in alphabetical order of their names, not layout order, and findChildViewById
   * searches each child's whole subtree, so nesting depth does not matter.
   */
  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it holds the failing ID; if
      // ivPic2 is missing, id is R.id.ivPic2 and ivPic3 onward are never searched.
      id = R.id.etContact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPic1;
      RoundedImageView ivPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.ivPic2;
      RoundedImageView ivPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.ivPic3;
      RoundedImageView ivPic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic3 == null) {
        break missingId;
      }

      id = R.id.layoutPic1;
      FrameLayout layoutPic1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPic1 == null) {
        break missingId;
      }

      id = R.id.layoutPic2;
      FrameLayout layoutPic2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPic2 == null) {
        break missingId;
      }

      id = R.id.layoutPic3;
      FrameLayout layoutPic3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPic3 == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityFeedBackBinding((LinearLayout) rootView, etContact, etContent, layoutPic1,
          layoutPic2, layoutPic3, ivClose, ivPic1, ivPic2, ivPic3, tvSubmit);
    }
    // getResourceName turns the int ID into a readable package:type/entry name, such as one ending
    // in id/tvSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
