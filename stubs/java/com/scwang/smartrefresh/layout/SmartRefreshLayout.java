// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): pull
// down to refresh is androidx's SwipeRefreshLayout; load more fires when the content is scrolled
// down to its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
  @Nullable
  private OnLoadMoreListener loadMoreListener;
  private boolean loading;
  private boolean noMoreData;

  public SmartRefreshLayout(@NonNull Context context) {
    super(context);
  }

  public SmartRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The content is the last child: SwipeRefreshLayout adds its spinner first.
    View content = getChildAt(getChildCount() - 1);
    content.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
      if (y > oldY && !v.canScrollVertically(1) && loadMoreListener != null && !loading
          && !noMoreData && !isRefreshing()) {
        loading = true;
        loadMoreListener.onLoadMore(this);
      }
    });
  }

  // Named in full: inside this class the plain name is SwipeRefreshLayout's own OnRefreshListener.
  public RefreshLayout setOnRefreshListener(
      @NonNull com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
    super.setOnRefreshListener(() -> listener.onRefresh(this));
    return this;
  }

  public RefreshLayout setOnLoadMoreListener(@NonNull OnLoadMoreListener listener) {
    loadMoreListener = listener;
    return this;
  }

  /** Ends the refresh; like 1.x's finishRefresh(), it also clears the no-more-data state. */
  public RefreshLayout finishRefresh() {
    setRefreshing(false);
    noMoreData = false;
    return this;
  }

  public RefreshLayout finishLoadMore() {
    loading = false;
    return this;
  }

  public RefreshLayout finishLoadMoreWithNoMoreData() {
    loading = false;
    noMoreData = true;
    return this;
  }
}
