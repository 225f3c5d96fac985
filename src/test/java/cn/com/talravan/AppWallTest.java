/*
 * Robolectric tests that drive the search home screen, the result list, the app walls and the
 * clone makers through their views. They check which activity each tap starts, what the lists
 * hold, and which dialogs and toasts appear. The static helpers unwrap the XListView's adapter so
 * positions count app rows only, and install() returns whatever intent a row's install icon leads
 * to. Several tests set static fields on the activities, such as ifupdate, searchText and price,
 * before setup, because the screens read them as shared state. Tests that need other stub answers
 * pass them to serveOnly before building the screen.
 */
package cn.com.talravan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import cn.com.Lorvivan.AppInfo;
import cn.com.calnovan.NetTool;
import cn.com.view.XListView;

/** App search J18, app walls J19 and the clone maker J20. */
public class AppWallTest extends AppCase {
	/**
	 * The MIME type an install intent must carry for a package archive; compared with the intent's
	 * type.
	 */
	static final String APK = "application/vnd.android.package-archive";

	static ListAdapter rows(Activity a) {
		ListView list = (ListView) a.findViewById(R.id.xListView);
		// The list's adapter is wrapped to add header and footer views, so unwrapping it makes
		// position 0 the first app row rather than the header.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	static View row(Activity a, int position) {
		// A fresh row view is built with no recycled view, so its text and buttons reflect the
		// data at that position now.
		return rows(a).getView(position, null, (ListView) a.findViewById(R.id.xListView));
	}

	static Intent install(Activity a, int position) {
		row(a, position).findViewById(R.id.img_anzhaung).performClick();
		// waitForStarted is used instead of reading the next intent at once, so a start that
		// follows background work is still seen.
		return waitForStarted(a);
	}

	@Test
	public void searchBoxAndQuickButtonsOpenResults() {
		MainActivityHome a = Robolectric.setupActivity(MainActivityHome.class);
		// The home screen opens an activation offer dialog on launch; it is kept here and only
		// pressed at the end of the test.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("免费激活", shadowOf(offer).getTitle().toString());
		((EditText) a.findViewById(R.id.editText1)).setText("相册");
		// The typed text reaches MainActivity through the static searchText, which is what the
		// next assertion reads.
		a.findViewById(R.id.btnSearch).performClick();
		assertEquals(MainActivity.class.getName(), started(a));
		assertEquals("相册", MainActivity.searchText);
		// Each quick button searches for its own label, as the loop compares the button text with
		// searchText.
		int[] quick = { R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4 };
		for (int b : quick) {
			a.findViewById(b).performClick();
			assertEquals(MainActivity.class.getName(), started(a));
			assertEquals(((TextView) a.findViewById(b)).getText().toString(), MainActivity.searchText);
		}
		// btn5 and btn7 open the in-app web view, while btn6, btn8 and btn9 start an intent whose
		// data is a page URL.
		a.findViewById(R.id.btn5).performClick();
		assertEquals(WebViewActivity.class.getName(), started(a));
		a.findViewById(R.id.btn7).performClick();
		assertEquals(WebViewActivity.class.getName(), started(a));
		a.findViewById(R.id.btn6).performClick();
		assertEquals("http://appstore.example/rom/one.htm", shadowOf(a).getNextStartedActivity().getDataString());
		a.findViewById(R.id.btn8).performClick();
		assertEquals("http://appstore.example/rom/three.htm", shadowOf(a).getNextStartedActivity().getDataString());
		a.findViewById(R.id.btn9).performClick();
		assertEquals("http://appstore.example/rom/four.htm", shadowOf(a).getNextStartedActivity().getDataString());
		// Accepting the offer opens the app wall and finishes the home screen.
		press(offer, DialogInterface.BUTTON_POSITIVE);
		assertEquals(RomListActivity.class.getName(), started(a));
		assertTrue(a.isFinishing());
	}

