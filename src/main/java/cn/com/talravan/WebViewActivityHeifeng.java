/*
 * Full-screen activity that hands its WebView to Glob to load a fixed portal page and ends the
 * whole process on the back key.
 */
package cn.com.talravan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;

import cn.com.calnovan.Glob;

public class WebViewActivityHeifeng   extends  Activity  {
	private  WebView   mWebview;
	 public static 	 boolean  sign=false;
	 Context   mcontx;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be called before setContentView, or the window feature request fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		 setContentView(R.layout.webview);
		 mcontx=this;
		sign=true;
	    mWebview = (WebView) findViewById(R.id.webView1);
	    Glob.getInstance(mcontx).LoadUrl(mWebview, "http://www.portal.example");
	}
	@Override
	public  boolean  onKeyDown(int  keyCode, KeyEvent  event)
    {
       // A repeat count of 0 acts only on the first back press; System.exit ends the process
       // rather than finishing just this activity.
       if(keyCode==KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0){
    	   System.exit(0); 
       }
       return false;
    }
}
