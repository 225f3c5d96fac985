package com.handmark.pulltorefresh.library.internal;

import android.view.View;

/**
 * GridView 和 ListView 继承关系不一样，通过此接口统一设置 mEmptyView 的代码
 * 
 */

public interface EmptyViewMethodAccessor {

	public void setEmptyView(View emptyView);

	public void setEmptyViewInternal(View emptyView);
}
