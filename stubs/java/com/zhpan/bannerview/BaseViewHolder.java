// Stand-in for BannerViewPager's BaseViewHolder (com.zhpan.bannerview, not served here): a page's holder.
package com.zhpan.bannerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Has none of the library holder's view helpers, such as findViewById or setText.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
  public BaseViewHolder(@NonNull View itemView) {
    super(itemView);
  }
}
