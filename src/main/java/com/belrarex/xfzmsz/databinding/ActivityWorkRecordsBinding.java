/*
 * Binds activity_work_records by locating its record RecyclerView and its back TextView under a
 * ConstraintLayout root. The inflate overloads build the tree and pass it to bind, which resolves
 * both IDs before casting the root. The result is either a binding with both views or an exception
 * naming the first ID that is missing.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

/**
 * Holds the views of R.layout.activity_work_records: a back title over the record list.
 */
public final class ActivityWorkRecordsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind only finds this list. No adapter or layout manager is set in this class, and the list
   * shows nothing until the caller supplies them.
   */
  @NonNull
  public final RecyclerView rvWorkRecords;

  /**
   * Must be a TextView or subclass under R.id.tvBack, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView tvBack;

  public ActivityWorkRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvWorkRecords, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.rvWorkRecords = rvWorkRecords;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied as LayoutParams, so the
    // caller adding the root must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_work_records, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkRecordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // rvWorkRecords is checked before tvBack. If both are absent, the message names rvWorkRecords
    // only.
    missingId: {
      id = R.id.rvWorkRecords;
      RecyclerView rvWorkRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkRecords == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityWorkRecordsBinding((ConstraintLayout) rootView, rvWorkRecords, tvBack);
    }
    // Expands the failed ID to package:id/name form, for example ending in id/tvBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
