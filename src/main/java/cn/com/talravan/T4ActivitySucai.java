/*
 * Shows a pull-to-refresh grid of image and video entries found by a paged text search. The caller
 * sets the static title and searchName before starting the activity. A pull down runs Appsearch,
 * which resets to page 1 and rebuilds the items list, and a pull up advances mpage and runs
 * Moredata, which appends the next page. Both tasks fetch the same endpoint, split the reply into
 * JSON records and hand the items to the grid adapter, while a context-menu item whose order is a
 * row position drives sharing.
 */
package cn.com.talravan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.Lorvivan.AppInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import cn.com.calnovan.Glob;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class T4ActivitySucai extends Activity {
 
	/**
	 * Page most recently asked for; Appsearch sets it back to 1 and a failed Moredata fetch rolls
	 * it back.
	 */
	private int mpage = 1;
	public PullToRefreshGridView mListView;
	T4AdapterSucai dataAdapter;
	public static String title="";
	public static String searchName;
	ImageButton imgback;
	TextView tx_txttitle;
	ProgressDialog dia;
	 String pageSign="http://m.kuaishou.com/photo/100000000/1000000000"; 
	
     private Context mcontx;
     /**
      * Grows across pull-ups and is cleared only by Appsearch; context-menu positions index into
      * it.
      */
     private ArrayList<AppInfo> items = new ArrayList<AppInfo>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.t4activity);
		mcontx=this;
		tx_txttitle=(TextView)findViewById(R.id.txttitle);
		tx_txttitle.setText(title);
		imgback=(ImageButton)findViewById(R.id.imgbuttonback);
		imgback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			finish();
			}
		});
		dataAdapter = new T4AdapterSucai(this);
		mListView = (PullToRefreshGridView) findViewById(R.id.xListView);
		mListView.setAdapter(dataAdapter);
		// Empty labels hide the library's pull, release and refreshing texts at both ends.
		mListView.getLoadingLayoutProxy(true, true).setPullLabel("");
		mListView.getLoadingLayoutProxy(true, true).setRefreshingLabel("");
		mListView.getLoadingLayoutProxy(true, true)
		.setReleaseLabel("");
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				DateUtils.formatDateTime(getApplicationContext(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				new Appsearch().execute();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				// The page is raised before the task starts, so doInBackground builds its URL with
				// the new number.
				mpage=mpage+1;
				new  Moredata().execute();
			}
		});
		dia = new ProgressDialog(mcontx);
		dia.setMessage("\u52aa\u529b\u52a0\u8f7d\ufffd??????????????...");
		// Delayed so the grid is laid out first; the refresh listener set above then runs the
		// first search.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				mListView.setRefreshing();
			}
		}, 500);
		
	}
	
	
	
	class Appsearch extends AsyncTask<Object, String, String > {
	 
		@Override
		protected void onPreExecute() {
			// Cleared on the UI thread before the fetch, so the grid shows empty while a new
			// search runs.
			items.clear();
			dataAdapter.notifyDataSetChanged();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Object... param) {
			
	        mpage=1;
			String json="";
			try {
				 // A failed download leaves json empty, which yields no records.
				 json = Glob.DownToText("http://sucai.example/appmaket/baotu.php?name="+searchName+"&page="+mpage);
			} catch (Exception e) {
				e.toString();
			}
			return json;
		}

		@Override
		protected void onPostExecute(String result) {
			dia.cancel();
			AppInfo apps;
			String s = result.replace("\n", "");
			// 服务器返回的多条记录以 "qaz;qaz" 分隔
			String[] arr = s.split("qaz;qaz");
			for(String str:arr){
				if (str.length() > 0) {
				  try {
					// For a reply like {"imgurl":…}qaz;qaz{…}, the split gives one string per
					// record; every ';' is then removed and a leading byte-order mark dropped
					// before parsing.
					str=str.replace(";", "");
					if (str != null && str.startsWith("\ufeff")) {
						str = str.substring(1);
					}
					
					JSONObject jb=new JSONObject(str);
					  apps = new AppInfo();
					  String jpgUrl=jb.getString("imgurl");
					  apps.setappimageurl(jpgUrl);
					  apps.setappvideourl(jb.getString("videourl"));
					  // A record whose videourl also appears in the second record's text is
					  // remembered in pageSign.
					  if(arr.length > 1 && arr[1].contains(jb.getString("videourl")))
					  {
						  pageSign=jb.getString("videourl");
					  }
					  items.add(apps); 
				} catch (JSONException e) {
					e.printStackTrace();
				}
				}
			}
			mListView.onRefreshComplete();
			dataAdapter.setData(items);
			super.onPostExecute(s);
		}
}
	

  class Moredata extends AsyncTask<Object, String, String > {
	    
		@Override
		protected String doInBackground(Object... param) {
			String json="";
			try {
				 json = Glob.DownToText("http://sucai.example/appmaket/baotu.php?name="+searchName+"&page="+mpage);

			} catch (Exception e) {
				e.toString();
				// Undoing the increment lets the next pull-up ask for the same page again.
				mpage=mpage-1;
			}
			return json;
		}

		@Override
		protected void onPostExecute(String result) {

			AppInfo apps;
			String s = result.replace("\n", "");
			String[] arr = s.split("qaz;qaz");
			for(String str:arr){
										
				if (str.length() > 0) {
				  try {
					str=str.replace(";", "");
					if (str != null && str.startsWith("\ufeff")) {
						str = str.substring(1);
					}
					
					JSONObject jb=new JSONObject(str);
					  apps = new AppInfo();
					  apps.setappimageurl(jb.getString("imgurl"));
					  apps.setappvideourl(jb.getString("videourl"));
					  // New entries are appended after the pages already shown.
					  items.add(apps); 
				} catch (JSONException e) {
					e.printStackTrace();
				}
				}
			}
			
			mListView.onRefreshComplete();
			dataAdapter.setData(items);
			// Scrolls the grid down by 40 pixels so the rows just added come into view.
			mListView.getRefreshableView().scrollBy(0, 40);

			super.onPostExecute(s);
		}
}
  
	@Override
	public boolean onContextItemSelected(MenuItem item) {
              // The menu item's order is taken as the row index, so the menu must be built with
              // the row position as its order; an order outside items throws.
              AppInfo data=items.get(item.getOrder());
              Intent intentimg;
		    switch(item.getItemId())    
		    {    
		  
		    // Only id 1 is handled here, sharing the entry as an mp4 stream through a chooser;
		    // other ids fall through to the default handling.
		    case 1:  
		    	intentimg = new Intent(Intent.ACTION_SEND);
		    	intentimg.setType("video/mp4");
		  		intentimg.putExtra(Intent.EXTRA_STREAM,Glob.getInstance(this).getUri(String.valueOf(data.getappdetail())));
		  		startActivity(Intent.createChooser(intentimg,
		  				getString(R.string.shareitem)));

		    break; 
		   }  
		    
		return super.onContextItemSelected(item);
	}
 
 
}
