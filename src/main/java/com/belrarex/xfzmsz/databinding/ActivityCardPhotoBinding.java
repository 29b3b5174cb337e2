/*
 * Holds typed references to fourteen child views of the activity_card_photo layout and to its
 * ConstraintLayout root, so callers read them as fields instead of repeating findViewById calls.
 * Either inflate overload builds the view tree from the layout resource and hands its root to
 * bind. bind looks up every required id under that root and passes the results to the constructor.
 * All references are final and set once, so a binding reflects the tree as it stood when bind ran.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belrarex.xfzmsz.R;

public final class ActivityCardPhotoBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns this same reference, and bind obtains it by casting
   * the view it was given to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout makeLayout;

  @NonNull
  public final ConstraintLayout shareLayout;

  /**
   * avatarImage and bgImage are declared as RoundedImageView, so bind needs the views under
   * ivAvatar and ivBg to be of that class; a plain ImageView there fails with ClassCastException
   * at the lookup, not with the missing-view exception.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView backImage1;

  @NonNull
  public final RoundedImageView bgImage;

  @NonNull
  public final ImageView bgImage1;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final LinearLayout makeRow;

  @NonNull
  public final TextView basicText;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Stores the references as given without checking them; bind is the path that confirms each view
   * exists before calling this.
   */
  public ActivityCardPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout makeLayout,
      @NonNull ConstraintLayout shareLayout, @NonNull RoundedImageView avatarImage,
      @NonNull ImageView backImage, @NonNull ImageView backImage1, @NonNull RoundedImageView bgImage,
      @NonNull ImageView bgImage1, @NonNull ImageView shareImage, @NonNull LinearLayout makeRow,
      @NonNull TextView basicText, @NonNull TextView hotText, @NonNull TextView saveText,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.makeLayout = makeLayout;
    this.shareLayout = shareLayout;
    this.avatarImage = avatarImage;
    this.backImage = backImage;
    this.backImage1 = backImage1;
    this.bgImage = bgImage;
    this.bgImage1 = bgImage1;
    this.shareImage = shareImage;
    this.makeRow = makeRow;
    this.basicText = basicText;
    this.hotText = hotText;
    this.saveText = saveText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no container supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivityCardPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater returns the
    // parent rather than the new view when it attaches, and bind needs the layout's own root;
    // parent is still passed so its layout params apply. When attachToParent is true, parent must
    // be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_card_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardPhotoBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Each lookup leaves this labeled block on the first null, so only the earliest missing id in
    // this order is reported; for example, if clBottom is found but clMake is not, the exception
    // names clMake and the later ids are never searched.
    missingId: {
      id = R.id.clBottom;
      // The generic result is cast to the declared local type, so a view of another class under
      // this id throws ClassCastException here.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.clMake;
      ConstraintLayout makeLayout = ViewBindings.findChildViewById(rootView, id);
      if (makeLayout == null) {
        break missingId;
      }

      id = R.id.clShare;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ivBack1;
      ImageView backImage1 = ViewBindings.findChildViewById(rootView, id);
      if (backImage1 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      RoundedImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.ivBg1;
      ImageView bgImage1 = ViewBindings.findChildViewById(rootView, id);
      if (bgImage1 == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.llMake;
      LinearLayout makeRow = ViewBindings.findChildViewById(rootView, id);
      if (makeRow == null) {
        break missingId;
      }

      id = R.id.tvBasic;
      TextView basicText = ViewBindings.findChildViewById(rootView, id);
      if (basicText == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView hotText = ViewBindings.findChildViewById(rootView, id);
      if (hotText == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the cast requires rootView itself
      // to be a ConstraintLayout.
      return new ActivityCardPhotoBinding((ConstraintLayout) rootView, bottomLayout, makeLayout,
          shareLayout, avatarImage, backImage, backImage1, bgImage, bgImage1, shareImage, makeRow,
          basicText, hotText, saveText, pager);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message shows, for example, clMake's entry name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
