/*
 * Generates typed access to the activity_ai_create_loading layout. inflate produces the view tree,
 * and bind resolves seven named children under its root in a fixed order. The constructor then
 * keeps those children and the root in final fields. Each instance stays bound to the single tree
 * it was created from, and a missing child stops construction with a NullPointerException naming
 * that ID.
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

import com.belrarex.xfzmsz.R;

public final class ActivityAiCreateLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView bzImage;

  @NonNull
  public final TextView goMyWorkText;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final ImageView okImage;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Copies the given references into final fields with no validation, relying on the caller,
   * normally bind, to have checked that each view exists.
   */
  public ActivityAiCreateLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView bzImage, @NonNull TextView goMyWorkText,
      @NonNull ImageView loadingImage, @NonNull ImageView okImage, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.bzImage = bzImage;
    this.goMyWorkText = goMyWorkText;
    this.loadingImage = loadingImage;
    this.okImage = okImage;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCreateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned tree is detached and its root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCreateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the returned view is the layout root and not parent; the
    // optional attachment is done below with addView.
    View root = inflater.inflate(R.layout.activity_ai_create_loading, parent, false);
    // Precondition: parent is non-null when attachToParent is true, or the addView call throws on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCreateLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ivBz;
      ImageView bzImage = ViewBindings.findChildViewById(rootView, id);
      if (bzImage == null) {
        break missingId;
      }

      // Although this ID is named ivGoMyWork, the field is declared as a TextView, and the generic
      // lookup casts to that declared type, so the view in the layout must be a TextView or this
      // assignment throws ClassCastException.
      id = R.id.ivGoMyWork;
      TextView goMyWorkText = ViewBindings.findChildViewById(rootView, id);
      if (goMyWorkText == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.ivOk;
      ImageView okImage = ViewBindings.findChildViewById(rootView, id);
      if (okImage == null) {
        break missingId;
      }

      // tv1 and tv2 are the last two of the seven lookups; if only tv2 is absent, every earlier
      // view was already found and the message names tv2.
      id = R.id.tv1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Casts the root only after every lookup has passed; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ActivityAiCreateLoadingBinding((ConstraintLayout) rootView, backImage, bzImage,
          goMyWorkText, loadingImage, okImage, text1, text2);
    }
    // Uses the ID of the failed lookup to build a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
