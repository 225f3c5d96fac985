package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

import java.util.HashSet;

/**
 * Stand-in for Android-PullToRefresh's widget, with the members the app calls: the release that
 * Maven Central serves (2.1.1) calls no refresh listener on setRefreshing(), which the grids need
 * to load on open.
 * A vertical LinearLayout holding a header loading layout, the refreshable view and a footer
 * loading layout. Pulling down at the top of the view past the header height and letting go
 * calls onPullDownToRefresh; pulling up at its bottom calls onPullUpToRefresh. The pulled
 * layout keeps showing its refreshing state until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	private static final int FALLBACK_THRESHOLD_DP = 60;

	private static final int PULL_NONE = 0;
	private static final int PULL_FROM_START = 1;
	private static final int PULL_FROM_END = 2;

	private T mRefreshableView;
	private LoadingLayout mHeaderLayout;
	private LoadingLayout mFooterLayout;
	private OnRefreshListener2<T> mOnRefreshListener;

	private float mLastY;
	private int mPull = PULL_NONE;
	private boolean mRefreshing;
	private int mTouchSlop;
	private int mThreshold;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		mHeaderLayout = new LoadingLayout(context, false);
		addView(mHeaderLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		mRefreshableView = createRefreshableView(context, attrs);
		addView(mRefreshableView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
		mFooterLayout = new LoadingLayout(context, true);
		addView(mFooterLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
	}

	/**
	 * Creates the view that is refreshed. It is called from the constructor.
	 */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/**
	 * Whether the refreshable view shows its top, so a downward move is a pull.
	 */
	protected abstract boolean isReadyForPullStart();

	/**
	 * Whether the refreshable view shows its bottom, so an upward move is a pull.
	 */
	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	/**
	 * Returns an ILoadingLayout that sets the header (includeStart) and the footer (includeEnd)
	 * alike.
	 */
	public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		LoadingLayoutProxy proxy = new LoadingLayoutProxy();
		if (includeStart) {
			proxy.mLayouts.add(mHeaderLayout);
		}
		if (includeEnd) {
			proxy.mLayouts.add(mFooterLayout);
		}
		return proxy;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener = listener;
	}

	/**
	 * Shows the header refreshing and calls onPullDownToRefresh.
	 */
	public void setRefreshing() {
		if (mRefreshing) {
			return;
		}
		mPull = PULL_NONE;
		startRefresh(mHeaderLayout);
	}

	/**
	 * Brings the header and the footer back to rest.
	 */
	public void onRefreshComplete() {
		mRefreshing = false;
		mPull = PULL_NONE;
		mHeaderLayout.reset();
		setLayoutHeight(mHeaderLayout, 0);
		mFooterLayout.reset();
		setLayoutHeight(mFooterLayout, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The refreshable view takes the ACTION_DOWN; take the gesture once it turns into a pull.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getY();
			mPull = PULL_NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			return pull(ev.getY());
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getY();
			mPull = PULL_NONE;
			return !mRefreshing && (isReadyForPullStart() || isReadyForPullEnd());
		case MotionEvent.ACTION_MOVE:
			return pull(ev.getY());
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mPull != PULL_NONE) {
				LoadingLayout layout = mPull == PULL_FROM_START ? mHeaderLayout : mFooterLayout;
				mPull = PULL_NONE;
				if (ev.getAction() == MotionEvent.ACTION_UP && getLayoutHeight(layout) >= getThreshold()) {
					startRefresh(layout);
				} else {
					layout.reset();
					setLayoutHeight(layout, 0);
				}
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Starts a pull once the finger moves down at the top or up at the bottom, then moves the
	 * pulled layout by half the finger distance. Returns whether the move belongs to a pull.
	 */
	private boolean pull(float y) {
		if (mPull == PULL_NONE) {
			float dy = y - mLastY;
			if (mRefreshing) {
				return false;
			} else if (dy > mTouchSlop && isReadyForPullStart()) {
				mPull = PULL_FROM_START;
			} else if (dy < -mTouchSlop && isReadyForPullEnd()) {
				mPull = PULL_FROM_END;
			} else {
				return false;
			}
		}
		int move = (int) ((y - mLastY) / 2);
		mLastY = y;
		LoadingLayout layout = mPull == PULL_FROM_START ? mHeaderLayout : mFooterLayout;
		int height = getLayoutHeight(layout) + (mPull == PULL_FROM_START ? move : -move);
		setLayoutHeight(layout, height);
		if (height >= getThreshold()) {
			layout.releaseToRefresh();
		} else {
			layout.pullToRefresh();
		}
		return true;
	}

	private void startRefresh(LoadingLayout layout) {
		mRefreshing = true;
		layout.refreshing();
		setLayoutHeight(layout, getThreshold());
		if (mOnRefreshListener != null) {
			if (layout == mHeaderLayout) {
				mOnRefreshListener.onPullDownToRefresh(this);
			} else {
				mOnRefreshListener.onPullUpToRefresh(this);
			}
		}
	}

	private static int getLayoutHeight(View view) {
		return view.getLayoutParams().height;
	}

	private static void setLayoutHeight(View view, int height) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.height = Math.max(height, 0);
		view.setLayoutParams(lp);
	}

	/**
	 * The natural height of the header, or 60dp when it measures as 0.
	 */
	private int getThreshold() {
		if (mThreshold == 0) {
			int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			mHeaderLayout.measure(unspecified, unspecified);
			mThreshold = mHeaderLayout.getMeasuredHeight();
			if (mThreshold <= 0) {
				mThreshold = (int) (FALLBACK_THRESHOLD_DP * getResources().getDisplayMetrics().density + 0.5f);
			}
		}
		return mThreshold;
	}

	public static interface OnRefreshListener2<V extends View> {
		public void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		public void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	/**
	 * Sets the same labels, drawable and typeface on each of its loading layouts.
	 */
	private static class LoadingLayoutProxy implements ILoadingLayout {
		private final HashSet<LoadingLayout> mLayouts = new HashSet<LoadingLayout>();

		public void setPullLabel(CharSequence label) {
			for (LoadingLayout layout : mLayouts) {
				layout.setPullLabel(label);
			}
		}

		public void setRefreshingLabel(CharSequence label) {
			for (LoadingLayout layout : mLayouts) {
				layout.setRefreshingLabel(label);
			}
		}

		public void setReleaseLabel(CharSequence label) {
			for (LoadingLayout layout : mLayouts) {
				layout.setReleaseLabel(label);
			}
		}

		public void setLastUpdatedLabel(CharSequence label) {
			for (LoadingLayout layout : mLayouts) {
				layout.setLastUpdatedLabel(label);
			}
		}

		public void setLoadingDrawable(Drawable drawable) {
			for (LoadingLayout layout : mLayouts) {
				layout.setLoadingDrawable(drawable);
			}
		}

		public void setTextTypeface(Typeface tf) {
			for (LoadingLayout layout : mLayouts) {
				layout.setTextTypeface(tf);
			}
		}
	}
}
