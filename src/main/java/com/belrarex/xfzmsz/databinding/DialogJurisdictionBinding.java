/*
 * Binds the dialog_jurisdiction layout: a RelativeLayout root holding four LinearLayouts, an
 * ImageView and a TextView. inflate creates the tree and passes its root to bind. bind resolves
 * six children by id in order and either builds the instance or throws naming the first missing
 * id.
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

public final class DialogJurisdictionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by R.id.cc; the fields in this class add suffixes such as Layout, Icon and Text that the
   * ids lack, for example channelIcon comes from R.id.channel.
   */
  @NonNull
  public final LinearLayout ccLayout;

  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout dwLayout;

  @NonNull
  public final TextView openText;

  @NonNull
  public final LinearLayout sjLayout;

  public DialogJurisdictionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ccLayout, @NonNull ImageView channelIcon,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout dwLayout,
      @NonNull TextView openText, @NonNull LinearLayout sjLayout) {
    this.rootView = rootView;
    this.ccLayout = ccLayout;
    this.channelIcon = channelIcon;
    this.contentLayout = contentLayout;
    this.dwLayout = dwLayout;
    this.openText = openText;
    this.sjLayout = sjLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJurisdictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJurisdictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_jurisdiction, parent, false);
    // Precondition: parent is non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJurisdictionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: cc is checked first,
      // sj last.
      id = R.id.cc;
      LinearLayout ccLayout = ViewBindings.findChildViewById(rootView, id);
      if (ccLayout == null) {
        break missingId;
      }

      id = R.id.channel;
      ImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dw;
      LinearLayout dwLayout = ViewBindings.findChildViewById(rootView, id);
      if (dwLayout == null) {
        break missingId;
      }

      id = R.id.open;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.sj;
      LinearLayout sjLayout = ViewBindings.findChildViewById(rootView, id);
      if (sjLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogJurisdictionBinding((RelativeLayout) rootView, ccLayout, channelIcon,
          contentLayout, dwLayout, openText, sjLayout);
    }
    // Example: with cc, channel and content present but dw absent, id equals R.id.dw, and open and
    // sj are not checked; getResourceName gives the package-qualified form package:id/dw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
