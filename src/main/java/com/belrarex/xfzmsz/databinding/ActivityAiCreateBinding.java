/*
 * Generates typed access to the activity_ai_create layout. inflate creates the view tree and
 * passes its root to bind. bind resolves twelve child views by ID in a fixed order and hands them,
 * with the root, to the constructor, which keeps them in final fields. The result is an immutable
 * set of references tied to that one tree, and it lets callers reach the inputs, containers and
 * labels without repeated lookups.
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

import com.belrarex.xfzmsz.R;

public final class ActivityAiCreateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final HorizontalScrollView styleScroll;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView createImage;

  @NonNull
  public final LinearLayout keyContainer;

  @NonNull
  public final LinearLayout ratioContainer;

  @NonNull
  public final EditText keyWordsInput;

  @NonNull
  public final TextView myWorkText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView title1Text;

  @NonNull
  public final TextView title2Text;

  @NonNull
  public final TextView title3Text;

  /**
   * Assigns the root and the twelve children without any checks; only bind guarantees they are
   * non-null, so code that calls this constructor directly must supply real views itself.
   */
  public ActivityAiCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull HorizontalScrollView styleScroll,
      @NonNull ImageView backImage, @NonNull ImageView createImage,
      @NonNull LinearLayout keyContainer, @NonNull LinearLayout ratioContainer,
      @NonNull EditText keyWordsInput, @NonNull TextView myWorkText, @NonNull TextView numText,
      @NonNull TextView title1Text, @NonNull TextView title2Text, @NonNull TextView title3Text) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.styleScroll = styleScroll;
    this.backImage = backImage;
    this.createImage = createImage;
    this.keyContainer = keyContainer;
    this.ratioContainer = ratioContainer;
    this.keyWordsInput = keyWordsInput;
    this.myWorkText = myWorkText;
    this.numText = numText;
    this.title1Text = title1Text;
    this.title2Text = title2Text;
    this.title3Text = title3Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because inflating with attach true would return parent
    // instead of the layout root that bind expects; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_ai_create, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCreateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The ID cl1 is bound to the field contentLayout, and the rest of this block follows the
      // same pattern of an ID-specific name mapped to a descriptive field. Lookups stop at the
      // first null, so if both tvNum and tvTitle1 are absent, only tvNum is reported.
      id = R.id.cl1;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.hsStyle;
      HorizontalScrollView styleScroll = ViewBindings.findChildViewById(rootView, id);
      if (styleScroll == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ivCreateNow;
      ImageView createImage = ViewBindings.findChildViewById(rootView, id);
      if (createImage == null) {
        break missingId;
      }

      id = R.id.llKeyContainer;
      LinearLayout keyContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyContainer == null) {
        break missingId;
      }

      id = R.id.llRatioContainer;
      LinearLayout ratioContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratioContainer == null) {
        break missingId;
      }

      id = R.id.tvKeyWords;
      // The declared type drives the generic cast, so the view under tvKeyWords must be an
      // EditText; a plain TextView there would fail with ClassCastException at this assignment
      // rather than through the missing-view path.
      EditText keyWordsInput = ViewBindings.findChildViewById(rootView, id);
      if (keyWordsInput == null) {
        break missingId;
      }

      id = R.id.tvMyWork;
      TextView myWorkText = ViewBindings.findChildViewById(rootView, id);
      if (myWorkText == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView title1Text = ViewBindings.findChildViewById(rootView, id);
      if (title1Text == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView title2Text = ViewBindings.findChildViewById(rootView, id);
      if (title2Text == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView title3Text = ViewBindings.findChildViewById(rootView, id);
      if (title3Text == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, and it throws ClassCastException
      // if the layout root is some other ViewGroup.
      return new ActivityAiCreateBinding((ConstraintLayout) rootView, contentLayout, styleScroll,
          backImage, createImage, keyContainer, ratioContainer, keyWordsInput, myWorkText, numText,
          title1Text, title2Text, title3Text);
    }
    // Converts the ID left in id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
