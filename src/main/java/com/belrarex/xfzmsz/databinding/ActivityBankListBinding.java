/*
 * Generates typed access to the activity_bank_list layout. inflate builds the tree and bind
 * resolves four children by ID: an input field, a back image, a container and a RecyclerView. The
 * constructor then stores those children and the root in final fields, so later code reaches them
 * without further lookups.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

public final class ActivityBankListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText bankNameInput;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final RecyclerView listView;

  /**
   * Keeps the given references without checks; bind is what ensures none of them is null.
   */
  public ActivityBankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText bankNameInput, @NonNull ImageView backImage,
      @NonNull LinearLayout searchContainer, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.bankNameInput = bankNameInput;
    this.backImage = backImage;
    this.searchContainer = searchContainer;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that inflate returns the layout root rather than parent, which
    // is what bind requires.
    View root = inflater.inflate(R.layout.activity_bank_list, parent, false);
    // attachToParent set to true with a null parent makes this addView call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in the order etBankName, ivBack, llSearch, rvList, and the first null one is
      // the only ID reported.
      id = R.id.etBankName;
      EditText bankNameInput = ViewBindings.findChildViewById(rootView, id);
      if (bankNameInput == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root cast is the last check; a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view exception.
      return new ActivityBankListBinding((ConstraintLayout) rootView, bankNameInput, backImage,
          searchContainer, listView);
    }
    // Turns the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
