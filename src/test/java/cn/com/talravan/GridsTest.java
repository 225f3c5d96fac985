/*
 * Tests the video and picture grids built on PullToRefreshGridView by waiting for rows, dragging
 * up to load more and down to reload, tapping rows to open WebViewActivity, and using each row's
 * two-item context menu to view or share. Rows are built fresh from the adapter and the mylayer
 * view inside them is clicked or given the context menu. device() adds a video entry to the media
 * store before each test, so sharing finds a media record, and assertShared reads the shared
 * stream out of the chooser intent.
 */
package cn.com.talravan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

/** The video and picture grids: J8, J9, J10 and J12. */
public class GridsTest extends AppCase {

	static PullToRefreshGridView grid(Activity a) {
		// The grid uses the id xListView.
		return (PullToRefreshGridView) a.findViewById(R.id.xListView);
	}

	static int count(Activity a) {
		// Counts adapter rows, not the visible children.
		return grid(a).getRefreshableView().getAdapter().getCount();
	}

	/** The touchable part of a grid row. */
	static View row(Activity a, int position) {
		GridView g = grid(a).getRefreshableView();
		return g.getAdapter().getView(position, null, g).findViewById(R.id.mylayer);
	}

	/** Long-presses a row's menu and picks the item with that title. */
	static void menu(Activity a, int position, String title) {
		// Builds the context menu outside a long press and hands the chosen item to
		// onContextItemSelected, as the system would.
		ContextMenuBuilder menu = new ContextMenuBuilder(a);
		row(a, position).createContextMenu(menu);
		assertEquals("查看", menu.getItem(0).getTitle().toString());
		assertEquals("转发", menu.getItem(1).getTitle().toString());
		// Any title other than "查看" picks the second item.
		MenuItem item = title.equals("查看") ? menu.getItem(0) : menu.getItem(1);
		a.onContextItemSelected(item);
	}

	static void assertShared(Activity a) {
		Intent chooser = shadowOf(a).getNextStartedActivity();
		// The started intent is a chooser; the actual share intent sits in its EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("video/mp4", share.getType());
		assertEquals(Uri.parse("content://media/external/video/media/1"), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Override
	public void device() {
		// Keeps the shared setup before adding the record.
		super.device();
		// The lists keep no local file of a video, so the share looks up the path "null".
		ContentValues v = new ContentValues();
		v.put(MediaStore.MediaColumns.DATA, "null");
		v.put("title", "video");
		RuntimeEnvironment.getApplication().getContentResolver()
				.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
	}

	@Test
	public void friendsCircleLoadsPagesAndShares() {
		T1ActivityPengyouquan a = Robolectric.setupActivity(T1ActivityPengyouquan.class);
		waitFor(() -> count(a) > 0);
		int first = count(a);
		// From y 300 to 10 is a pull-up that appends the next page; from 10 to 410 is a pull-down
		// that reloads the first page of at most four rows.
		drag(grid(a), 300, 10);
		waitFor(() -> count(a) > first);
		drag(grid(a), 10, 410);
		waitFor(() -> count(a) > 0 && count(a) <= 4);
		menu(a, 0, "转发");
		assertShared(a);
		a.findViewById(R.id.imgbuttonback).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void academyShowsTitlesAndOpensVideos() {
		T2ActivityWeixueyuan a = Robolectric.setupActivity(T2ActivityWeixueyuan.class);
		waitFor(() -> count(a) == 4);
		View first = row(a, 0);
		assertEquals("朋友圈营销入门", ((TextView) first.findViewById(R.id.txtconnect)).getText().toString());
		first.performClick();
		assertEquals(WebViewActivity.class.getName(), started(a));
		// The row tap passes the lesson link through the static webUrl.
		assertEquals("http://appmarket.example/video/index.html?id=lesson1", WebViewActivity.webUrl);
		menu(a, 1, "查看");
		assertEquals(WebViewActivity.class.getName(), started(a));
		assertEquals("http://appmarket.example/video/index.html?id=lesson2", WebViewActivity.webUrl);
		menu(a, 1, "转发");
		assertShared(a);
		// The header image opens the study video list.
		a.findViewById(R.id.imgheader).performClick();
		assertEquals(T3ActivityStudyVideo.class.getName(), started(a));
		// Scrolling to the last row and idling puts the grid at its end, so the pull-up loads
		// more: 4 rows become 6.
		grid(a).getRefreshableView().setSelection(3);
		shadowOf(Looper.getMainLooper()).idle();
		drag(grid(a), 300, 10);
		waitFor(() -> count(a) != 4);
		assertEquals(6, count(a));
		// A refresh empties the list before its reply: the grid must drop the rows it showed.
		a.new Appsearch().onPreExecute();
		shadowOf(Looper.getMainLooper()).idle();
		// Counts the grid's children, not the adapter, since the rows already drawn must go.
		assertEquals(0, grid(a).getRefreshableView().getChildCount());
	}

	@Test
	public void studyVideosOpenAndGoBack() {
		T3ActivityStudyVideo a = Robolectric.setupActivity(T3ActivityStudyVideo.class);
		waitFor(() -> count(a) == 4);
		row(a, 2).performClick();
		assertEquals(WebViewActivity.class.getName(), started(a));
		// The title comes from the weixueyuan string resource.
		assertEquals(a.getString(R.string.weixueyuan), WebViewActivity.Titletxt);
		drag(grid(a), 300, 10);
		waitFor(() -> count(a) != 4);
		assertEquals(6, count(a));
		menu(a, 0, "转发");
		assertShared(a);
		a.findViewById(R.id.imgbuttonback).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void materialsPageUpAndBackToPageOne() {
		// The static title and searchName pick the category before setup.
		T4ActivitySucai.title = "天天正能量";
		T4ActivitySucai.searchName = "pinbo";
		T4ActivitySucai a = Robolectric.setupActivity(T4ActivitySucai.class);
		assertEquals("天天正能量", ((TextView) a.findViewById(R.id.txttitle)).getText().toString());
		waitFor(() -> count(a) == 4);
		drag(grid(a), 300, 10);
		waitFor(() -> count(a) == 6);
		// Back at the top, so the drag is taken as a pull-down reload, which returns to the 4 rows
		// of page one.
		grid(a).getRefreshableView().setSelection(0);
		drag(grid(a), 10, 410);
		waitFor(() -> count(a) == 4);
		menu(a, 3, "转发");
		assertShared(a);
	}

	@Test
	public void oneRecordRepliesFillTheGrids() throws Exception {
		// Each reply holds one tab-separated record of title, image and link; both grids must show
		// exactly one row.
		serveOnly("records/baotu.tsv", "solo\thttp://sucai.example/img/solo.png\thttp://sucai.example/v?id=1",
				"records/meipai.tsv", "美食\thttp://appserver.example/img/1.png\thttp://appserver.example/v?id=1");
		T4ActivitySucai.searchName = "solo";
		T4ActivitySucai t4 = Robolectric.setupActivity(T4ActivitySucai.class);
		T1ActivityPengyouquan t1 = Robolectric.setupActivity(T1ActivityPengyouquan.class);
		waitFor(() -> count(t4) == 1 && count(t1) == 1);
	}
}
