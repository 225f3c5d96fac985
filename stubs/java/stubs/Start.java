/*
 * The app's start on this machine: runs it in Robolectric, its host here, against the stand-ins
 * (AppCase starts StubServer and registers ContactsStub and MediaStub). It launches the launcher
 * activity, lets the splash open the main tabs, opens the current tab's activity (the part of
 * the host that Robolectric's TabHost leaves out) and prints each screen's activity and visible
 * text. Run it with: mvn -q test -Dtest=Start
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.com.talravan.AppCase;
import cn.com.talravan.MyTabActivity;
import cn.com.talravan.WelcomActivity;

public class Start extends AppCase {

	@Test
	public void start() throws Exception {
		WelcomActivity splash = Robolectric.setupActivity(WelcomActivity.class);
		show(splash);
		MyTabActivity tabs = Robolectric.buildActivity(MyTabActivity.class, waitForStarted(splash)).setup().get();
		show(tabs);
		Intent tab = shadowOf(shadowOf(tabs.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		Class<? extends Activity> home = Class.forName(tab.getComponent().getClassName()).asSubclass(Activity.class);
		show(Robolectric.buildActivity(home, tab).setup().get());
	}

	static void show(Activity a) {
		System.out.println("== " + a.getClass().getName());
		System.out.println(text(a.getWindow().getDecorView()));
	}
}
