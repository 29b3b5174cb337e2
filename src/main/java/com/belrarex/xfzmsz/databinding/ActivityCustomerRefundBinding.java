/*
 * Gives typed access to eighteen child views of the activity_customer_refund layout, whose root is
 * a LinearLayout. Either inflate overload builds the tree from the layout resource and passes its
 * root to bind. bind looks up each required id in turn and only then calls the private
 * constructor. Because that constructor is private, every instance comes from bind, so each field
 * of an existing binding refers to a view that was found. The root is kept private and is read
 * through getRoot, while the child views are public final fields.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.xfzmsz.R;

public final class ActivityCustomerRefundBinding implements ViewBinding {
  /**
   * Private, unlike the child views; callers reach the root only through getRoot, which returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAlipayGuide;

  @NonNull
  public final TextView btnApplyRefund;

  /**
   * Declared as ImageView while the other btn fields are TextView, so the view under btnBack must
   * be an ImageView or a subclass of it for the cast in bind to succeed.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnContactService;

  @NonNull
  public final TextView btnQuery;

  @NonNull
  public final TextView btnWechatGuide;

  /**
   * The only EditText here; bind requires the view under etQueryValue to be an EditText, so a
   * plain TextView there fails the cast, although the TextView fields would accept one.
   */
  @NonNull
  public final EditText etQueryValue;

  @NonNull
  public final LinearLayout guideRow;

  @NonNull
  public final LinearLayout resultBlock;

  @NonNull
  public final TextView tabAlipayOrder;

  @NonNull
  public final TextView tabMobile;

  @NonNull
  public final TextView tabWechatOrder;

  @NonNull
  public final TextView tvCustomerServicePhone;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvResultAccount;

  @NonNull
  public final TextView tvServiceProvider;

  @NonNull
  public final TextView tvVipEnd;

  @NonNull
  public final TextView tvVipStart;

  /**
   * Private, so only bind in this class creates a binding, and it does so only after every lookup
   * has returned a view.
   */
  private ActivityCustomerRefundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAlipayGuide, @NonNull TextView btnApplyRefund,
      @NonNull ImageView btnBack, @NonNull TextView btnContactService, @NonNull TextView btnQuery,
      @NonNull TextView btnWechatGuide, @NonNull EditText etQueryValue,
      @NonNull LinearLayout guideRow, @NonNull LinearLayout resultBlock,
      @NonNull TextView tabAlipayOrder, @NonNull TextView tabMobile,
      @NonNull TextView tabWechatOrder, @NonNull TextView tvCustomerServicePhone,
      @NonNull TextView tvEmptyState, @NonNull TextView tvResultAccount,
      @NonNull TextView tvServiceProvider, @NonNull TextView tvVipEnd, @NonNull TextView tvVipStart) {
    this.rootView = rootView;
    this.btnAlipayGuide = btnAlipayGuide;
    this.btnApplyRefund = btnApplyRefund;
    this.btnBack = btnBack;
    this.btnContactService = btnContactService;
    this.btnQuery = btnQuery;
    this.btnWechatGuide = btnWechatGuide;
    this.etQueryValue = etQueryValue;
    this.guideRow = guideRow;
    this.resultBlock = resultBlock;
    this.tabAlipayOrder = tabAlipayOrder;
    this.tabMobile = tabMobile;
    this.tabWechatOrder = tabWechatOrder;
    this.tvCustomerServicePhone = tvCustomerServicePhone;
    this.tvEmptyState = tvEmptyState;
    this.tvResultAccount = tvResultAccount;
    this.tvServiceProvider = tvServiceProvider;
    this.tvVipEnd = tvVipEnd;
    this.tvVipStart = tvVipStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from any container and stays detached until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because attaching through LayoutInflater would return the parent,
    // and bind must receive the layout's own LinearLayout root; parent is still used for layout
    // params. A true attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_customer_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerRefundBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when one fails, the id of that view is the one that reaches
    // the error path after the block.
    int id;
    // Lookups run in the order below and stop at the first null; for example, if btnAlipayGuide
    // and btnApplyRefund exist but btnBack does not, the third lookup breaks out, the message
    // names btnBack, and btnQuery and the later ids are not searched.
    missingId: {
      id = R.id.btnAlipayGuide;
      TextView btnAlipayGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnAlipayGuide == null) {
        break missingId;
      }

      id = R.id.btnApplyRefund;
      TextView btnApplyRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyRefund == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContactService;
      TextView btnContactService = ViewBindings.findChildViewById(rootView, id);
      if (btnContactService == null) {
        break missingId;
      }

      id = R.id.btnQuery;
      TextView btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.btnWechatGuide;
      TextView btnWechatGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatGuide == null) {
        break missingId;
      }

      id = R.id.etQueryValue;
      EditText etQueryValue = ViewBindings.findChildViewById(rootView, id);
      if (etQueryValue == null) {
        break missingId;
      }

      id = R.id.guideRow;
      LinearLayout guideRow = ViewBindings.findChildViewById(rootView, id);
      if (guideRow == null) {
        break missingId;
      }

      id = R.id.resultBlock;
      LinearLayout resultBlock = ViewBindings.findChildViewById(rootView, id);
      if (resultBlock == null) {
        break missingId;
      }

      id = R.id.tabAlipayOrder;
      TextView tabAlipayOrder = ViewBindings.findChildViewById(rootView, id);
      if (tabAlipayOrder == null) {
        break missingId;
      }

      id = R.id.tabMobile;
      TextView tabMobile = ViewBindings.findChildViewById(rootView, id);
      if (tabMobile == null) {
        break missingId;
      }

      id = R.id.tabWechatOrder;
      TextView tabWechatOrder = ViewBindings.findChildViewById(rootView, id);
      if (tabWechatOrder == null) {
        break missingId;
      }

      id = R.id.tvCustomerServicePhone;
      TextView tvCustomerServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerServicePhone == null) {
        break missingId;
      }

      id = R.id.tvEmptyState;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tvResultAccount;
      TextView tvResultAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultAccount == null) {
        break missingId;
      }

      id = R.id.tvServiceProvider;
      TextView tvServiceProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProvider == null) {
        break missingId;
      }

      id = R.id.tvVipEnd;
      TextView tvVipEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvVipEnd == null) {
        break missingId;
      }

      id = R.id.tvVipStart;
      TextView tvVipStart = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStart == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups returned views; the view given to bind must itself be
      // a LinearLayout, otherwise this cast throws ClassCastException rather than the missing-view
      // exception.
      return new ActivityCustomerRefundBinding((LinearLayout) rootView, btnAlipayGuide,
          btnApplyRefund, btnBack, btnContactService, btnQuery, btnWechatGuide, etQueryValue,
          guideRow, resultBlock, tabAlipayOrder, tabMobile, tabWechatOrder, tvCustomerServicePhone,
          tvEmptyState, tvResultAccount, tvServiceProvider, tvVipEnd, tvVipStart);
    }
    // Converts the failing numeric id to its resource name, so the message reads as a layout id
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so its @NonNull result holds on every call that
    // returns normally.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
