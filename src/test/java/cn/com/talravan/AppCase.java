package cn.com.talravan;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.ContactsStub;
import stubs.MediaStub;
import stubs.StubServer;

/**
 * What every screen test shares: the server stand-in, the device's providers, and waiting for the
 * app's AsyncTasks, which run on real threads and report back through the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	@Before
	public void device() {
		StubServer.data = new File(System.getProperty("stubs.data"));
		MediaStub.clear();
		Robolectric.buildContentProvider(ContactsStub.class).create(ContactsStub.AUTHORITY);
		Robolectric.buildContentProvider(MediaStub.class).create(MediaStub.AUTHORITY);
	}

	/**
	 * Serves a new folder instead of stubs/data, holding just the given files: a path under it
	 * ("host/path"), then its text: GBK as the app's Glob reads it, UTF-8 for the server's
	 * records/ files.
	 */
	static void serveOnly(String... files) throws IOException {
		File dir = Files.createTempDirectory("stubs").toFile();
		for (int i = 0; i < files.length; i += 2) {
			File f = new File(dir, files[i]);
			f.getParentFile().mkdirs();
			Files.write(f.toPath(), files[i + 1].getBytes(files[i].startsWith("records/") ? "UTF-8" : "GBK"));
		}
		StubServer.data = dir;
	}

	/** Lets background work and the main looper run until cond holds. */
	public static void waitFor(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 20000;
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	public static Intent waitForStarted(Activity a) {
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	static String started(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
	}

	/** Presses a dialog's button; the dialog hands the click on through the main looper. */
	static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger down, moved to toY, and lifted, on v. */
	static void drag(View v, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, fromY, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50f, toY, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50f, toY, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text of every visible TextView under v. */
	public static String text(View v) {
		if (v.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (v instanceof TextView) {
			return ((TextView) v).getText() + "\n";
		}
		StringBuilder sb = new StringBuilder();
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				sb.append(text(((ViewGroup) v).getChildAt(i)));
			}
		}
		return sb.toString();
	}

	/** A tap for the rows that act on ACTION_UP in their touch listener. */
	static void tap(View v) {
		drag(v, 10f, 10f);
	}
}
