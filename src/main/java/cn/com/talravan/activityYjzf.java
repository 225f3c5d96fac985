/*
 * Lists clone entries parsed from a built-in "name,url;..." string in a pull-to-refresh list, and
 * rebuilds that list from a button. Each trigger runs an AsyncTask whose string result reaches
 * setlistView on the UI thread. setlistView empties the shared items list; setlistViewMore then
 * either toasts a status word or parses the entries and pushes them to the adapter. onLoad stops
 * the list indicators and stamps the time. onCreate has to run before any task, because it builds
 * the dialog, list, adapter and static context they rely on.
 */
package cn.com.talravan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.com.Lorvivan.AppInfo;
import cn.com.calnovan.NetTool;
import cn.com.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class activityYjzf extends Activity implements XListView.IXListViewListener 
{
	
	public static String ifupdate = null;

	/**
	 * Static context assigned in onCreate to the latest instance; both the adapter and Appsearch's
	 * dialog are created from it.
	 */
	public static Context mcontx = null;
	static activityYjzf m_instance = null;
	String txtSearch;
	private SearchDataAdapter mAdapter;
	private XListView mListView;	
	private int mpage = 1;
	/**
	 * Shared by all tasks: emptied and refilled on each setlistView call, then given to the
	 * adapter with setData.
	 */
	private ArrayList<AppInfo> items = new ArrayList<AppInfo>();
	/**
	 * Spinner built once in onCreate; only fenshenzhizuo shows and cancels it.
	 */
	private ProgressDialog dia12;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
         super.onCreate(savedInstanceState);
         setContentView(R.layout.romlist);

         mcontx = this;
         m_instance = this; 
         
         dia12 = new ProgressDialog(activityYjzf.this);
		dia12.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置风格为圆形进度条
		dia12.setMessage("分身制作中，请稍等...");
         
 		mListView = (XListView) findViewById(R.id.xListView);
		mAdapter = new SearchDataAdapter(activityYjzf.mcontx);
		mListView.setAdapter(mAdapter);
		mListView.setXListViewListener(this); 
	} 
	
	/**
	 * Each callback creates a fresh task because an AsyncTask instance cannot be executed twice.
	 */
	public void onRefresh() { new Refresh().execute();}
	public void onLoadMore() { new LoadMore().execute(); }
	
	/**
	 * Puts up its own loading spinner before calling postUrl in the background and cancels it
	 * before applying the result.
	 */
	class Appsearch extends AsyncTask<Object, String, String>{
        ProgressDialog dia;
        @Override
        protected void onPreExecute() {
                dia = new ProgressDialog(activityYjzf.mcontx);
                dia.setMessage("数据加载中...");
                dia.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dia.show();
                super.onPreExecute();
        }
        @Override
        protected String doInBackground(Object... params) {
        	
                mpage = 1;
                return postUrl(false);
        }
        @Override
        protected void onPostExecute(String result)   {
                dia.cancel();
                setlistView(result);
                super.onPostExecute(result);
        }
	}
    /**
     * Reached on every branch of setlistViewMore so refresh and load-more never stay spinning; the
     * time label uses a year-month-day, 24-hour pattern.
     */
    private void onLoad() 
    {
		mListView.stopRefresh();
		mListView.stopLoadMore();

		SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy年MM月dd号 HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());
        mListView.setRefreshTime(dateformat1.format(curDate));
	}
	/**
	 * Since setlistView clears items, a load-more swaps in the parsed entries rather than adding
	 * to the existing list.
	 */
	class LoadMore extends AsyncTask<Object, String, String>
	{
        @Override
        protected String doInBackground(Object... params) {
        	return postUrl(true);
        }
        @Override
        protected void onPostExecute(String result) {
        	setlistView(result);
        	super.onPostExecute(result);
        }
	}
	/**
	 * Makes no network call: it sleeps half a second on the worker thread, then returns the
	 * built-in string.
	 */
	class Refresh extends AsyncTask<Object, String, String>{
        @Override
        protected String doInBackground(Object... params) {
                mpage = 1;
                try 
                {
					Thread.sleep(500);
				} catch (InterruptedException e) 
				{
					e.printStackTrace();
				}
                return Json_duokai;
        }
        @Override
        protected void onPostExecute(String result)   {
                setlistView(result);
                super.onPostExecute(result);
        }
	}
	/**
	 * Four "name,url" entries joined by ";"; the parser splits on ";" and then on ",".
	 */
	public static String Json_duokai="分身01,http://downloads.example/duokai/A1.apk;"+
			                         "分身02,http://downloads.example/duokai/A2.apk;"+
			                         "分身03,http://downloads.example/duokai/A3.apk;"+
			                         "分身04,http://downloads.example/duokai/A4.apk" ;
	
	// 下载结果未被使用，始终返回内置列表
	String postUrl(boolean ismoredata) 
	{
		NetTool.DownToText("http://apps.example/rom/rom.htm");
		return Json_duokai;
    }
	
	/**
	 * The clear makes each result replace the list; setlistViewMore by itself would append.
	 */
	void setlistView(String result) 
	{
		items.clear();
		setlistViewMore(result);
	}
	void setlistViewMore(String result) 
	{
		// "noNet", "nosearch" and "timeout" are matched exactly, and anything else is parsed; a
		// null result would throw on equals.
		if(result.equals("noNet")){
			Toast.makeText(activityYjzf.this, "无法连接到网络!", 1000).show();
			onLoad();
		}else if(result.equals("nosearch")){
			Toast.makeText(activityYjzf.this, "请输入App名称!", 1000).show();
			onLoad();
		}else if(result.equals("timeout")){
			Toast.makeText(activityYjzf.this, "请求超时,网络不给力!再试一次", 1000).show();
			onLoad();
		}else{
		String json1[] = result.split(";");

		for(String a :json1)
		{		
			if(a.length()>0 ){
			try {
				// The parse time goes into the size field, so each row displays when the list was
				// built.
				SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy年MM月dd号 HH:mm:ss");
				Date curDate = new Date(System.currentTimeMillis());
				String time = dateformat1.format(curDate);
				AppInfo item = new AppInfo();
				// If a piece lacks a comma, index [1] throws before add, and the catch drops only
				// that entry.
				item.setAppname(a.split(",")[0]);
				item.setappimageurl("");
				item.setappdetail("");
				item.setappsize(time);
				item.setappdownurl(a.split(",")[1]);
				items.add(item);
			} catch (Exception e) {
				e.printStackTrace();
			}
			}
		}
		// Indicators stop before the adapter refreshes, even when nothing parsed.
		onLoad();
		mAdapter.setData(items);
		mAdapter.notifyDataSetChanged();
		}
	}
	/**
	 * The list is blanked and dia12 shown first; the worker waits one second and calls postUrl.
	 * Afterwards the dialog closes, a success toast appears and the list is rebuilt from
	 * Json_duokai, not from the returned result.
	 */
	class fenshenzhizuo extends AsyncTask<Object, String, String>{
        @Override
        protected void onPreExecute() {
        	dia12.show();
        	items.clear();
			mAdapter.notifyDataSetChanged();
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(Object... params) {
            
                try 
                {
					Thread.sleep(1000);
				} catch (InterruptedException e) 
				{
					e.printStackTrace();
				}
                return postUrl(true);
        }
        @Override
        protected void onPostExecute(String result)   {
        
        		dia12.cancel();
                Toast.makeText(mcontx, "制作成功！", 100).show();
                setlistView(Json_duokai);
                super.onPostExecute(result);
        }
	}
	/**
	 * Signature (public, void, one View) matches what Android needs for a layout onClick
	 * attribute.
	 */
	public void btn_zzfs(View v){
		new fenshenzhizuo().execute();
	}
}
