/*
 * Tests the home screen MainActivityHome1 with its tiles and version check, and the material
 * screen MainActivityHome3. The version check follows what the stub server answers for the app's
 * version file: a line of version, message and apk URL separated by semicolons. With a newer
 * version the dialog shows the message, and accepting downloads the apk and starts an install
 * intent. With the stub stopped, the network message dialog appears. The tile tests pair arrays of
 * view ids with the activity class or category each must open.
 */
package cn.com.talravan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

/** J3 home screen and its update check, J11 material tiles. */
public class HomeTest extends AppCase {

	@Test
	public void homeTilesOpenTheirScreens() {
		MainActivityHome1 a = Robolectric.setupActivity(MainActivityHome1.class);
		// Tiles and screens pair up index for index; layer1 and layer7 both open activity1.
		int[] tiles = { R.id.btn_layer1, R.id.btn_layer2, R.id.btn_layer4, R.id.btn_layer5, R.id.btn_layer6,
				R.id.btn_layer7, R.id.btn_layer11, R.id.btn_layer12 };
		Class<?>[] screens = { activity1.class, activity2.class, RomListActivity_jingzhunjiafen.class,
				RomListActivity_fabuerweima.class, T1ActivityPengyouquan.class, activity1.class,
				OpinionActivity.class, activity12.class };
		for (int i = 0; i < tiles.length; i++) {
			a.findViewById(tiles[i]).performClick();
			assertEquals(screens[i].getName(), started(a));
		}
		// The share tile starts a chooser whose wrapped text starts with the app name.
		a.findViewById(R.id.btn_layer9).performClick();
		Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(a.getString(R.string.app_name)));
	}

	@Test
	public void sameVersionOffersNoUpdate() throws Exception {
		MainActivityHome1 a = Robolectric.setupActivity(MainActivityHome1.class);
		// Waits until totalpointAll is set, then sleeps and idles so a late dialog would have time
		// to show.
		waitFor(() -> a.totalpointAll != null);
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void newerVersionDownloadsAndInstalls() throws Exception {
		serveOnly("update-server.example/cn.com.talravan.txt", "2;有新版本;https://update-server.example/apk/new.apk",
				"update-server.example/apk/new.apk", "new apk");
		MainActivityHome1 a = Robolectric.setupActivity(MainActivityHome1.class);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("有新版本", shadowOf(offer).getMessage().toString());
		press(offer, DialogInterface.BUTTON_POSITIVE);
		Intent install = waitForStarted(a);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The file behind the install intent holds the served body, so it is the saved download.
		assertEquals("new apk", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath())));
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void noNetworkShowsNetMsg() {
		// Stopping the stub makes the requests fail; finally restarts it for later tests and wraps
		// any checked exception, since finally can't throw one here.
		StubServer.stop();
		try {
			MainActivityHome1 a = Robolectric.setupActivity(MainActivityHome1.class);
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			assertEquals(a.getString(R.string.netMsg),
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		} finally {
			try {
				StubServer.start();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	@Test
	public void materialTilesOpenTheirCategory() {
		MainActivityHome3 a = Robolectric.setupActivity(MainActivityHome3.class);
		int[] tiles = { R.id.layerzhengnengliang, R.id.layerzaoan, R.id.layerwanan, R.id.layerhaibao,
				R.id.layerlizhi, R.id.layerbeijing, R.id.layerchahua };
		// Category names pair up with tiles index for index.
		String[] names = { "pinbo", "zaoan", "wanan", "haibian", "mingyan", "lvsebeijing", "chahua" };
		for (int i = 0; i < tiles.length; i++) {
			a.findViewById(tiles[i]).performClick();
			assertEquals(T4ActivitySucai.class.getName(), started(a));
			assertEquals(names[i], T4ActivitySucai.searchName);
			// Each tile's text contains the title it passed on.
			assertTrue(text(a.findViewById(tiles[i])).contains(T4ActivitySucai.title));
		}
	}
}
