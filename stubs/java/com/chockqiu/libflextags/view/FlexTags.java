// Stand-in for FlexTags (com.chockqiu.libflextags), which no reachable registry serves: a
// ViewGroup that lays its child views (the tags) left to right, wrapping onto new rows.
package com.chockqiu.libflextags.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FlexTags extends ViewGroup {
  private final int spacing;

  public FlexTags(@NonNull Context context) {
    this(context, null);
  }

  public FlexTags(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    spacing = Math.round(8 * context.getResources().getDisplayMetrics().density);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
    int x = 0;
    int rowHeight = 0;
    int height = 0;
    int usedWidth = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      int w = child.getMeasuredWidth();
      if (x > 0 && x + w > maxWidth) {
        height += rowHeight + spacing;
        x = 0;
        rowHeight = 0;
      }
      x += w + spacing;
      usedWidth = Math.max(usedWidth, x - spacing);
      rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
    }
    height += rowHeight + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
        resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int maxRight = r - l - getPaddingRight();
    int x = getPaddingLeft();
    int y = getPaddingTop();
    int rowHeight = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      int w = child.getMeasuredWidth();
      int h = child.getMeasuredHeight();
      if (x > getPaddingLeft() && x + w > maxRight) {
        y += rowHeight + spacing;
        x = getPaddingLeft();
        rowHeight = 0;
      }
      child.layout(x, y, x + w, y + h);
      x += w + spacing;
      rowHeight = Math.max(rowHeight, h);
    }
  }
}
