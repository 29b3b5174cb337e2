/*
 * Binds activity_web_view by finding its back image and a com.tencent.smtt.sdk WebView under a
 * LinearLayout root. The inflate overloads build the tree and pass it to bind. bind either returns
 * a binding holding both views or throws, naming the first missing ID.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Holds the views of R.layout.activity_web_view, whose root is a LinearLayout.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * This is com.tencent.smtt.sdk.WebView, not android.webkit.WebView. A view of any other class
   * under R.id.webView fails the cast in bind.
   */
  @NonNull
  public final WebView webView;

  public ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the returned View is the layout root that bind
    // needs; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // If this flag is true while parent is null, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks ivBack first, then webView. The first one that is absent leaves its ID in id for the
    // message.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after both children are found.
      return new ActivityWebViewBinding((LinearLayout) rootView, ivBack, webView);
    }
    // Expands the failed ID to package:id/name form, such as a name ending in id/webView, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
