/*
 * Binds the activity_search layout to typed fields for its ConstraintLayout root and seventeen
 * child views. These include four ConstraintLayout sections, two FlexTags views, a
 * HorizontalScrollView, two LinearLayouts and a ViewPager2. Either inflate method builds the tree
 * and hands its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * checks the seventeen IDs one by one and constructs the instance only when every view is found,
 * so a layout missing any of these IDs makes bind throw.
 */
package com.belrarex.xfzmsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.chockqiu.libflextags.view.FlexTags;
import com.belrarex.xfzmsz.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final ConstraintLayout clHotRecommend;

  @NonNull
  public final ConstraintLayout clHotSearch;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etWord;

  /**
   * flexTags and hotTags are both FlexTags views found by separate IDs, so each reference points
   * to its own widget even though they share a type.
   */
  @NonNull
  public final FlexTags flexTags;

  @NonNull
  public final HorizontalScrollView hlCate;

  @NonNull
  public final FlexTags hotTags;

  @NonNull
  public final ImageView ivDeleteHistory;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llCate;

  @NonNull
  public final LinearLayout llHotContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHotRecommendTitle;

  @NonNull
  public final TextView tvHotSearchTitle;

  @NonNull
  public final TextView tvSearchTitle;

  @NonNull
  public final ViewPager2 vpCate;

  /**
   * The eighteen parameters are positional and follow field order, and bind must pass its locals
   * in the same order. Several slots share a type, such as the four ConstraintLayouts, the two
   * FlexTags and the four TextViews, so a swapped pair would compile and bind the wrong views.
   */
  public ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHistory, @NonNull ConstraintLayout clHotRecommend,
      @NonNull ConstraintLayout clHotSearch, @NonNull ConstraintLayout clSearch,
      @NonNull EditText etWord, @NonNull FlexTags flexTags,
      @NonNull HorizontalScrollView hlCate, @NonNull FlexTags hotTags,
      @NonNull ImageView ivDeleteHistory, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llCate, @NonNull LinearLayout llHotContainer,
      @NonNull TextView tvCancel, @NonNull TextView tvHotRecommendTitle,
      @NonNull TextView tvHotSearchTitle, @NonNull TextView tvSearchTitle,
      @NonNull ViewPager2 vpCate) {
    this.rootView = rootView;
    this.clHistory = clHistory;
    this.clHotRecommend = clHotRecommend;
    this.clHotSearch = clHotSearch;
    this.clSearch = clSearch;
    this.etWord = etWord;
    this.flexTags = flexTags;
    this.hlCate = hlCate;
    this.hotTags = hotTags;
    this.ivDeleteHistory = ivDeleteHistory;
    this.ivSearch = ivSearch;
    this.llCate = llCate;
    this.llHotContainer = llHotContainer;
    this.tvCancel = tvCancel;
    this.tvHotRecommendTitle = tvHotRecommendTitle;
    this.tvHotSearchTitle = tvHotSearchTitle;
    this.tvSearchTitle = tvSearchTitle;
    this.vpCate = vpCate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is the layout root, not parent. The parent
    // only contributes layout params, and addView below attaches when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Each step sets id first and then looks up that view, so at a break id names the failed
      // one: with clHistory through etWord present but flexTags absent, the message reports
      // flexTags.
      id = R.id.clHistory;
      ConstraintLayout clHistory = ViewBindings.findChildViewById(rootView, id);
      if (clHistory == null) {
        break missingId;
      }

      id = R.id.clHotRecommend;
      ConstraintLayout clHotRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clHotRecommend == null) {
        break missingId;
      }

      id = R.id.clHotSearch;
      ConstraintLayout clHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (clHotSearch == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.etWord;
      EditText etWord = ViewBindings.findChildViewById(rootView, id);
      if (etWord == null) {
        break missingId;
      }

      id = R.id.flexTags;
      FlexTags flexTags = ViewBindings.findChildViewById(rootView, id);
      if (flexTags == null) {
        break missingId;
      }

      id = R.id.hlCate;
      HorizontalScrollView hlCate = ViewBindings.findChildViewById(rootView, id);
      if (hlCate == null) {
        break missingId;
      }

      // hotTags is checked after hlCate, so a layout missing both reports hlCate, the earlier one
      // in this order.
      id = R.id.hotTags;
      FlexTags hotTags = ViewBindings.findChildViewById(rootView, id);
      if (hotTags == null) {
        break missingId;
      }

      id = R.id.ivDeleteHistory;
      ImageView ivDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteHistory == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llCate;
      LinearLayout llCate = ViewBindings.findChildViewById(rootView, id);
      if (llCate == null) {
        break missingId;
      }

      id = R.id.llHotContainer;
      LinearLayout llHotContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHotContainer == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvHotRecommendTitle;
      TextView tvHotRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tvHotSearchTitle;
      TextView tvHotSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSearchTitle == null) {
        break missingId;
      }

      id = R.id.tvSearchTitle;
      TextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      id = R.id.vpCate;
      ViewPager2 vpCate = ViewBindings.findChildViewById(rootView, id);
      if (vpCate == null) {
        break missingId;
      }

      // Runs only when all seventeen lookups succeeded; the cast needs the root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new ActivitySearchBinding((ConstraintLayout) rootView, clHistory, clHotRecommend,
          clHotSearch, clSearch, etWord, flexTags, hlCate, hotTags, ivDeleteHistory, ivSearch,
          llCate, llHotContainer, tvCancel, tvHotRecommendTitle, tvHotSearchTitle, tvSearchTitle,
          vpCate);
    }
    // getResourceName maps the failed id to its package:type/entry name, which the thrown
    // NullPointerException carries as its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
