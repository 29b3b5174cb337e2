/*
 * Binds fragment_my_like_cate, a ConstraintLayout holding a single required RecyclerView. The
 * inflate overloads build the tree and pass it to bind, which looks up the list before casting the
 * root. The caller gets either a binding with both references or an exception naming the missing
 * list ID.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

/**
 * Holds the views of R.layout.fragment_my_like_cate, whose root is a ConstraintLayout.
 */
public final class FragmentMyLikeCateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the only child looked up. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvList;

  public FragmentMyLikeCateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLikeCateBinding inflate(@NonNull LayoutInflater inflater) {
    // Fragment code that has a container can instead pass it with attachToParent false, so that
    // the root gets LayoutParams from it while the fragment framework adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLikeCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_my_like_cate, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLikeCateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // There is only one lookup, so whenever the block is left, id holds R.id.rvList.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMyLikeCateBinding((ConstraintLayout) rootView, rvList);
    }
    // The message always ends in id/rvList, because that is the only ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
