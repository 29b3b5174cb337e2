// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface: the type its listeners receive.
package com.scwang.smartrefresh.layout.api;

/**
 * Declares no members, unlike SmartRefreshLayout's RefreshLayout, which declares finishRefresh,
 * finishLoadMore and the other controls.
 */
public interface RefreshLayout {
}
