/*
 * Wraps the dialog_load layout, whose LinearLayout root has no child views referenced here, so
 * binding keeps only the root.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrarex.xfzmsz.R;

public final class DialogLoadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogLoadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is this explicit null test; casting null to
    // LinearLayout would succeed and store null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogLoadBinding((LinearLayout) rootView);
  }
}
