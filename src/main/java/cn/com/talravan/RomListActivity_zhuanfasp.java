/*
 * Shows a refreshable list of app entries fetched as text from a fixed server address, and
 * separately fetches a price into the static field price. The initial load, pull-to-refresh and
 * load-more each run postUrl on a background thread and hand the reply to setlistView on the UI
 * thread. setlistView clears items and parses the reply as semicolon-separated JSON records into
 * AppInfo objects for SearchDataAdapter. After the first successful parse the adapter holds this
 * same items list, so clearing it also empties the rows the adapter reports.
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

public class RomListActivity_zhuanfasp  extends Activity implements XListView.IXListViewListener
{
	private Context mcontx;
	private SearchDataAdapter mAdapter;
	private XListView mListView;
	private int  mpage=1;
	private  ArrayList<AppInfo> items=new ArrayList<AppInfo>();
	/**
	 * Stays 0 until BackDownPrice receives a non-empty numeric reply, and keeps its last value on
	 * any failure.
	 */
	public static float price =0 ;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.romlist_shipinzhuanfa);
		this.mcontx=RomListActivity_zhuanfasp.this;
		mListView = (XListView) findViewById(R.id.xListView);
		mAdapter = new SearchDataAdapter(mcontx);
		mListView.setAdapter(mAdapter);
		mListView.setXListViewListener(this);
		new Appsearch().execute();
		new BackDownPrice().execute("http://appserver.example/rom/paycount.htm");
	}
	
	/**
	 * Stops both the refresh and the load-more indicators and stamps the header with the current
	 * time. Every branch of setlistViewMore calls it, so neither indicator is left spinning.
	 */
	private void onLoad() 
	{
		mListView.stopRefresh();
		mListView.stopLoadMore();
		SimpleDateFormat Formatdate =new SimpleDateFormat("yyyy年MM月dd号 HH:mm:ss");
		Date da=new Date(System.currentTimeMillis());
		mListView.setRefreshTime(Formatdate.format(da));
	}

	@Override
	public void onRefresh() 
	{
		new Refresh().execute();
	}

	@Override
	public void onLoadMore() 
	{
		new LoadMore().execute();
	}
	
	String postUrl(boolean ismoredata)
	{
		return NetTool.DownToText("http://appserver.example/rom/rom.htm");
	}
	
	/**
	 * Clearing first makes every result replace the list rather than extend it.
	 */
	void  setlistView(String result)
	{
		items.clear();
		setlistViewMore(result);
	}
	
	void  setlistViewMore(String result)
	{
		// The reply strings noNet, nosearch and timeout are treated as errors: a toast is shown
		// and the adapter is not notified, so it keeps whatever the shared list now holds.
		if (result.equals("noNet")) {
			Toast.makeText(this, "无法连接到网络!", 1000).show();
			onLoad();
		}else if (result.equals("nosearch")){
			Toast.makeText(this, "请输入App名称!", 1000).show();
			onLoad();
		}else if (result.equals("timeout")){
			Toast.makeText(this, "请求超时,网络不给力!再试一次", 1000).show();
			onLoad();
		}else {
			// Newlines are removed before splitting, so a record may span lines. For example,
			// {"appname":"A",...};{"appname":"B",...} yields two records, and empty pieces from a
			// trailing ';' are skipped.
			String[] arr = result.replace("\n","").split(";");
			for(String js:arr)
		    {
		    	if (js.length()>0) {
		    		 try 
					    {
		    		    	js=js.replace(";","");
		    		    	// A leading byte order mark would make JSONObject reject the text, so
		    		    	// it is dropped.
		    		    	if ((js != null && js.startsWith("\uFEFF"))) {  
		                        js = js.substring(1);  
		                    }
							// A missing key throws JSONException, so only that record is skipped
							// and the rest still load. downcount is stored through setappsize,
							// which the adapter shows as the second text line.
							JSONObject jb= new JSONObject(js);
							AppInfo info=new AppInfo();
							info.setAppname(jb.getString("appname"));
							info.setappimageurl(jb.getString("imgsrc"));
							info.setappdetail(jb.getString("detailurl"));
							info.setappsize(jb.getString("downcount"));
							info.setappdownurl(jb.getString("downurl"));
							items.add(info);
						}catch (JSONException e) 
						{
							e.printStackTrace();
						}
					
				}
			}
			onLoad();
			mAdapter.setData(items);
			mAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Resets mpage to 1 and reloads through the same path as the initial load.
	 */
	class Refresh extends AsyncTask <Object, String, String>
	{
		@Override
		protected String  doInBackground(Object... params) 
		{
			mpage=1;
			return postUrl(false);
		}
		
		@Override
		protected void onPostExecute(String  result) 
		{
			setlistView(result);
			super.onPostExecute(result);
		}
	}
	
	/**
	 * Takes the URL as its first execute argument. A failed download returns null, and a reply
	 * such as "1.5" sets price to 1.5f, while non-numeric text is ignored.
	 */
	class BackDownPrice  extends AsyncTask <Object, String, String>
	{
		private String url=null;
		@Override
		protected String  doInBackground(Object... params) 
		{
			url=String.valueOf(params[0]);
			String strResult=null;
			try {
				strResult=Glob.DownToText(url);
			} catch (Exception e) {}
			return strResult;
		}
		@Override
		protected void onPostExecute(String  result) 
		{
			if(result!=null&&!result.equals(""))
			{
				try {
					price=  Float.parseFloat(result);
				} catch (NumberFormatException e) {
				}
			}
			super.onPostExecute(result);
		}
	}
	
	class LoadMore extends AsyncTask <Object, String, String>
	{
		@Override
		protected String  doInBackground(Object... params) 
		{
			return postUrl(true);
		}
		
		@Override
		protected void onPostExecute(String  result) 
		{
			setlistView(result);
			super.onPostExecute(result);
		}
	}
	
	
	/**
	 * Runs the initial load behind a spinner dialog, which is created on the UI thread in
	 * onPreExecute and cancelled before the result is parsed.
	 */
	class Appsearch extends AsyncTask <Object, String, String>
	{
		ProgressDialog dia;
		@Override
		protected  void onPreExecute() 
		{
			  dia = new ProgressDialog(mcontx);
		       dia.setMessage("数据加载中...");
		       dia.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		       dia.show();
			super.onPreExecute();
		}
		
		@Override
		protected String  doInBackground(Object... params) 
		{
			mpage=1;
			return postUrl(false);
		}
		
		@Override
		protected void onPostExecute(String  result) 
		{
			dia.cancel();
			setlistView(result);
			super.onPostExecute(result);
		}
	}
}
