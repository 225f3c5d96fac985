/*
 * Shows a pull-to-refresh grid of entries read from a remote text feed. Pulling down clears the
 * shared item list and loads the first page; pulling up raises the page number and appends the
 * next page. Each response has its newlines removed and is split on a separator into chunks; every
 * chunk is parsed as a JSON object with title, imgurl and videourl fields. The items list is
 * handed to the adapter by reference, so both tasks change what the grid shows. A context menu
 * choice either opens the video URL in a web view or shares the entry.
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
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.Lorvivan.AppInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import cn.com.calnovan.Glob;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class T2ActivityWeixueyuan extends Activity {
	public PullToRefreshGridView mListView;
	T2Adapterweixueyuan dataAdapter;
	ProgressDialog dia;
	private Context mcontx;
	ImageView imgHeader;
	/**
	 * Page number for pull-up requests; reset to 1 by a pull-down and decremented when a page
	 * request fails.
	 */
	private int mpage = 1;
	/**
	 * Replaced by an entry's videourl when that URL also appears in the second chunk of a
	 * first-page response.
	 */
	String pageSign = "http://m.kuaishou.com/photo/000000000/0000000000";
	private ArrayList<AppInfo> items = new ArrayList<AppInfo>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.t2activity);
		mcontx = this;
		imgHeader = (ImageView) findViewById(R.id.imgheader);
		imgHeader.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent inner = new Intent(mcontx, T3ActivityStudyVideo.class);
				startActivity(inner);
			}
		});
		dataAdapter = new T2Adapterweixueyuan(this);
		mListView = (PullToRefreshGridView) findViewById(R.id.xListView);
		mListView.setAdapter(dataAdapter);
		// 设置下拉刷新文本
		mListView.getLoadingLayoutProxy(true, true).setPullLabel("");
		mListView.getLoadingLayoutProxy(true, true).setRefreshingLabel("");
		mListView.getLoadingLayoutProxy(true, true).setReleaseLabel("");
		mListView.setOnRefreshListener(new OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				new Appsearch().execute();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				// The page is raised before the request is sent; Moredata lowers it again if the
				// download throws.
				mpage += 1;
				new Moredata().execute();
			}
		});

		dia = new ProgressDialog(mcontx);
		dia.setMessage("\u52aa\u529b\u52a0\u8f7d\ufffd??????????????...");

		// 进入界面主动刷新
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				mListView.setRefreshing();
			}
		}, 500);

	}
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The menu item's order is used as the index into items, so an order outside the current
		// list throws.
		final AppInfo data=items.get(item.getOrder());
    	switch (item.getItemId()) {
		case 0:
			 // The URL is passed through a static field, which must be set before the activity
			 // starts.
			 WebViewActivity.webUrl=data.getappvideourl();
			 Intent inner = new Intent(mcontx, WebViewActivity.class);
			 startActivity(inner);
			break;
		case 1:
			 Intent imageIntent = new Intent(Intent.ACTION_SEND);
             imageIntent.setType("video/mp4");
             imageIntent.putExtra(Intent.EXTRA_STREAM, Glob.getInstance(this).getUri(String.valueOf(data.getappdetail())));
             startActivity(Intent.createChooser(imageIntent, getString(R.string.shareitem)));
			 break;

		default:
			break;
		}
		return super.onContextItemSelected(item);
	}
	
	 private long mExitTime;
	// 点击两次退出
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// mExitTime starts at 0, so the first press always shows the toast; a second press
			// within 2000 ms ends the whole process.
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
			} else {
				System.exit(0);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	class Appsearch extends AsyncTask<Object, String, String> {
	@Override
	protected void onPreExecute() {
		// The list is cleared and the page reset before the download, so a later pull-up asks for
		// page 2.
		items.clear();
		dataAdapter.notifyDataSetChanged();
		mpage = 1;
		super.onPreExecute();
	}
		@Override
		protected String doInBackground(Object... params) {
			String jsonStr = "";
			try {
				// If the download throws, an empty string is returned; splitting it yields one
				// empty chunk, which the length check skips, so the grid stays empty.
				jsonStr = Glob.DownToText("http://appmarket.example/appmaket/xueyuan.php");
			} catch (Exception e) {
				String cwJson = e.toString();
			}
			return jsonStr;
		}

		@Override
		protected void onPostExecute(String result) {
			dia.cancel();
			String newstr=result.replace("\n", "");
			String[] arr = newstr.split("qaz;qaz");
			for(String js:arr){
				if (js.length() > 0) {
					try {
						// Removes every semicolon in the chunk, including any inside string
						// values.
						js = js.replace(";", "");
						// A leading byte-order mark is dropped before the chunk is handed to
						// JSONObject.
						if (js != null && js.startsWith("\ufeff")) {
							js = js.substring(1);
						}
						JSONObject jb = new JSONObject(js);
						AppInfo info = new AppInfo();
						info.setAppname(jb.getString("title"));
						String jpgUrl = jb.getString("imgurl");
						info.setappimageurl(jpgUrl);
						info.setappvideourl(jb.getString("videourl"));
						if(arr.length > 1 && arr[1].contains(jb.getString("videourl"))){
							pageSign=jb.getString("videourl");
						}
						items.add(info);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			mListView.onRefreshComplete();
			dataAdapter.setData(items);
			super.onPostExecute(newstr);
		}
	}

	class Moredata extends AsyncTask<Object, String, String> {
		@Override
		protected String doInBackground(Object... params) {
			String jsonStr = "";
			try {
				jsonStr = Glob.DownToText("http://appmarket.example/appmaket/xueyuan.php?page=" + mpage);
			} catch (Exception e) {
				e.toString();
				// Rolling back means the next pull-up asks for the same page again.
				mpage -= 1;
			}
			return jsonStr;
		}

		@Override
		protected void onPostExecute(String result) {
			String newstr=result.replace("\n", "");
			String[] arr = newstr.split("qaz;qaz");
			for(String js:arr){
				if (js.length() > 0) {
					try {
						js = js.replace(";", "");
						if (js != null && js.startsWith("\ufeff")) {
							js = js.substring(1);
						}
						JSONObject jb = new JSONObject(js);
						AppInfo info = new AppInfo();
						info.setAppname(jb.getString("title"));
						info.setappimageurl(jb.getString("imgurl"));
						info.setappvideourl(jb.getString("videourl"));
						// Entries are appended as they arrive, so an entry that a later page
						// returns again is shown twice.
						items.add(info);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			mListView.onRefreshComplete(); // 停止刷新动画
			dataAdapter.setData(items);
			// After the refresh completes, the grid scrolls down by 40 pixels.
			mListView.getRefreshableView().scrollBy(0, 40);
			super.onPostExecute(newstr);
		}
	}
}
