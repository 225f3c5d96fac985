package cn.com.talravan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;
import android.widget.TabHost;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J1 splash and J2 main tabs. */
public class StartTest extends AppCase {

	@Test
	public void splashOpensTheTabsAndCloses() {
		WelcomActivity a = Robolectric.setupActivity(WelcomActivity.class);
		assertTrue(text(a.findViewById(android.R.id.content)).contains(a.getString(R.string.app_name)));
		assertEquals(MyTabActivity.class.getName(), waitForStarted(a).getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void radioButtonsSwitchTheFourTabs() {
		MyTabActivity a = Robolectric.setupActivity(MyTabActivity.class);
		TabHost host = a.getTabHost();
		assertEquals(MainActivityHome1.class.getName(), tabActivity(host));
		int[] buttons = { R.id.main_tab_search, R.id.main_tab_car, R.id.main_tab_more, R.id.main_tab_home };
		Class<?>[] tabs = { T2ActivityWeixueyuan.class, MainActivityHome3.class, shezhiActivity.class, MainActivityHome1.class };
		for (int i = 0; i < buttons.length; i++) {
			((RadioButton) a.findViewById(buttons[i])).performClick();
			assertEquals(tabs[i].getName(), tabActivity(host));
		}
	}

	static String tabActivity(TabHost host) {
		return shadowOf(host).getCurrentTabSpec() == null ? null
				: shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName();
	}
}
