/*
 * Wraps an inflated activity_order_vip tree and exposes ten required children, including the app's
 * ScrollingTextView, as final fields. inflate creates the tree and hands it to bind. bind finds
 * the children in alphabetical order of ID name and builds the object only when all ten exist.
 * Otherwise it throws a NullPointerException naming the first missing one.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;
import com.belrarex.xfzmsz.view.ScrollingTextView;

/**
 * Holds the views of R.layout.activity_order_vip, whose root is a ConstraintLayout: back button,
 * member ticker, the WeChat and Alipay choices, the agreement link and the pay button. Every field
 * is required.
 */
public final class ActivityOrderVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView presentationContent;

  @NonNull
  public final ScrollingTextView scrollingTextView;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvWechat;

  public ActivityOrderVipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPay,
      @NonNull ImageView imageView4, @NonNull ImageView ivAlipay, @NonNull ImageView ivWechat,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llWechat,
      @NonNull TextView presentationContent, @NonNull ScrollingTextView scrollingTextView,
      @NonNull TextView tvAlipay, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.imageView4 = imageView4;
    this.ivAlipay = ivAlipay;
    this.ivWechat = ivWechat;
    this.llAlipay = llAlipay;
    this.llWechat = llWechat;
    this.presentationContent = presentationContent;
    this.scrollingTextView = scrollingTextView;
    this.tvAlipay = tvAlipay;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderVipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root tag's layout_ attributes and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_vip, parent, false);
    // The root is added before bind runs, so if a view is missing, bind throws while root is
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnPay;
      // btnPay is typed TextView, so a TextView subclass such as a Button fits here. A view that
      // is not a TextView fails the implicit cast with ClassCastException.
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivAlipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.ivWechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.llAlipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.llWechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.presentationContent;
      TextView presentationContent = ViewBindings.findChildViewById(rootView, id);
      if (presentationContent == null) {
        break missingId;
      }

      id = R.id.scrollingTextView;
      // The lookup casts to ScrollingTextView, so a plain TextView under this ID throws
      // ClassCastException rather than being bound.
      ScrollingTextView scrollingTextView = ViewBindings.findChildViewById(rootView, id);
      if (scrollingTextView == null) {
        break missingId;
      }

      id = R.id.tvAlipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityOrderVipBinding((ConstraintLayout) rootView, btnPay, imageView4, ivAlipay,
          ivWechat, llAlipay, llWechat, presentationContent, scrollingTextView, tvAlipay, tvWechat);
    }
    // Only one ID is reported. If several views are missing, each run reveals the next in lookup
    // order, for example tvAlipay before tvWechat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
