/*
 * Tests the input forms and simple screens by typing into fields, clicking buttons and reading the
 * toast each click raises, whether the screen finished, or what its web view loaded. Because
 * toastAfter clears the toast record first, a null result means the click raised no toast at once;
 * tests that expect a later toast from background work then wait for it. The form tests fill one
 * more field per step and expect the message to move on to the next empty or wrong field, which
 * pins down the order of the checks.
 */
package cn.com.talravan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The forms and plain screens: J6, J7, J13 to J17, J21 and J22. */
public class FormsTest extends AppCase {

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String toastAfter(Activity a, int button) {
		// Clearing first keeps a toast from an earlier step from being read as this click's.
		ShadowToast.reset();
		a.findViewById(button).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void segmentImportChecksSegmentAndCount() {
		RomListActivity_jingzhunjiafen a = Robolectric.setupActivity(RomListActivity_jingzhunjiafen.class);
		// A six-digit segment is rejected; a seven-digit one passes on to the count check.
		type(a, R.id.editTextTitle, "138001");
		assertEquals("号码段不正确", toastAfter(a, R.id.buttonOk));
		type(a, R.id.editTextTitle, "1380013");
		assertEquals("数量不正确", toastAfter(a, R.id.buttonOk));
		type(a, R.id.editTextContext, "50");
		// A valid count raises no toast at once; the success toast comes later.
		assertEquals(null, toastAfter(a, R.id.buttonOk));
		waitFor(() -> "导入成功!".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void cardIsPublishedOnceFilled() {
		RomListActivity_fabuerweima a = Robolectric.setupActivity(RomListActivity_fabuerweima.class);
		// Checks run in the order id, phone, title, description; a six-digit phone is rejected and
		// an eleven-digit one accepted.
		assertEquals("微信号不能为空", toastAfter(a, R.id.btn_fbmp));
		type(a, R.id.txt_wxh, "weixin01");
		type(a, R.id.txt_sjh, "138001");
		assertEquals("手机号不正确", toastAfter(a, R.id.btn_fbmp));
		type(a, R.id.txt_sjh, "13800138000");
		assertEquals("标题不能为空", toastAfter(a, R.id.btn_fbmp));
		type(a, R.id.txt_bt, "名片");
		assertEquals("描述不能为空", toastAfter(a, R.id.btn_fbmp));
		type(a, R.id.txt_ms, "欢迎加我");
		a.findViewById(R.id.radio1).performClick();
		assertEquals(null, toastAfter(a, R.id.btn_fbmp));
		waitFor(() -> "企业名片发布成功!".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void settingsRememberBoxesAndOpenRows() {
		shezhiActivity a = Robolectric.setupActivity(shezhiActivity.class);
		((CheckBox) a.findViewById(R.id.checkBox2)).setChecked(true);
		shezhiActivity again = Robolectric.setupActivity(shezhiActivity.class);
		assertFalse(((CheckBox) again.findViewById(R.id.checkBox1)).isChecked());
		assertTrue(((CheckBox) again.findViewById(R.id.checkBox2)).isChecked());

		// The service row opens the web view with its title passed through the static Titletxt.
		tap(a.findViewById(R.id.btn_kefu));
		assertEquals(WebViewActivity.class.getName(), started(a));
		assertEquals("在线客服", WebViewActivity.Titletxt);
		tap(a.findViewById(R.id.btn_fankui));
		assertEquals(fankuiActivity.class.getName(), started(a));
		// The update and clear-cache rows only show toasts from string resources.
		tap(a.findViewById(R.id.btn_update));
		assertEquals(a.getString(R.string.yjszxbb), ShadowToast.getTextOfLatestToast());
		tap(a.findViewById(R.id.btn_qingkong));
		assertEquals(a.getString(R.string.hcqkcg), ShadowToast.getTextOfLatestToast());
		tap(a.findViewById(R.id.btn_aboutus));
		assertEquals(aboutUsActivity.class.getName(), started(a));
		tap(a.findViewById(R.id.imgbuttonback));
		assertTrue(a.isFinishing());
	}

	@Test
	public void feedbackNeedsTitleAndContent() {
		fankuiActivity a = Robolectric.setupActivity(fankuiActivity.class);
		type(a, R.id.editTextTitle, "标题");
		// Content of only spaces counts as empty, so the error shows and the screen stays open.
		type(a, R.id.editTextContext, "  ");
		assertEquals(a.getString(R.string.yjjybnwk), toastAfter(a, R.id.buttonOk));
		assertFalse(a.isFinishing());
		type(a, R.id.editTextContext, "内容");
		assertEquals(a.getString(R.string.tjcg), toastAfter(a, R.id.buttonOk));
		assertTrue(a.isFinishing());
	}

	@Test
	public void opinionSaysWhichFieldIsEmpty() {
		OpinionActivity a = Robolectric.setupActivity(OpinionActivity.class);
		// Title is checked before content.
		assertEquals("标题不能为空", toastAfter(a, R.id.buttonOk));
		type(a, R.id.editTextTitle, "标题");
		assertEquals("内容不能为空", toastAfter(a, R.id.buttonOk));
		type(a, R.id.editTextContext, "内容");
		assertEquals("感谢您的反馈!", toastAfter(a, R.id.buttonOk));
		assertTrue(a.isFinishing());
	}

	@Test
	public void aboutShowsItsTextAndGoesBack() {
		aboutUsActivity a = Robolectric.setupActivity(aboutUsActivity.class);
		assertTrue(text(a.getWindow().getDecorView()).contains(a.getString(R.string.aboutus)));
		tap(a.findViewById(R.id.imgbuttonback));
		assertTrue(a.isFinishing());
	}

	@Test
	public void webPageShowsTitleAndLoadsUrl() {
		// WebViewActivity reads its title and URL from static fields, so they are set before
		// setup.
		WebViewActivity.Titletxt = "标题";
		WebViewActivity.webUrl = "http://appmarket.example/video/index.html";
		WebViewActivity a = Robolectric.setupActivity(WebViewActivity.class);
		assertEquals("标题", ((TextView) a.findViewById(R.id.txttitle)).getText().toString());
		assertEquals(WebViewActivity.webUrl, shadowOf((WebView) a.findViewById(R.id.webView1)).getLastLoadedUrl());
		a.findViewById(R.id.imgbuttonback).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void infoScreensShowTheirPictures() {
		Class<?>[] screens = { activity2.class, activity4.class, activity6.class, activity9.class, activity12.class };
		for (Class<?> c : screens) {
			Activity a = (Activity) Robolectric.setupActivity((Class<Activity>) c);
			// Each of these screens has a single ImageView as its content root, which the cast
			// assumes.
			View content = ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
			assertTrue(((ImageView) content).getDrawable() != null);
		}
		dazhaohu d = Robolectric.setupActivity(dazhaohu.class);
		assertTrue(d.findViewById(R.id.btn_baocun) != null);
	}

	@Test
	public void newNoteClosesOnBackCancelAndSave() {
		int[] buttons = { R.id.btn_back, R.id.btn_quxiao, R.id.btn_baocun };
		// A new activity per button, since each click finishes it; only save raises a toast.
		for (int b : buttons) {
			xinjian a = Robolectric.setupActivity(xinjian.class);
			ShadowToast.reset();
			a.findViewById(b).performClick();
			assertTrue(a.isFinishing());
			assertEquals(b == R.id.btn_baocun ? "保存成功！" : null, ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void webScreensLoadThroughGlob() {
		// The URL is handed over through the static WebUrl before setup.
		NewWebViewActivity.WebUrl = "http://appserver.example/video/index.html";
		NewWebViewActivity a = Robolectric.setupActivity(NewWebViewActivity.class);
		WebView web = (WebView) a.findViewById(R.id.webView1);
		assertEquals(NewWebViewActivity.WebUrl, shadowOf(web).getLastLoadedUrl());
		assertTrue(shadowOf(web).getDownloadListener() != null);
		// With history, a back key down goes back in the page rather than finishing; the key up
		// and the volume key leave the screen open.
		shadowOf(web).setCanGoBack(true);
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(a.isFinishing());

		WebViewActivityHeifeng h = Robolectric.setupActivity(WebViewActivityHeifeng.class);
		// This screen loads a fixed address of its own.
		assertEquals("http://www.portal.example",
				shadowOf((WebView) h.findViewById(R.id.webView1)).getLastLoadedUrl());
	}
}
