// Stand-in for BannerViewPager's BaseBannerAdapter (com.zhpan.bannerview, not served here): pages inflated from getLayoutId and filled by bindData.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
  private final List<T> data = new ArrayList<>();

  /** The layout of a page of this view type. */
  public abstract int getLayoutId(int viewType);

  protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

  void setData(List<? extends T> list) {
    data.clear();
    if (list != null) {
      data.addAll(list);
    }
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
    return new BaseViewHolder<>(view);
  }

  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
    bindData(holder, data.get(position), position, data.size());
  }

  /**
   * Only the list size here; with looping on and two or more pages, the library's adapter returns
   * a far larger count.
   */
  @Override
  public int getItemCount() {
    return data.size();
  }
}
