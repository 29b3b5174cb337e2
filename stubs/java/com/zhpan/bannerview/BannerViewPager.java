// Stand-in for BannerViewPager 3.x (com.zhpan.bannerview, not served here): a ViewPager2 wrapper with the builder calls the app makes (no indicator, auto-play or endless loop).
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {
  /** The library's PageStyle.MULTI_PAGE_SCALE: side pages shown scaled down. */
  private static final int MULTI_PAGE_SCALE = 8;

  private final ViewPager2 viewPager;
  private BaseBannerAdapter<T> adapter;
  private int pageStyle;
  private float pageScale = 1f;
  private int pageMargin;

  public BannerViewPager(Context context) {
    this(context, null);
  }

  public BannerViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    viewPager = new ViewPager2(context);
    addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
    this.adapter = adapter;
    return this;
  }

  public BannerViewPager<T> setPageStyle(int pageStyle, float pageScale) {
    this.pageStyle = pageStyle;
    this.pageScale = pageScale;
    return this;
  }

  public BannerViewPager<T> setPageMargin(int pageMargin) {
    this.pageMargin = pageMargin;
    return this;
  }

  /** Lets the neighbouring pages show this much on each side. */
  public BannerViewPager<T> setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
    RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
    recyclerView.setPadding(leftRevealWidth, 0, rightRevealWidth, 0);
    recyclerView.setClipToPadding(false);
    return this;
  }

  /** The library stops and restarts auto-play with the lifecycle; this stand-in has no auto-play. */
  public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
    return this;
  }

  /** Applies the settings and shows the adapter's pages. */
  public void create() {
    CompositePageTransformer transformer = new CompositePageTransformer();
    transformer.addTransformer(new MarginPageTransformer(pageMargin));
    if (pageStyle == MULTI_PAGE_SCALE) {
      transformer.addTransformer((View page, float position) -> {
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - pageScale) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
      });
    }
    viewPager.setOffscreenPageLimit(1);
    viewPager.setPageTransformer(transformer);
    viewPager.setAdapter(adapter);
  }

  public void refreshData(List<? extends T> list) {
    adapter.setData(list);
  }

  public int getCurrentItem() {
    return viewPager.getCurrentItem();
  }
}
