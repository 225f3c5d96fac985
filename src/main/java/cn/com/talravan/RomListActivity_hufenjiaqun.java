/*
 * Shows a pull-to-refresh list of entries loaded from a fixed address and, in parallel, downloads
 * a price number into a static field. Apart from its layout it matches the other list screens
 * here. The initial load shows a spinner dialog. Refresh and load-more refetch the same text
 * through postUrl. setlistView turns semicolon-separated JSON objects into AppInfo entries for the
 * adapter, or shows a toast for a status word. onLoad runs on every path, so the pull indicators
 * never stay active.
 */
package cn.com.talravan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import cn.com.Lorvivan.AppInfo;
import cn.com.calnovan.Glob;
import cn.com.calnovan.NetTool;
import cn.com.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class RomListActivity_hufenjiaqun extends Activity implements XListView.IXListViewListener {
	private int mpage=1;//页面页码
	/**
	 * Shared across instances because it is static; it starts at 0 and changes only when a finite
	 * number is downloaded.
	 */
	public static   float price=0f;//金额
	private XListView mListView;
	private SearchDataAdapter mAdapter;  
	private Context mcontx;
	/**
	 * Rebuilt from scratch on each result: cleared, then filled with the entries that parsed.
	 */
	private ArrayList<AppInfo> items = new ArrayList<AppInfo>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.romlist_hufenjiaqun);
		mcontx = this;
		mListView = (XListView) findViewById(R.id.xListView);
		mAdapter = new SearchDataAdapter(mcontx);
		mListView.setAdapter(mAdapter);
		mListView.setXListViewListener(this);
		// Starts the list load under a spinner; the price download below runs as its own task.
		new Appsearch().execute();
		new BackDownPrice().execute("http://apps.example/rom/paycount.htm");//获取金额
	}
	
	/**
	 * Called on every result path so refresh and load-more both end; the header shows the time,
	 * formatted as year, month and day with Chinese unit characters, then HH:mm:ss.
	 */
	private void onLoad() {
		mListView.stopRefresh();
		mListView.stopLoadMore();
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd号 HH:mm:ss");
		Date da = new Date(System.currentTimeMillis());
		mListView.setRefreshTime(format.format(da));
	}
	public void onRefresh() {
		new Refresh().execute();
	}
	public void onLoadMore() {
		new LoadMore().execute();
	}
	class Refresh extends AsyncTask<Object, String, String> {
		@Override
		protected String doInBackground(Object... params) {
			// Page 1 again, because a refresh reloads from the start.
			mpage=1;
			return postUrl(false);
		}
		@Override
		protected void onPostExecute(String result) {
			setlistView(result);
			super.onPostExecute(result);
		}
	}	
	class BackDownPrice extends AsyncTask<Object, String, String> {
		private String url=null;
		@Override
		protected String doInBackground(Object... params) {
			// Takes the address from execute; a null becomes the text "null".
			url = String.valueOf(params[0]);
			String strResult=null;
			try {
				// Any exception yields a null result, which leaves price unchanged.
				strResult=Glob.DownToText(url);
			} catch (Exception e) {
			}
			
			return strResult;
		}

		@Override
		protected void onPostExecute(String result) {
			if (result!=null && !result.equals("")) {
				try {
					// Whitespace is trimmed before parsing, so "3\n" becomes 3.0; bad text is
					// caught below and price is untouched.
					float value=Float.parseFloat(result.trim());
					// Rejects the NaN and infinite values that parseFloat accepts from the texts
					// "NaN" and "Infinity".
					if (!Float.isNaN(value) && !Float.isInfinite(value)) {
						price=value;
					}
				} catch (NumberFormatException e) {
				}
			}
			
			
			super.onPostExecute(result);
		}

	}	
	class LoadMore extends AsyncTask<Object, String, String> {
		@Override
		protected String doInBackground(Object... params) {
			return postUrl(true);
		}
		@Override
		protected void onPostExecute(String result) {
			// Because setlistView clears items, this result replaces the shown entries rather than
			// being added to them.
			setlistView(result);
			super.onPostExecute(result);
		}
	}
	class Appsearch extends AsyncTask<Object, String, String> {
		ProgressDialog dia ;
		@Override
		protected void onPreExecute() {
			// Created on the UI thread in onPreExecute and cancelled when the result arrives.
			dia = new ProgressDialog(mcontx);
			dia.setMessage("数据加载中...");
			dia.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dia.show();
			super.onPreExecute();

		}
		@Override
		protected String doInBackground(Object... params) {
			mpage=1;
			return postUrl(false);
		}
		@Override
		protected void onPostExecute(String result) {
			dia.cancel();
			setlistView(result);
			super.onPostExecute(result);
		}
	}
	
	String postUrl(boolean ismoredata) {
		// First load, refresh and load-more all fetch this one address.
		return NetTool.DownToText("http://apps.example/rom/rom.htm");
	}
	
	void setlistView(String result){
		items.clear();
		setlistViewMore(result);
	}
	void setlistViewMore(String result){
		// The three status words are handled before any parsing; other text counts as data.
		if (result.equals("noNet")) {
			Toast.makeText(RomListActivity_hufenjiaqun.this, "无法连接到网络!", 1000).show();
			onLoad();
		}else if (result.equals("nosearch")) {
			Toast.makeText(RomListActivity_hufenjiaqun.this, "请输入App名称!", 1000).show();
			onLoad();
		}else if (result.equals("timeout")) 
		{
			Toast.makeText(RomListActivity_hufenjiaqun.this, "请求超时,网络不给力!再试一次", 1000).show();
			onLoad();
		}else {
			// For example, "{p}\n;{q};" becomes "{p};{q};" and splits into two pieces; trailing
			// empty strings are dropped by split.
			String[] arr = result.replace("\n", "").split(";");
			JSONObject jb=null;
			for (String js : arr) {
				// Skips the empty pieces left by consecutive separators.
				if (js.length() > 0) {
					try {
						js=js.replace(";", "");//去掉";"号
						if (js != null && js.startsWith("\ufeff")) {
							js = js.substring(1); // json字符串中混有\ufeff字符,导致不能转换成功
						}
						// If parsing or any of the five key lookups fails, only this entry is
						// dropped, after its stack trace is printed.
						jb=new JSONObject(js);
						AppInfo info = new AppInfo();
						info.setAppname(jb.getString("appname"));
						info.setappimageurl(jb.getString("imgsrc"));
						
						info.setappdetail(jb.getString("detailurl"));
						info.setappsize(jb.getString("downcount"));
						info.setappdownurl(jb.getString("downurl"));
						items.add(info);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			// The indicators stop, then the adapter receives the rebuilt list and redraws.
			onLoad();
			mAdapter.setData(items);
			mAdapter.notifyDataSetChanged();
		}
	}
}
