/*
 * Binds a list of AppInfo records to list rows. Each row shows the record's image URL twice
 * through Glide and offers a two-item context menu on a long press of the row or a tap on the
 * share icon. setData and addData11 replace or extend the records and refresh the list, while
 * getView reads mappinfos by position on every bind. loadImage is a second, hand-rolled path: it
 * checks an access-ordered LinkedHashMap cache and otherwise starts an AsyncTask that extracts a
 * video frame, filling the cache in onPostExecute. getImage and read fetch raw bytes over HTTP,
 * going through a proxy when a stored setting asks for it.
 */
package cn.com.talravan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.Lorvivan.AppInfo;
import cn.com.calnovan.Glob;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class T4AdapterSucai extends BaseAdapter{
	/**
	 * setData replaces this list by reference, so the caller and the adapter share one instance.
	 */
	ArrayList<AppInfo> mappinfos=new ArrayList<AppInfo>();
	/**
	 * Static so that the static getImage can read settings; it holds the context most recently
	 * passed to any instance.
	 */
	static Context 	mContext;
	/**
	 * The access order flag is true, so each get moves its key to the end and iteration runs from
	 * least to most recently used.
	 */
	HashMap<String, Bitmap> mFirstLevelCache = new LinkedHashMap<String, Bitmap>(10, 0.75f, true);

	/**
	 * Glide manager bound to the constructor's context; both image loads in getView go through it.
	 */
	RequestManager request;
    /**
     * When false, downVideoThumbnail cancels itself instead of extracting a frame.
     */
    public boolean signbackrun=true;
	public T4AdapterSucai(Context context) {
		mContext = context;	
 		request = Glide.with(mContext);
	}
	public void setData(ArrayList<AppInfo> mmapinfos) {
		 mappinfos=mmapinfos;
		 notifyDataSetChanged();
	}
	
	
	public ArrayList<AppInfo> getData() {
		 return mappinfos;
	}

	@Override
	public int getCount() {
		 return mappinfos.size();
	}

	@Override
	public Object getItem(int position) {
		  return mappinfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		  return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A recycled row carries its holder in its tag, so findViewById runs only when a row is
		// first inflated.
		final ViewHolder holder ;  
		if( convertView==null  ){
	    	       holder   =   new   ViewHolder();
	               convertView  =  View.inflate(mContext, R.layout.app_item_zhuanfasucai,  null);  
	          	   holder.imgview  =  (ImageView)convertView.findViewById(R.id.app_img); 
	          	   holder.imgtitle  =  (ImageView)convertView.findViewById(R.id.imgtitle); 
	          	   holder.imgshare  =  (ImageView)convertView.findViewById(R.id.imgShare); 

	          	   holder.layer =(LinearLayout)convertView.findViewById(R.id.mylayer);

	          	    convertView.setTag(holder);
		}else{
			  holder  =  (ViewHolder) convertView.getTag();  
		}
		// Listeners are set again on every bind because they capture position; a recycled row
		// would otherwise report the earlier row's position.
		holder.layer.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {  
	        
			@Override
			public void onCreateContextMenu(ContextMenu menu, View v,
					ContextMenu.ContextMenuInfo menuInfo) { 
	            // The row position goes into each menu item's order field, and item ids 0 and 1
	            // tell the two actions apart.
	            menu.add(Menu.NONE, 0, position, mContext.getString(R.string.chakanfaitem)); 
	            menu.add(Menu.NONE, 1, position, mContext.getString(R.string.zhuanfaitem)); 
			}  
	    }); 
		// Returns true to consume the long press after opening the menu registered above.
		holder.layer.setOnLongClickListener(new View.OnLongClickListener() {			
			@Override
			public boolean onLongClick(View v) {
				v.showContextMenu();
				return true;
			}
		});
		holder.imgshare.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {  
	        
			@Override
			public void onCreateContextMenu(ContextMenu menu, View v,
					ContextMenu.ContextMenuInfo menuInfo) { 
	            menu.add(Menu.NONE, 0, position, mContext.getString(R.string.chakanfaitem)); 
	            menu.add(Menu.NONE, 1, position, mContext.getString(R.string.zhuanfaitem)); 
			}  
	    }); 
		// A plain tap on the share icon opens the same two-item menu as a long press on the row.
		holder.imgshare.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				 v.showContextMenu();
			}
		});
		holder.layer.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				AppInfo  minfo =(AppInfo) v.getTag(); 
			}
		});
	      /*load  image  resource*/ 
		holder.layer.setTag(mappinfos.get(position));
		// Loads the same URL into both image views, center-cropped; Glide drops any earlier
		// request on a recycled target view.
		request.load(mappinfos.get(position).getappimageurl()).centerCrop().into(holder.imgtitle);
		request.load(mappinfos.get(position).getappimageurl()).centerCrop().into(holder.imgview);
		return  convertView;  
	}
   
	  /**
	   * getView fills only layer and the three image views; the buttons and text views stay null.
	   */
	  final  class  ViewHolder{  
		  LinearLayout layer; 
		  ImageView   imgtitle;
		  ImageView   imgview;  
		  ImageView   imgshare;
		  Button     btnAnzhuang;
		  Button     btnShanchu;
		  TextView   tx; 
		  TextView   txSize;
		    
     } 
	  /*添加单条*/
	  public void addData11(AppInfo  minfo)
	  {
		  // Appends in place to the shared list, then redraws.
		  mappinfos.add(minfo);
		  notifyDataSetChanged();
	  }
	  /* Shows a cached thumbnail, or extracts it in the background */
	  void loadImage(String url, ImageView im)
	  {
		  // The tag is set before the task starts so the task can later check that the view still
		  // wants this URL; a view recycled to a new URL will not receive the old frame.
		  im.setTag(url);
		  // A cache hit also moves the entry to the most recent end.
		  Bitmap bitmap = getFromFirstLevelCache(url);
		  if(bitmap == null)
		  {
			  new downVideoThumbnail().execute(url, im);
		  }else{
			  im.setImageBitmap(bitmap);
		  }
	  }
	/**
	 * Takes (AppInfo, ImageView), downloads the record's image and decodes it, then stores the
	 * bitmap in the view, the cache, the view's tag and the record.
	 */
	class  downUrlImage  extends  AsyncTask<Object, byte[],byte[]>{
    	 String    imgUrl; 
    	 ImageView info;
    	 AppInfo   mapp;
		@Override
		protected byte[] doInBackground(Object... params) {
	// Fields set here are read in onPostExecute on the main thread; AsyncTask orders the two
	// calls.
	if(params[1] instanceof ImageView)
	{
	 info=(ImageView) params[1];
	}
    if(params[0] instanceof AppInfo)
     {
	   mapp=(AppInfo) params[0];
	   imgUrl=mapp.getappimageurl();
     }
    byte[]   data=null;
     // If either argument is missing, data stays null and onPostExecute skips it.
     if(info!=null && imgUrl!=null)
	 {
		  try {
			data= getImage(imgUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
	 }

	  return data;
	 }
	@Override
	protected void onPostExecute(byte[] result) {
		 if(result!=null)
		 {
		  try {
		     Bitmap bitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
		        if(info!=null){
		         info.setImageBitmap(bitmap);
		         mFirstLevelCache.put(imgUrl, bitmap);
		         // Replaces the view's tag with the bitmap, overwriting any URL tag that loadImage
		         // set.
		         info.setTag(bitmap);
		         mapp.setBitmap(bitmap);
		         }
		  } catch (Exception e) {
			  e.printStackTrace();
		  }
		 super.onPostExecute(result);
		 }
	}
    	
 }  
	/**
	 * Expects (String path, ImageView). The frame is kept in the bitmap field instead of being
	 * returned, because the result type is byte[].
	 */
	class  downVideoThumbnail  extends  AsyncTask<Object, byte[],byte[]>{
		String    imgUrl; 
		ImageView imageView;
		Bitmap 	bitmap;
		@Override
		protected byte[] doInBackground(Object... params) {
			// When signbackrun is false the task cancels itself, so onCancelled runs instead of
			// onPostExecute.
			if(!signbackrun)
			{
				cancel(true);
			}else{
				if(params[0] instanceof String)
				{
					imgUrl= String.valueOf(params[0]);
				}
				if(params[1] instanceof ImageView)
				{
					imageView=(ImageView) params[1];
				}
				if(imageView!=null && imgUrl!=null)
				{
					try {
						bitmap=  getVideoThumbnail(imgUrl);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			return null;
		}
		@Override
		protected void onPostExecute(byte[] result) {		 
			try {
	        	// Applies the frame only if the view's tag still equals this URL; a mismatch means
	        	// the view has been reused for another item.
	        	if(bitmap!=null && imageView.getTag().equals(imgUrl))
	        	{
	        		imageView.setImageBitmap(bitmap);
				      mFirstLevelCache.put(imgUrl, bitmap);
	        	}
			} catch (Exception e) {
				  e.printStackTrace();
			}
			super.onPostExecute(result);
		}
	}
	
	    /**
	     * Returns the cached bitmap or null. On a hit it removes and re-inserts the key, moving it
	     * to the most recent end, while holding the map's lock.
	     */
	    private Bitmap getFromFirstLevelCache(String key) {
	    	synchronized (mFirstLevelCache) {
		    	Bitmap bitmap = mFirstLevelCache.get(key);
				if (bitmap != null) {
		            mFirstLevelCache.remove(key);
		            mFirstLevelCache.put(key, bitmap);
				}
				return bitmap;
			}
		}
	
	/**
	 * 获取视频缩略图
	 * @param filePath
	 */
	@SuppressLint("NewApi")
	public Bitmap getVideoThumbnail(String  filePath){

		Bitmap bitmap=null;
        MediaMetadataRetriever media=new MediaMetadataRetriever();
        try {
        	media.setDataSource(filePath);
             // getFrameAtTime with no argument returns a frame the retriever picks itself; any
             // failure leaves bitmap null.
             bitmap = media.getFrameAtTime();
         }
         catch(Exception e)
         {
          e.printStackTrace();
         }
         finally
         {
          try {
           // Called in finally so the retriever is freed even when setDataSource throws.
           media.release();
          } catch (Exception e) {
           e.printStackTrace();
          }
         }
         return bitmap;
	}
	/*显示文件大小*/
	public  String   ShowLongFileSzie(   Long     len){
		// Integer division truncates the result: 1536 gives "1KB" and 3145728 gives "3MB". A null
		// len throws on unboxing.
		if(len>=1024*1024)
		{
			return (len/(1024*1024))+"MB";
		}else if(len >=1024)
		{
			return (len/(1024))+"KB";
		}
		else if(len<1024)
		{
			return  len+"B";
		}
		else{
			
			return "0KB";
		}
	}
	/**
	 * A blocking network fetch; it must run off the main thread.
	 */
	public static   byte[]   getImage(String    path ) throws  Exception{
		URL    url =new  URL(path);  
		
		// This fixed HTTP proxy is used only when the stored ip_proxy setting is non-empty.
		SocketAddress    addr = new  InetSocketAddress("192.168.28.38", 808);  
		Proxy     typeProxy   =new  Proxy(Proxy.Type.HTTP, addr);  
		HttpURLConnection    con=null;
		if(!"".equals(Glob.GetValue(mContext, "ip_proxy")))
		{
			 con=(HttpURLConnection) url.openConnection(typeProxy);
		}
		else{
			 con=(HttpURLConnection) url.openConnection();
		}
			
		// Only connecting is limited to 5000 ms; no read timeout is set.
		con.setConnectTimeout(5000);
		con.setRequestMethod("GET");
		try {
			// Any status other than 200 yields null.
			if(con.getResponseCode() == HttpURLConnection.HTTP_OK)
			{
				 InputStream   inStream=con.getInputStream();
				 return  read(inStream);
			}
			return  null;
		} finally {
			con.disconnect();
		}
	}
	/**
	 * Copies the stream in 1024-byte chunks until end of stream, then closes it; an exception
	 * skips the close.
	 */
	public static  byte[]  read(InputStream   inStream ) throws Exception{
		ByteArrayOutputStream  outStream =new  ByteArrayOutputStream();
		byte[]  buffer=new  byte[1024];
		int  len=0;
		while((len=inStream.read(buffer))!=-1)
		{
			 outStream.write(buffer, 0, len);
		}
		inStream.close();
		return  outStream.toByteArray();
	}
}
