/*
 * Inflates item_custom_view and binds its RelativeLayout root with a RoundedImageView,
 * bannerImage, and a text view, tvDescribe. Both inflate overloads end in bind, which finds both
 * children and builds the binding, throwing with the missing id if either is absent.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belrarex.xfzmsz.R;

public final class ItemCustomViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView bannerImage;

  @NonNull
  public final TextView tvDescribe;

  /**
   * bind calls this only after both lookups return non-null; fields are final and set once.
   */
  public ItemCustomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView bannerImage, @NonNull TextView tvDescribe) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root for bind; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    // The resource ids use underscores, banner_image and tv_describe, while the fields use
    // bannerImage and tvDescribe; banner_image is checked first, so it is the one reported if both
    // are missing.
    missingId: {
      id = R.id.banner_image;
      // The generic result is cast to RoundedImageView; a different view type under this id throws
      // ClassCastException here.
      RoundedImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root must be a RelativeLayout for this cast to
      // succeed.
      return new ItemCustomViewBinding((RelativeLayout) rootView, bannerImage, tvDescribe);
    }
    // getResourceName gives the full resource name of the id that failed, used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
