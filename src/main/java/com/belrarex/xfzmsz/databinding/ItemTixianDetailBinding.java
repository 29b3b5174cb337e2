/*
 * Binds item_tixian_detail, exposing seven children under a RelativeLayout root. inflate builds
 * the tree, attaches it through addView when asked, and passes the root to bind. bind looks up
 * every child by id in a fixed order and builds the holder only when all seven are found.
 * Otherwise it throws a NullPointerException naming the first id that was missing. Ids written
 * with underscores in the layout appear as camel-case fields.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

public final class ItemTixianDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by the resource id add_time; the field name is its camel-case form.
   */
  @NonNull
  public final TextView addTime;

  @NonNull
  public final ImageView ico;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout right;

  /**
   * Comes from the resource id right_state and is a separate view from right.
   */
  @NonNull
  public final LinearLayout rightState;

  @NonNull
  public final TextView state;

  public ItemTixianDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView addTime,
      @NonNull ImageView ico, @NonNull TextView note, @NonNull TextView remark,
      @NonNull LinearLayout right, @NonNull LinearLayout rightState, @NonNull TextView state) {
    this.rootView = rootView;
    this.addTime = addTime;
    this.ico = ico;
    this.note = note;
    this.remark = remark;
    this.right = right;
    this.rightState = rightState;
    this.state = state;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTixianDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTixianDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the RelativeLayout root that bind casts; attaching,
    // which needs a non-null parent, is done by addView below.
    View root = inflater.inflate(R.layout.item_tixian_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTixianDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run add_time, ico, note, remark, right, right_state, state; with note and state both
    // missing, id is R.id.note at the break, so only note is reported.
    missingId: {
      id = R.id.add_time;
      TextView addTime = ViewBindings.findChildViewById(rootView, id);
      if (addTime == null) {
        break missingId;
      }

      id = R.id.ico;
      ImageView ico = ViewBindings.findChildViewById(rootView, id);
      if (ico == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.right_state;
      // Typed as LinearLayout; a view with this id of another type throws ClassCastException here
      // rather than being reported as missing.
      LinearLayout rightState = ViewBindings.findChildViewById(rootView, id);
      if (rightState == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a RelativeLayout for the
      // cast to pass.
      return new ItemTixianDetailBinding((RelativeLayout) rootView, addTime, ico, note, remark,
          right, rightState, state);
    }
    // Converts the id left at the break, such as R.id.right_state, into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
