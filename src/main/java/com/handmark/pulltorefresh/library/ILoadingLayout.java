/*
 * Setters for a loading indicator's pull, release, refreshing and last-updated labels, its loading
 * drawable and its text typeface.
 */
package com.handmark.pulltorefresh.library;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {
    public void setPullLabel(CharSequence charSequence);
    public void setRefreshingLabel(CharSequence charSequence);
    public void setReleaseLabel(CharSequence charSequence);
    public void setLastUpdatedLabel(CharSequence charSequence);
    public void setLoadingDrawable(Drawable drawable);
    public void setTextTypeface(Typeface tf);
}
