/*
 * Binds fragment_texiao_layout to a ConstraintLayout root and four children it requires: a
 * LinearLayout, a RecyclerView, a TextView and a VideoView. inflate builds the tree and calls
 * bind. bind finds the views by id in the order llMake, rvList, tvMywork, videoView and stops at
 * the first one that is absent, throwing a NullPointerException with that id's resource name.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

public final class FragmentTexiaoLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMake;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvMywork;

  /**
   * Must be an android.widget.VideoView or a subclass, since bind assigns the lookup result to
   * this type.
   */
  @NonNull
  public final VideoView videoView;

  public FragmentTexiaoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMake, @NonNull RecyclerView rvList, @NonNull TextView tvMywork,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.llMake = llMake;
    this.rvList = rvList;
    this.tvMywork = tvMywork;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTexiaoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTexiaoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, comes back for bind. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_texiao_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTexiaoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // For example, if llMake and rvList are found but tvMywork is not, the break leaves id at
    // R.id.tvMywork and videoView is never looked up.
    missingId: {
      id = R.id.llMake;
      LinearLayout llMake = ViewBindings.findChildViewById(rootView, id);
      if (llMake == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvMywork;
      TextView tvMywork = ViewBindings.findChildViewById(rootView, id);
      if (tvMywork == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentTexiaoLayoutBinding((ConstraintLayout) rootView, llMake, rvList, tvMywork,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
