/*
 * Gives typed access to the thirteen views of the activity_make_name_avatar layout, including a
 * RecyclerView, a RoundedImageView and a StickerView from this app's view package. Each inflate
 * overload inflates the layout detached and then hands the root to bind. bind resolves the twelve
 * children one at a time in declaration order and builds the instance only when all of them are
 * found. Otherwise it reports the first missing ID. The binding itself is immutable and shares no
 * state between instances.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belrarex.xfzmsz.R;
import com.belrarex.xfzmsz.view.sticker.StickerView;

public final class ActivityMakeNameAvatarBinding implements ViewBinding {
  /**
   * Root ConstraintLayout returned by getRoot; bind gets it by casting, not by ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so callers get no type-specific methods without casting it
   * themselves.
   */
  @NonNull
  public final View curColorView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as the RoundedImageView from the roundedimageview library; a view with this ID of
   * another type would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llMake;

  @NonNull
  public final RelativeLayout rlColor;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as this app's StickerView; bind assigns whatever view carries this ID to that type.
   */
  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextView tvMake;

  @NonNull
  public final TextView tvSelect;

  /**
   * All twelve child references plus the root are stored unchanged; bind is the caller that
   * guarantees none of them is null.
   */
  public ActivityMakeNameAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View curColorView, @NonNull EditText etName, @NonNull ImageView ivArrow,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivStar,
      @NonNull LinearLayout llMake, @NonNull RelativeLayout rlColor, @NonNull RecyclerView rvList,
      @NonNull StickerView stickerView, @NonNull TextView tvMake, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.curColorView = curColorView;
    this.etName = etName;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivStar = ivStar;
    this.llMake = llMake;
    this.rlColor = rlColor;
    this.rvList = rvList;
    this.stickerView = stickerView;
    this.tvMake = tvMake;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeNameAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeNameAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here keeps the returned view equal to the layout root even when a parent is
    // supplied; the parent only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_make_name_avatar, parent, false);
    // A null parent combined with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakeNameAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, which decides which ID an
      // error names when several are missing.
      id = R.id.curColorView;
      View curColorView = ViewBindings.findChildViewById(rootView, id);
      if (curColorView == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // findChildViewById returns null when no matching view exists, which is what each check
      // below relies on.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.llMake;
      LinearLayout llMake = ViewBindings.findChildViewById(rootView, id);
      if (llMake == null) {
        break missingId;
      }

      id = R.id.rlColor;
      RelativeLayout rlColor = ViewBindings.findChildViewById(rootView, id);
      if (rlColor == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.tvMake;
      TextView tvMake = ViewBindings.findChildViewById(rootView, id);
      if (tvMake == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // ClassCastException results if the root passed to bind is not a ConstraintLayout.
      return new ActivityMakeNameAvatarBinding((ConstraintLayout) rootView, curColorView, etName,
          ivArrow, ivAvatar, ivBack, ivStar, llMake, rlColor, rvList, stickerView, tvMake,
          tvSelect);
    }
    // Resolves the numeric ID of the first failed lookup into its full resource name for the
    // message; for example, a layout lacking only tvSelect yields a name ending in id/tvSelect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
