/*
 * Splash screen: shows the welcome layout and waits about two seconds on a background thread. It
 * then opens MyTabActivity and finishes itself, so back does not return to it.
 */
package cn.com.talravan;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

public class WelcomActivity extends  Activity {
	public static  boolean iswelcom =false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcom);
		// The delay runs in an AsyncTask so the main thread stays free to draw the splash.
		new backSleep().execute();
	}
	void  startMain()
	{
		Intent  it=new Intent();
		it.setClass(this, MyTabActivity.class);
		this.startActivity(it);
		finish(); 
	} 
	class   backSleep  extends  AsyncTask<Object, String,String>{
		@Override
		protected String doInBackground(Object... params) {
	     try{
	    		Thread.sleep(2000);
	    	  }catch (InterruptedException e) {
				e.printStackTrace();
	    	   }
	     return null;
		}
	   @Override
	   protected void onPostExecute(String result) { 
		   // onPostExecute runs on the main thread, where starting an activity is allowed.
		   startMain();
		super.onPostExecute(result);
	  }
	}
	}