	@Test
	public void resultsOpenThroughXunleiWhenNotActivating() {
		// With ifupdate at "0" a result tap goes straight to download;
		// activationFlagHoldsResultTaps sets "1" and gets the offer dialog instead.
		MainActivityHome.ifupdate = "0";
		MainActivity.searchText = "相册";
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		ListView list = (ListView) a.findViewById(R.id.listView1);
		waitFor(() -> list.getAdapter() != null);
		// The stub catalogue yields two matches for this query, in this order.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("微商相册", text(list.getAdapter().getView(0, null, list)).trim());
		assertEquals("相册备份", text(list.getAdapter().getView(1, null, list)).trim());
		// With no package of that name installed, the tap only shows a toast asking for it.
		list.performItemClick(null, 0, 0);
		assertEquals("没有安装手机迅雷，请先下载迅雷", ShadowToast.getTextOfLatestToast());
		PackageInfo xunlei = new PackageInfo();
		xunlei.packageName = "com.xunlei.downloadprovider";
		// Registering that package name with the shadow package manager makes the next tap start
		// ACTION_VIEW on the row's apk URL.
		shadowOf(a.getPackageManager()).installPackage(xunlei);
		list.performItemClick(null, 1, 1);
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("http://apps.example/apk/beifen.apk", open.getDataString());
		// RoboMenu lets onCreateOptionsMenu run without a real action bar.
		RoboMenu menu = new RoboMenu(a);
		assertTrue(a.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.action_settings));
	}

	@Test
	public void activationFlagHoldsResultTaps() {
		MainActivityHome.ifupdate = "1";
		MainActivity.searchText = "note";
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		ListView list = (ListView) a.findViewById(R.id.listView1);
		// The wait covers both the list and the launch dialog; the reset then ensures the dialog
		// read after the tap is the one the tap opened.
		waitFor(() -> list.getAdapter() != null && ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.reset();
		list.performItemClick(null, 0, 0);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("免费激活", shadowOf(offer).getTitle().toString());
		press(offer, DialogInterface.BUTTON_POSITIVE);
		assertEquals(RomListActivity.class.getName(), started(a));
	}

	@Test
	public void searchWordGoesWholeAndACrashEndsTheProcess() throws Exception {
		// The two catalogue rows differ only by the space in the name.
		serveOnly("records/catalogue.tsv", "Note Pad\thttp://apps.example/apk/np.apk\nNotePad\thttp://apps.example/apk/n.apk");
		MainActivity.searchText = "note pad";
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		ListView list = (ListView) a.findViewById(R.id.listView1);
		waitFor(() -> list.getAdapter() != null);
		// One row: "note pad" matched "Note Pad" despite case, but not "NotePad", so the query is
		// matched as one whole phrase.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Note Pad", text(list.getAdapter().getView(0, null, list)).trim());

		// The default handler is called directly; the test expects it to kill the app's own
		// process.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void appWallListsInstallsDeletesAndReloads() throws Exception {
		RomListActivity a = Robolectric.setupActivity(RomListActivity.class);
		// Waits for the four wall rows and for the price that arrives from the background, 2.5 in
		// the stub answer.
		waitFor(() -> rows(a).getCount() == 4 && RomListActivity.price == 2.5f);
		String first = text(row(a, 0));
		assertTrue(first, first.startsWith("微商相册 奖励: 100 金币\n1200"));
		AppInfo shown = (AppInfo) rows(a).getItem(0);
		// The icon loads asynchronously; a width of 8 marks the stub image as decoded.
		waitFor(() -> shown.getBitmap() != null && shown.getBitmap().getWidth() == 8);
		// Writing the item to an object stream throws, failing the test, if AppInfo with its
		// bitmap loaded can't be serialized.
		new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(shown);

		// Row 0 carries an apk download, while row 2's install opens a web page instead.
		Intent apk = install(a, 0);
		assertEquals(APK, apk.getType());
		assertTrue(apk.getData().getPath().endsWith("xiangce.apk"));
		assertEquals("http://apps.example/rom/huodong.html", install(a, 2).getDataString());

		// The delete icon asks for confirmation; confirming drops the row, so the count goes from
		// 4 to 3 and the later rows move up one.
		row(a, 1).findViewById(R.id.img_shanchu).performClick();
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(3, rows(a).getCount());
		assertFalse(text(row(a, 1)).contains("快捷转发"));

		// The reply is a single JSON object ending in ';', with an empty detailurl.
		serveOnly("apps.example/rom/rom.htm", "{\"appname\":\"新应用\",\"imgsrc\":\"http://apps.example/img/x.png\","
				+ "\"detailurl\":\"\",\"downcount\":\"1\",\"downurl\":\"http://apps.example/apk/missing.apk\"};");
		XListView list = (XListView) a.findViewById(R.id.xListView);
		// Dragging from y 10 to 410 is a pull-down, which reloads the wall from the new answer.
		drag(list, 10, 410);
		waitFor(() -> rows(a).getCount() == 1);
		// Reset so the dialog checked next is the progress dialog of this tap.
		ShadowAlertDialog.reset();
		row(a, 0).findViewById(R.id.img_anzhaung).performClick();
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		// Once that dialog closes, no activity has been started for this record.
		assertNull(shadowOf(a).getNextStartedActivity());

		// With an empty answer, a tap on the footer loads again and leaves the list empty.
		serveOnly("apps.example/rom/rom.htm", "");
		list.findViewById(R.id.xlistview_footer_content).performClick();
		waitFor(() -> rows(a).getCount() == 0);
	}

	@Test
	public void otherAppWallsListTheirServersRows() {
		Class<?>[] walls = { RomListActivity_hufenjiaqun.class, RomListActivity_duanzifenxiang.class,
				RomListActivity_zhuanfasp.class };
		// Expected row counts, index for index with walls.
		int[] counts = { 4, 4, 3 };
		for (int i = 0; i < walls.length; i++) {
			Activity a = Robolectric.setupActivity((Class<Activity>) walls[i]);
			// Copied to a local so the lambda captures a value that is effectively final.
			int n = counts[i];
			waitFor(() -> rows(a).getCount() == n);
		}
		// price is a static of that class; the stub answer sets it to 3.
		waitFor(() -> RomListActivity_zhuanfasp.price == 3f);
	}

	@Test
	public void priceErrorPageLeavesTheWallOpen() throws Exception {
		// The price address answers with an HTML error page instead of a number.
		serveOnly("appserver.example/rom/paycount.htm", "<html>错误</html>");
		// Seeding 1 means an unchanged value proves the bad answer was not taken as a price.
		RomListActivity_zhuanfasp.price = 1f;
		Robolectric.setupActivity(RomListActivity_zhuanfasp.class);
		boolean[] priced = { false };
		AsyncTask.execute(() -> priced[0] = true); // runs after the price task, on the same serial executor
		waitFor(() -> priced[0]);
		// Draining the main looper runs anything the price task posted back before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1f, RomListActivity_zhuanfasp.price, 0f);
	}

	@Test
	public void plainPostAnswerKeepsItsFirstBytes() {
		// An empty parameter list; the answer must come back as "3\n", with the trailing newline
		// kept.
		assertEquals("3\n", NetTool.postUrl(new ArrayList(), "http://appserver.example/rom/paycount.htm", false));
	}

	@Test
	public void cloneMakersListAndInstallClones() {
		Class<?>[] makers = { activity3.class, activityYjzf.class };
		for (Class<?> c : makers) {
			Activity a = Robolectric.setupActivity((Class<Activity>) c);
			// A pull-down loads the four existing clones.
			drag(a.findViewById(R.id.xListView), 10, 410);
			waitFor(() -> rows(a).getCount() == 4);
			assertTrue(text(row(a, 3)).startsWith("分身04"));
			// Making clones shows a progress dialog and empties the list at once; the four rows
			// return with the success toast.
			a.findViewById(R.id.btn_zzfs).performClick();
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			assertEquals(0, rows(a).getCount());
			waitFor(() -> "制作成功！".equals(ShadowToast.getTextOfLatestToast()));
			assertEquals(4, rows(a).getCount());
			// Reset so the next maker's wait doesn't see this maker's toast.
			ShadowToast.reset();
			assertTrue(install(a, 0).getData().getPath().endsWith("A1.apk"));
		}
	}
}
