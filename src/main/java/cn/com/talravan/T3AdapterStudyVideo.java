/*
 * Backs a list of video entries held as AppInfo objects: each row shows the entry's image, loaded
 * by Glide, opens the entry's video URL in WebViewActivity on click, and offers a two-item context
 * menu on long press. Alongside the row binding sit helpers for bitmaps kept in an access-ordered
 * in-memory map keyed by URL. loadImage looks a URL up there and otherwise starts a background
 * task that grabs a frame from the video, while getImage and read fetch raw image bytes over HTTP.
 * The background tasks hand their results back on the UI thread, where the view and the map are
 * updated.
 */
package cn.com.talravan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

public class T3AdapterStudyVideo extends BaseAdapter {
	
	/**
	 * Rows are read straight from this list, and setData puts the caller's own list here, so later
	 * changes to that list show after the next notifyDataSetChanged.
	 */
	ArrayList<AppInfo> mappinfos = new ArrayList<AppInfo>();
    /**
     * Static so that the static getImage can read the proxy setting; each new adapter overwrites
     * it.
     */
    static Context mContext;
  
 	RequestManager request;
	
   /**
    * The third constructor argument true orders entries by access, so the most recently read or
    * written URL sits last; nothing here removes entries.
    */
   HashMap<String, Bitmap> mFirstLevelCache = new LinkedHashMap<String, Bitmap>(
			10, 0.75f, true);
   
   /**
    * When false, thumbnail tasks cancel themselves before doing any work.
    */
   public boolean signbackrun=true;
   
    /**
     * Only imgtitle and layer are filled in getView; the other fields stay null.
     */
    final class ViewHolder {
    	ImageView imgtitle;
    	LinearLayout layer;
		Button btnShanchu,btnAnzhuang;
		ImageView imgview;
		TextView txSize;
		TextView tx;
		ImageView imgshare;
	}
     
   public T3AdapterStudyVideo(Context context)
   {
	   mContext=context;
	   request = Glide.with(mContext);
   }

   
   public void setData(ArrayList<AppInfo> appinfos)   
   {
	   mappinfos=appinfos;
	   notifyDataSetChanged();
   }

   
   public ArrayList<AppInfo> getData()
   {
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
		ViewHolder holder;	
	   // A recycled row keeps its holder in the view tag, so inflation and view lookups happen
	   // once per row view.
	   if(convertView==null)
	   {
		      holder=new ViewHolder();
			  convertView=View.inflate(mContext, R.layout.app_item_t3activity, null);
		   	  holder.imgtitle=(ImageView) convertView.findViewById(R.id.imgtitle);
		   	  holder.layer=(LinearLayout) convertView.findViewById(R.id.mylayer);
		   	  convertView.setTag(holder);
	   }
	   else
		{
			holder = (ViewHolder) convertView.getTag();
		}

	   holder.layer.setOnCreateContextMenuListener(
			   new View.OnCreateContextMenuListener() {
				  @Override
				  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
					  // The row position is stored as the menu item's order, which is how the
					  // selection handler can find the entry; ids 0 and 1 tell the two actions
					  // apart.
					  menu.add(Menu.NONE, 0, position, mContext.getString(R.string.chakanfaitem));
					  menu.add(Menu.NONE, 1, position, mContext.getString(R.string.zhuanfaitem));
				  }
			  }
	  );
	   holder.layer.setOnLongClickListener(new View.OnLongClickListener() {
		  @Override
		  public boolean onLongClick(View view) {
			  // Returning true consumes the long press so no click follows it.
			  view.showContextMenu();
			  return  true;
		  }
	   });
	    
