/*
 * Shows a pull-to-refresh grid of video entries with a back button, filled from a server query
 * whose page number is chosen at random from 0 to 19. Half a second after creation it puts the
 * grid into the refreshing state; pulling down runs Appsearch, which clears items and reloads, and
 * pulling up runs Moredata, which appends. Both tasks split the reply on qaz;qaz and parse each
 * piece as JSON with imgurl and videourl into AppInfo, passing the shared items list to
 * T1AdapterPengyou. The context-menu item with id 1 shares an entry's detail value as an mp4
 * stream through a chooser.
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

import cn.com.Lorvivan.AppInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import cn.com.calnovan.Glob;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class T1ActivityPengyouquan extends Activity 
{
	private Context mcontx;
	public	PullToRefreshGridView mListView ;
	private int  mpage=1;
	private  ArrayList<AppInfo> items=new ArrayList<AppInfo>();
	T1AdapterPengyou dataAdapter;
	ImageButton imgback;
	/**
	 * Replaced in Appsearch by the videourl of a parsed record whose URL appears in the second raw
	 * piece of the reply.
	 */
	String pageSign="http://m.kuaishou.com/photo/890596379/5500126765"; 
	ProgressDialog  dia;
	 @Override 
     protected  void onCreate(Bundle savedInstanceState) 
     { 
          super.onCreate(savedInstanceState); 
          this.setContentView(R.layout.subpyq);
          mcontx=T1ActivityPengyouquan.this;
          imgback=(ImageButton)findViewById(R.id.imgbuttonback);
          imgback.setOnClickListener(new View.OnClickListener()
          {
        	  public void onClick(android.view.View arg0) {
        		  finish();
        		  
			}
		});
          dataAdapter = new T1AdapterPengyou(this);
          this.mListView = (PullToRefreshGridView) this.findViewById(R.id.xListView);
          mListView.setAdapter(dataAdapter);
          // Blanks the pull, refreshing and release labels for both the header and the footer.
          mListView.getLoadingLayoutProxy(true, true).setPullLabel("");  
          mListView.getLoadingLayoutProxy(true, true).setRefreshingLabel("");  
          mListView.getLoadingLayoutProxy(true, true).setReleaseLabel("");  
 		
          mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
			String updateTimes;
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) 
			{
				 updateTimes = DateUtils.formatDateTime(getApplicationContext(),
                         System.currentTimeMillis(),
                         DateUtils.FORMAT_SHOW_TIME
                                 | DateUtils.FORMAT_SHOW_DATE
                                 | DateUtils.FORMAT_ABBREV_ALL);
				 
				 new Appsearch().execute();
				
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) 
			{
				mpage=mpage+1;
				new Moredata().execute();
			}
		});
          
          dia = new ProgressDialog(mcontx);
          dia.setMessage("\u52aa\u529b\u52a0\u8f7d\ufffd??????????????...");
          
         Handler handler = new Handler();  
        	       Runnable runnable = new Runnable(){  
        	        @Override  
        	        public void run() {  
        	        	 mListView.setRefreshing();
        	        }  
        	       };  
        	       // The grid enters the refreshing state 500 ms after onCreate instead of
        	       // immediately.
        	       handler.postDelayed(runnable, 500);
     } 
	 
	 @Override
		public boolean onContextItemSelected(MenuItem item)
		{
			// The menu item's order is used as the index into items, so it must be a valid row
			// position or get throws.
			AppInfo data = items.get(item.getOrder());
			//添加菜单项响应实践:
			switch (item.getItemId())
			{
			 case 1:
				 Intent imageIntent = new Intent(Intent.ACTION_SEND);
		            imageIntent.setType("video/mp4"); // 视频类型
		            imageIntent.putExtra(Intent.EXTRA_STREAM,Glob.getInstance(this).getUri(
		                    String.valueOf(data.getappdetail())));
		            startActivity(Intent.createChooser(imageIntent,getString(R.string.shareitem)));
			break;
			}
			return super.onContextItemSelected(item);
		}
	 
	 class Moredata extends AsyncTask<Object, String, String>
	 {
		@Override
		protected String doInBackground(Object... params) 
		{
			// nextInt(20) chooses a page from 0 to 19 on each request. If the download throws,
			// jsonStr stays empty, the split yields one empty piece and nothing is added.
			String path="http://appserver.example/appmaket/meipai.php?name="+getString(R.string.meishi)+"&page="+String.valueOf(new Random().nextInt(20));
			String jsonStr="";
			try
			{
				jsonStr = Glob.DownToText(path);
			} catch (Exception e)
			{
				e.toString();
			}
			return jsonStr;
		}
		 
		 @Override
		protected void onPostExecute(String  result) 
		{
			 String arr1 = result.replace("\n","");  
			// Records are separated by the literal qaz;qaz; each piece then has every ';' removed,
			// including any inside its values. For example,
			// {"imgurl":"a","videourl":"b"}qaz;qaz{...} yields two records.
			String[] arr = arr1.split("qaz;qaz");
			for(String js:arr)
		    {
		    	if (js.length()>0) 
				{
		    		 try 
					    {
		    		    	js=js.replace(";","");
		    		    	if ((js != null && js.startsWith("\uFEFF"))) {  
		                        js = js.substring(1);  
		                    }
							JSONObject jb= new JSONObject(js);
							AppInfo info=new AppInfo();
							info.setappimageurl(jb.getString("imgurl"));
							info.setappvideourl(jb.getString("videourl"));
							items.add(info);
							
						}catch (JSONException e) 
						{
							e.printStackTrace();
						}
				}
			}
			// Ends the pull-up indicator, rebinds the grown list, and then scrolls the grid down
			// by 40 pixels.
			mListView.onRefreshComplete();
			dataAdapter.setData(items);
			mListView.getRefreshableView().scrollBy(0, 40);
			super.onPostExecute(arr1);
		}
	 }
	 
	 class Appsearch extends AsyncTask<Object, String, String>
	 {
		@Override
		protected  void onPreExecute() 
		{
			// Clears the list and notifies the adapter before fetching, so the grid is empty while
			// the request runs.
			items.clear();
			dataAdapter.notifyDataSetChanged();
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(Object... params) 
		{
			String path="http://appserver.example/appmaket/meipai.php?name="+getString(R.string.meishi)+"&page="+String.valueOf(new Random().nextInt(20));
			String jsonStr="";
			try 
			{
				jsonStr=Glob.DownToText(path);
			} catch (Exception e) {
				e.toString();
			}
			return jsonStr;
		}
		 @Override
		protected void onPostExecute(String result) 
		{
			 dia.cancel();
			 String arr1 = result.replace("\n","");  
			String[] arr = arr1.split("qaz;qaz");
			for(String js:arr)
		    {
		    	if (js.length()>0) 
				{
		    		 try 
					    {
		    		    	js=js.replace(";","");
		    		    	if ((js != null && js.startsWith("\uFEFF"))) {  
		                        js = js.substring(1);  
		                    }
							JSONObject jb= new JSONObject(js);
							AppInfo info=new AppInfo();
							String jpgUrl=jb.getString("imgurl");
							info.setappimageurl(jpgUrl);
							info.setappvideourl(jb.getString("videourl"));
							// For a reply with two pieces, parsing the second piece sets pageSign
							// to its own videourl. Any earlier record whose videourl occurs inside
							// that piece also matches.
							if (arr.length > 1 && arr[1].contains(jb.getString("videourl"))) 
							{
								pageSign=jb.getString("videourl");
							}
							items.add(info);
							
						}catch (JSONException e) 
						{
							e.printStackTrace();
						}
				}
			}
			mListView.onRefreshComplete();
			dataAdapter.setData(items);
			
			super.onPostExecute(arr1);
		}
	 }
}
