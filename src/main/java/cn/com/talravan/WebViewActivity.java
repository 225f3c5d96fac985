/*
 * Shows a titled page in a WebView with JavaScript enabled. The URL and title come from static
 * fields that callers set before starting the activity, and a back button closes it.
 */
package cn.com.talravan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

public class WebViewActivity   extends  Activity   {
	private  WebView   mWebview;
	ImageButton      imgback;
	TextView      titleTxtview;
	 /**
	  * Set to true in onCreate; nothing here resets it.
	  */
	 public static 	 boolean  sign=false;
	 /**
	  * Read once in onCreate, so a new value must be set before the activity starts.
	  */
	 public static 	 String   webUrl="http://h.4399.com/play/152469.htm";
	 public static 	 String   Titletxt;
	 Context   mcontx;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.webview);
		 titleTxtview=(TextView)findViewById(R.id.txttitle);
		 titleTxtview.setText(Titletxt);
		 mcontx=this;
		imgback=(ImageButton)findViewById(R.id.imgbuttonback);
		imgback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		sign=true;
	    mWebview = (WebView) findViewById(R.id.webView1);
	    WebSettings webSettings = mWebview.getSettings(); 
	    webSettings.setJavaScriptEnabled(true);  
	    // Delegating to the default WebViewClient keeps link navigation inside this WebView
	    // instead of passing it to an external browser.
	    mWebview.setWebViewClient(new WebViewClient(){
	    	@Override
	    	public boolean shouldOverrideUrlLoading(WebView  view,String url)
	    	{
	    		return super.shouldOverrideUrlLoading(view, url); 
	    	}	    	
	    }); 
     mWebview.loadUrl(webUrl);
	}
	@Override
	public void finish() {
    	mWebview.reload();
		super.finish(); 
	}

}
