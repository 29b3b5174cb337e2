/*
 * Gives typed access to the activity_my_sucai layout, exposing its root twice and five child
 * views. inflate hands a detached root to bind. bind casts the root once for rootAlias, looks up
 * the children in order, and throws naming the first one missing. Both root fields of the
 * resulting instance refer to the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

public final class ActivityMySucaiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the one cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootAlias;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvUpload;

  /**
   * rootView and rootAlias arrive as one object from bind; the constructor itself does not enforce
   * that.
   */
  public ActivityMySucaiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootAlias, @NonNull ImageView ivBack,
      @NonNull LinearLayout llUpload, @NonNull RecyclerView rvList, @NonNull TextView tvManager,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.ivBack = ivBack;
    this.llUpload = llUpload;
    this.rvList = rvList;
    this.tvManager = tvManager;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySucaiBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent shortcut that leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySucaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes LayoutInflater return the layout root rather than the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_my_sucai, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySucaiBinding bind(@NonNull View rootView) {
    // The root layout is also bound under its own ID.
    ConstraintLayout rootAlias = (ConstraintLayout) rootView;

    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Only the five children are looked up; the root is not, since rootAlias already comes from
      // the cast above.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llUpload;
      LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside rootAlias, so both fields end up
      // identical.
      return new ActivityMySucaiBinding((ConstraintLayout) rootView, rootAlias, ivBack, llUpload,
          rvList, tvManager, tvUpload);
    }
    // For example, a layout missing only tvUpload produces a message ending in id/tvUpload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
