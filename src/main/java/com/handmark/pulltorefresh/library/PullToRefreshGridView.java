package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A PullToRefreshBase around a GridView. The inner GridView takes the attributes the layout
 * gives this view (numColumns and the like) but has no id of its own.
 */
public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	@Override
	protected GridView createRefreshableView(Context context, AttributeSet attrs) {
		GridView gridView = new GridView(context, attrs);
		// attrs carry the outer view's id; findViewById must return the outer view.
		gridView.setId(View.NO_ID);
		return gridView;
	}

	@Override
	protected boolean isReadyForPullStart() {
		GridView gridView = getRefreshableView();
		ListAdapter adapter = gridView.getAdapter();
		if (adapter == null || adapter.isEmpty()) {
			return true;
		}
		if (gridView.getFirstVisiblePosition() != 0) {
			return false;
		}
		View first = gridView.getChildAt(0);
		return first == null || first.getTop() >= 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		GridView gridView = getRefreshableView();
		ListAdapter adapter = gridView.getAdapter();
		if (adapter == null || adapter.isEmpty()) {
			return true;
		}
		if (gridView.getLastVisiblePosition() != gridView.getCount() - 1) {
			return false;
		}
		View last = gridView.getChildAt(gridView.getChildCount() - 1);
		return last != null && last.getBottom() <= gridView.getHeight();
	}
}