	   holder.layer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The entry comes from the tag set further down on every bind, so it matches the
				// row's current content.
				AppInfo data=(AppInfo)view.getTag();
				// WebViewActivity reads its title and URL from static fields, so both must be set
				// before the activity is started.
				WebViewActivity.Titletxt=mContext.getString(R.string.weixueyuan);
				WebViewActivity.webUrl=data.getappvideourl();
				Intent in=new Intent(mContext,WebViewActivity.class);
				mContext.startActivity(in);
			}
		});
	   holder.layer.setTag(mappinfos.get(position));
        // Glide ties the request to the target view, so a recycled row's earlier load is replaced
        // by this one.
        request.load(mappinfos.get(position).getappimageurl()).centerCrop().into(holder.imgtitle);
		return convertView;
	}
	
	public void addData11(AppInfo data)
	{
		mappinfos.add(data);
		notifyDataSetChanged();
	}

	 void loadImage(String strURL, ImageView im) {
		Bitmap bitmap;
		// The tag records which URL this view waits for; the thumbnail task compares it on
		// completion so a view reused for another row is not given a stale frame.
		im.setTag(strURL);
		bitmap = getFromFirstLevelCache(strURL);
		if (bitmap == null) {
			// Arguments are positional: the URL first, then the view.
			new downVideoThumbnail().execute(strURL,im);
		} else {
			im.setImageBitmap(bitmap);
		}
	}

	/**
	 * Expects (AppInfo, ImageView) in that order; the URL comes from the AppInfo's image URL, and
	 * a missing or wrong-typed argument makes the task return null without fetching.
	 */
	class downUrlImage extends AsyncTask<Object, byte[], byte[]> {

		ImageView info;
		String imgUrl;
		AppInfo mapp;

		@Override
		protected byte[] doInBackground(Object... param) {
			byte[] bt = null;
			if (param[1] instanceof ImageView) {
				info = (ImageView) param[1];
			}
			if (param[0] instanceof AppInfo) {
				mapp = (AppInfo) param[0];
				imgUrl = mapp.getappimageurl();
			}

			if (info == null || imgUrl == null) {
				bt = null;
			} else {
				try {
					bt = getImage(imgUrl);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return bt;
		}

		@Override
		protected void onPostExecute(byte[] bt) {

			if (bt != null) {
				try {
					Bitmap bitmap = BitmapFactory.decodeByteArray(bt, 0,
							bt.length);
					if (info != null) {
						info.setImageBitmap(bitmap);
						mFirstLevelCache.put(imgUrl, bitmap);
						// From here on the view's tag holds the bitmap, not a URL.
						info.setTag(bitmap);
						mapp.setBitmap(bitmap);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				super.onPostExecute(bt);
			}
		}

	}
	
	
	/**
	 * The frame is kept in the bitmap field and doInBackground returns null in every case, so
	 * onPostExecute ignores its argument.
	 */
	class downVideoThumbnail extends AsyncTask<Object, byte[], byte[]> {
		ImageView imageView;
		String imgUrl;
		Bitmap bitmap;
		@Override
		protected byte[] doInBackground(Object... param) {	
			if(signbackrun==false){
				// After cancel, AsyncTask calls onCancelled instead of onPostExecute, so nothing
				// is displayed.
				cancel(true);
			}else{
		      
			if (param[0] instanceof String) {
				imgUrl = String.valueOf(param[0]);
			}
			if (param[1] instanceof ImageView) {
				imageView = (ImageView) param[1];
			}
			if (imageView == null || imgUrl == null) {
				bitmap = null;
			} else {
				try {
					bitmap = getVideoThumbnail(imgUrl);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			}
			return null;
		}

		@Override
		protected void onPostExecute(byte[] bt) {
			try {
				// An equal tag means the view still waits for this URL; the catch also covers a
				// view whose tag is null.
				if (bitmap != null && imageView.getTag().equals(imgUrl)) {
					imageView.setImageBitmap(bitmap);
					mFirstLevelCache.put(imgUrl, bitmap);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.onPostExecute(bt);
		}

		
	}
	
	
	/**
	 * Removing and reinserting moves the URL to the end of the map; the lookup locks on the map
	 * itself.
	 */
	private Bitmap getFromFirstLevelCache(String strURL) {
		synchronized (mFirstLevelCache) {
			final Bitmap bitmap = mFirstLevelCache.get(strURL);
			if (bitmap != null) {
				mFirstLevelCache.remove(strURL);
				mFirstLevelCache.put(strURL, bitmap);
				return bitmap;
			}
		}
		return null;
	}
    
	@SuppressLint("NewApi")
	public Bitmap getVideoThumbnail(String filePath) {
		  Bitmap bitmap = null;
		  MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		  try {
		    retriever.setDataSource(filePath);
		    // With no time argument the retriever picks a representative frame; on any failure the
		    // method returns null, and release runs either way.
		    bitmap = retriever.getFrameAtTime();  
		  } catch(Exception e) {
		    e.printStackTrace();
		  } finally {
		    try {
		      retriever.release();
		    } catch(Exception e) {
		      e.printStackTrace();
		    }
		  }
		  return bitmap;
		}
	
	 /**
	  * Integer division truncates the value: 1,572,864 bytes (1.5 × 0x100000) gives "1MB", 2,047
	  * gives "1KB", and 500 gives "500B".
	  */
	 public String ShowLongFileSzie(Long num)
	 {
		String strsize="";
	 	 if(num>=0x100000)
		 {
	    	 strsize=num/0x100000+"MB";
		 }else if(num>=0x400)
		 {
			 strsize=num/0x400+"KB";
		 }else if(num<0x400)
		 {
			 strsize=num+"B";
		 }else
		 {
			 strsize="0KB";
		 }
		 
		 return strsize;
	 }
	 
	 public static byte[] getImage(String path) throws Exception {
			URL url = new URL(path);
			HttpURLConnection conn ;
			SocketAddress addr = new InetSocketAddress("192.168.28.38",808);
			Proxy typeProxy=new Proxy(Proxy.Type.HTTP, addr);
			// The proxy is used only when the stored ip_proxy value is non-empty.
			if(!"".equals(Glob.GetValue(mContext, "ip_proxy")))
			{
			  conn = (HttpURLConnection) url.openConnection(typeProxy);// 通过代理打开连接
			}else
			{
			  conn = (HttpURLConnection) url.openConnection();// 直接打开连接
			}
			conn.setConnectTimeout(5000); // 设置超时时间为5秒
			conn.setRequestMethod("GET"); // 设置请求方式为GET
			byte[] data = null;
			try {
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) // 当返回码为200时，作用获取服务端的数据
				{
					InputStream inStream = conn.getInputStream();
					data = read(inStream);
				}
			} finally {
				// The connection is released even when reading throws; a non-200 response leaves
				// data null.
				conn.disconnect();
			}
			return data; // 此时获取到的是图片的数据，是以二进制的形式存在的

		}

		public static byte[] read(InputStream inStream) throws Exception {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream(); // 字节数组输出流
			byte[] buffer = new byte[1024]; // 网络缓冲区
			int len = 0;
			while ((len = inStream.read(buffer)) != -1) // 在循环中读取终端数据
			{
				outStream.write(buffer, 0, len); // 当读取到了网络缓冲区的数据后，就把它写入到字节数组输出流中
			}
			inStream.close(); // 关闭输入流

			return outStream.toByteArray(); // 因为在本方法中，我们不知道图片的大小，因此不嫩开辟一个字节数组作为“桶”装它的数据

		}
}
