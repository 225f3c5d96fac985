package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import cn.com.talravan.R;

/**
 * The header or footer of a pull-to-refresh view. It keeps the pull, release and refreshing
 * labels and shows the one of its current state.
 */
public class LoadingLayout extends FrameLayout implements ILoadingLayout {

	private static final int STATE_PULL = 0;
	private static final int STATE_RELEASE = 1;
	private static final int STATE_REFRESHING = 2;

	private ImageView mImage;
	private ProgressBar mProgress;
	private TextView mText;
	private TextView mSubText;

	private CharSequence mPullLabel;
	private CharSequence mReleaseLabel;
	private CharSequence mRefreshingLabel;
	private int mState = STATE_PULL;

	/**
	 * @param fromBottom true for the footer, which takes the "from bottom" labels
	 */
	public LoadingLayout(Context context, boolean fromBottom) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_vertical, this);
		mImage = (ImageView) findViewById(R.id.pull_to_refresh_image);
		mProgress = (ProgressBar) findViewById(R.id.pull_to_refresh_progress);
		mText = (TextView) findViewById(R.id.pull_to_refresh_text);
		mSubText = (TextView) findViewById(R.id.pull_to_refresh_sub_text);

		if (fromBottom) {
			mPullLabel = context.getString(R.string.pull_to_refresh_from_bottom_pull_label);
			mReleaseLabel = context.getString(R.string.pull_to_refresh_from_bottom_release_label);
			mRefreshingLabel = context.getString(R.string.pull_to_refresh_from_bottom_refreshing_label);
		} else {
			mPullLabel = context.getString(R.string.pull_to_refresh_pull_label);
			mReleaseLabel = context.getString(R.string.pull_to_refresh_release_label);
			mRefreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
		}
		reset();
	}

	public void reset() {
		pullToRefresh();
	}

	public void pullToRefresh() {
		mState = STATE_PULL;
		mText.setText(mPullLabel);
		mImage.setVisibility(View.VISIBLE);
		mProgress.setVisibility(View.GONE);
	}

	public void releaseToRefresh() {
		mState = STATE_RELEASE;
		mText.setText(mReleaseLabel);
		mImage.setVisibility(View.VISIBLE);
		mProgress.setVisibility(View.GONE);
	}

	public void refreshing() {
		mState = STATE_REFRESHING;
		mText.setText(mRefreshingLabel);
		mImage.setVisibility(View.INVISIBLE);
		mProgress.setVisibility(View.VISIBLE);
	}

	public void setPullLabel(CharSequence label) {
		mPullLabel = label;
		if (mState == STATE_PULL) {
			mText.setText(label);
		}
	}

	public void setRefreshingLabel(CharSequence label) {
		mRefreshingLabel = label;
		if (mState == STATE_REFRESHING) {
			mText.setText(label);
		}
	}

	public void setReleaseLabel(CharSequence label) {
		mReleaseLabel = label;
		if (mState == STATE_RELEASE) {
			mText.setText(label);
		}
	}

	public void setLastUpdatedLabel(CharSequence label) {
		if (TextUtils.isEmpty(label)) {
			mSubText.setVisibility(View.GONE);
		} else {
			mSubText.setText(label);
			mSubText.setVisibility(View.VISIBLE);
		}
	}

	public void setLoadingDrawable(Drawable drawable) {
		mImage.setImageDrawable(drawable);
	}

	public void setTextTypeface(Typeface tf) {
		mText.setTypeface(tf);
		mSubText.setTypeface(tf);
	}
}
