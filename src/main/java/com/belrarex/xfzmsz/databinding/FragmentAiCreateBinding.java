/*
 * Holds typed references to the views of the fragment_ai_create layout, so callers can reach them
 * without repeated id lookups. A caller either inflates the layout with one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up each required child by id in a fixed order. It builds an instance only when all eleven
 * are found, and throws otherwise. Every field is final and set once in the constructor, so each
 * binding stays tied to the one view tree it was built from.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

/**
 * Implements ViewBinding so code that only knows that interface can still get the root through
 * getRoot.
 */
public final class FragmentAiCreateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivBg3;

  @NonNull
  public final ImageView ivBtn1;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTssp;

  @NonNull
  public final ImageView ivYcbz;

  @NonNull
  public final ImageView ivZpcg;

  @NonNull
  public final ConstraintLayout rlTssp;

  @NonNull
  public final ConstraintLayout rlYcbz;

  @NonNull
  public final ConstraintLayout rlZpcg;

  /**
   * Receives the root and the eleven children bind has already resolved; it does no lookups or
   * null checks of its own and relies on bind to pass only views that were found.
   */
  public FragmentAiCreateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg1,
      @NonNull ImageView ivBg2, @NonNull ImageView ivBg3, @NonNull ImageView ivBtn1,
      @NonNull ImageView ivTitle, @NonNull ImageView ivTssp, @NonNull ImageView ivYcbz,
      @NonNull ImageView ivZpcg, @NonNull ConstraintLayout rlTssp, @NonNull ConstraintLayout rlYcbz,
      @NonNull ConstraintLayout rlZpcg) {
    this.rootView = rootView;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivBg3 = ivBg3;
    this.ivBtn1 = ivBtn1;
    this.ivTitle = ivTitle;
    this.ivTssp = ivTssp;
    this.ivYcbz = ivYcbz;
    this.ivZpcg = ivZpcg;
    this.rlTssp = rlTssp;
    this.rlYcbz = rlYcbz;
    this.rlZpcg = rlZpcg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a container's layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, while attaching is left to
    // the addView below; because of that, bind sees the same unattached root either way, and a
    // non-null parent is needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ai_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if ivBg1 and ivBg2 are found but ivBg3 is not, id still holds R.id.ivBg3 when
    // the break leaves the block, and the exception names that resource; views after it are never
    // searched.
    missingId: {
      id = R.id.ivBg1;
      ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.ivBg2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.ivBg3;
      ImageView ivBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg3 == null) {
        break missingId;
      }

      id = R.id.ivBtn1;
      ImageView ivBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn1 == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivTssp;
      ImageView ivTssp = ViewBindings.findChildViewById(rootView, id);
      if (ivTssp == null) {
        break missingId;
      }

      id = R.id.ivYcbz;
      ImageView ivYcbz = ViewBindings.findChildViewById(rootView, id);
      if (ivYcbz == null) {
        break missingId;
      }

      id = R.id.ivZpcg;
      ImageView ivZpcg = ViewBindings.findChildViewById(rootView, id);
      if (ivZpcg == null) {
        break missingId;
      }

      id = R.id.rlTssp;
      ConstraintLayout rlTssp = ViewBindings.findChildViewById(rootView, id);
      if (rlTssp == null) {
        break missingId;
      }

      id = R.id.rlYcbz;
      ConstraintLayout rlYcbz = ViewBindings.findChildViewById(rootView, id);
      if (rlYcbz == null) {
        break missingId;
      }

      id = R.id.rlZpcg;
      ConstraintLayout rlZpcg = ViewBindings.findChildViewById(rootView, id);
      if (rlZpcg == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // ends in a ClassCastException instead of the missing-view message.
      return new FragmentAiCreateBinding((ConstraintLayout) rootView, ivBg1, ivBg2, ivBg3, ivBtn1,
          ivTitle, ivTssp, ivYcbz, ivZpcg, rlTssp, rlYcbz, rlZpcg);
    }
    // Reached only through a break, so id is the first missing view, and getResourceName turns
    // that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
