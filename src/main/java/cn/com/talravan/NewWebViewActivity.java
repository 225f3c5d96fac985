/*
 * Full-screen WebView that loads the URL in the static WebUrl, which callers set before starting
 * it, and routes back presses into the page history; sign records that the screen has been
 * created.
 */
package cn.com.talravan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;

import cn.com.calnovan.Glob;

public class NewWebViewActivity extends Activity  {

	private WebView mWebview;
	Context mcontx;
	public static boolean sign = false;
	public static String WebUrl = "";
	

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Comes after requestWindowFeature, because Android rejects window features requested once
		// content is set.
		setContentView(R.layout.new_webview);

		
		mcontx = NewWebViewActivity.this;
		sign = true;
		mWebview = (WebView) findViewById(R.id.webView1);
		mWebview.clearCache(true);
		Glob.getInstance(mcontx).LoadUrl(mWebview, WebUrl);
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
		int action = event.getAction();
		int keycode = event.getKeyCode();
		boolean ret = false;
		switch (keycode) {
		case KeyEvent.KEYCODE_BACK:
			// Back goes to the previous page while history exists. With no history, a back
			// key-down exits the process, and other events go to the base class.
			if (action == KeyEvent.ACTION_DOWN && null != mWebview	&& mWebview.canGoBack()) {
				mWebview.goBack();
				ret = true;
				break;
			}
		}
		if (!ret) {
			if (keycode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_DOWN) {
				System.exit(0);
			}
			ret = super.dispatchKeyEvent(event);
		}
		return ret;
	}

}
