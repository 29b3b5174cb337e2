/*
 * Gives typed access to the fragment_cate layout: a ConstraintLayout root holding a
 * ConstraintLayout, two ImageViews, a RecyclerView and a ViewPager2. Both inflate methods pass the
 * new root to bind. bind resolves the five children in declaration order and throws a
 * NullPointerException naming the first id it cannot find. The fields are final and assigned only
 * in the constructor, so a binding always matches the tree it was bound to.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belrarex.xfzmsz.R;

public final class FragmentCateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ViewPager2 vpCate;

  public FragmentCateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull ImageView ivSearch, @NonNull ImageView ivTitle,
      @NonNull RecyclerView rvList, @NonNull ViewPager2 vpCate) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.ivSearch = ivSearch;
    this.ivTitle = ivTitle;
    this.rvList = rvList;
    this.vpCate = vpCate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the root take the parent's layout params, while addView
    // below decides attachment; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run clSearch, ivSearch, ivTitle, rvList, then vpCate; if only vpCate is absent, the
    // four earlier results are dropped and the message names vpCate.
    missingId: {
      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.vpCate;
      ViewPager2 vpCate = ViewBindings.findChildViewById(rootView, id);
      if (vpCate == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentCateBinding((ConstraintLayout) rootView, clSearch, ivSearch, ivTitle,
          rvList, vpCate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
