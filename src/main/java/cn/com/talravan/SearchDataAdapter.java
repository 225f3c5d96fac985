/*
 * Binds a list of AppInfo entries to rows of the grid_item layout. Each row shows an icon, the
 * name with a fixed reward label, the size text and two buttons. The install button passes a URL
 * containing .apk to UpdateManager and opens any other URL with a view intent, while the delete
 * button confirms and then removes the row from the list. Icons come first from an access-ordered
 * in-memory map keyed by image URL; on a miss, a downUrlImage task fetches the bytes through
 * getImage and read, decodes them and stores the bitmap. mContext is static, so the most recently
 * created adapter supplies the context used by getImage and by every row.
 */
package cn.com.talravan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.Lorvivan.AppInfo;
import cn.com.calnovan.Glob;
import cn.com.calnovan.UpdateManager;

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

public class SearchDataAdapter extends BaseAdapter
{
	/**
	 * setData replaces this with the caller's list rather than a copy, so deletions here also
	 * change the caller's list.
	 */
	ArrayList<AppInfo> mappinfos=new ArrayList<AppInfo>();
	static Context mContext;
	/**
	 * With access order set to true, iteration runs from least to most recently used entry. The
	 * initial capacity is 10 and the load factor is 0.75.
	 */
	HashMap<String,Bitmap> mFirstLevelCache=new LinkedHashMap<String, Bitmap>(10, 0.75f, true);
	public SearchDataAdapter(Context context) 
	{
		mContext=context;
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
	public int getCount() 
	{
		
		return mappinfos.size() ;
	}

	@Override
	public Object getItem(int position)
	{
		return mappinfos.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final ViewHolder holder;
		// A row view is inflated and its ViewHolder built only once, then reused through its tag.
		// The listeners below are reattached on every call so that they capture the row's current
		// position.
		if (convertView == null) 
		{
     	holder = new ViewHolder(); 
        convertView = View.inflate(mContext, R.layout.grid_item, null);
        holder.imgview = ( ImageView)convertView.findViewById(R.id.app_img);
        holder.btnAnzhuang = ( Button)convertView.findViewById(R.id.img_anzhaung);
        holder.btnShanchu = ( Button)convertView.findViewById(R.id.img_shanchu);
    	holder.tx=( TextView)convertView.findViewById(R.id.textView1);
    	holder.tx2=( TextView)convertView.findViewById(R.id.textView2);
    	holder.layer=(LinearLayout)convertView.findViewById(R.id.mylayer);
    	convertView.setTag(holder);
		}else 
		{
			holder = (ViewHolder) convertView.getTag();
		}
		// Tints the row with black at 30/255 alpha while it is pressed and clears the tint on
		// release or cancel. Returning true consumes every touch that reaches this layer.
		holder.layer.setOnTouchListener(new View.OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch (event.getAction()) 
				{
					case MotionEvent.ACTION_DOWN:
						v.setBackgroundColor(Color.argb(30, 0, 0, 0));    //改变背景
					break;
					case MotionEvent.ACTION_UP:
						v.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					break;
					case MotionEvent.ACTION_CANCEL:
						v.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					break;
				}
				return true;
			}
		});
        // loadImage sets the launcher icon first, so a recycled row does not keep showing the
        // previous entry's image while the download runs.
        this.loadImage(mappinfos.get(position), holder.imgview);
        // The name is placed inside HTML, so any markup in it is interpreted along with the yellow
        // reward label.
        holder.tx.setText(Html.fromHtml(mappinfos.get(position).getAppname()+"<font color=#fac903> <small>奖励: 100 金币</small></font>"));
        holder.tx.setTag(mappinfos.get(position).getAppname());
        
        holder.tx2.setText(mappinfos.get(position).getappsize());
        holder.tx2.setTag(mappinfos.get(position).getappsize());
        holder.btnAnzhuang.setTag(holder);
        holder.btnAnzhuang.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				AppInfo info=mappinfos.get(position);
				String url=info.getappdownurl();
				if(url!=null)
				{
					if (url.contains(".apk")) {
						UpdateManager.getInstance(mContext).fenshen(url);
					}else
					{
						Intent inner = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						mContext.startActivity(inner);
					}
				}
			}
		});
        
        holder.btnShanchu.setTag(holder);
        holder.btnShanchu.setOnClickListener(new View.OnClickListener()
        {

			@Override
			public void onClick(View v) {
				
				 AlertDialog.Builder build=new  AlertDialog.Builder(mContext);
				 build.setTitle("信息提示");
				 build.setMessage("确定要删除吗？");
				 build.setPositiveButton("确定",new DialogInterface.OnClickListener()
				 {
					
					@Override
					public void onClick(DialogInterface dialog, int which) 
					{
						// Removes the entry by the position captured when the row was bound, then
						// redraws so that the rows after it shift up.
						mappinfos.remove(position);
						notifyDataSetChanged();
					}
				 });
				 build.setNegativeButton("取消",new DialogInterface.OnClickListener() 
				 {
					@Override
					public void onClick(DialogInterface dialog, int which) 
					{
						dialog.dismiss();
					}
				});
				 build.create().show();
			}
		});
		return convertView;
	}
	
	public void  addData11(AppInfo info)
	{
		mappinfos.add(info);
		notifyDataSetChanged();
	}
	
	/**
	 * Uses a cache hit immediately and stores it on the entry; otherwise it starts an asynchronous
	 * download that fills the same ImageView later.
	 */
	void   loadImage(AppInfo info,ImageView im)
	{
		im.setImageResource(R.drawable.ic_launcher);
		Bitmap bitmap= getFromFirstLevelCache(info.getappimageurl());
		if (bitmap==null) 
		{
			new downUrlImage().execute(info, im);
		}else
		{
			im.setImageBitmap(bitmap);
			im.setTag(bitmap);
			info.setBitmap(bitmap);
		}
	}
	
	/**
	 * Removing and reinserting a hit moves it to the most recently used end of the map. The lock
	 * covers this lookup only.
	 */
	private Bitmap getFromFirstLevelCache(String url)
	{
		synchronized (mFirstLevelCache) 
		{
			Bitmap bitmap = mFirstLevelCache.get(url);
			if (bitmap != null)
			{
				mFirstLevelCache.remove(url);
				mFirstLevelCache.put(url, bitmap);
			}
			return bitmap;
		}
	}
	
	/**
	 * Expects its execute arguments as AppInfo then ImageView. If either is missing or the entry
	 * has no image URL, it returns null and onPostExecute does nothing.
	 */
	class downUrlImage extends AsyncTask <Object, byte[], byte[]>
	{
		String imgUrl;
		ImageView info;
		AppInfo mapp;
		@Override
		protected byte[] doInBackground(Object... params)
		{
			byte[] image=null;
			if (params[1] instanceof ImageView) 
			{
				info=(ImageView)params[1];
			}
			if (params[0] instanceof AppInfo) 
			{
				mapp=(AppInfo)params[0];
				imgUrl=mapp.getappimageurl();
			}
			if(info!=null&&imgUrl!=null)
			{
					try 
				{
					image=getImage(imgUrl);
				} catch (Exception e) {e.printStackTrace();}
			}
			return image;
		}
		
		 @Override
		 protected void onPostExecute(byte[] result)
		 {
			if (result!=null) 
			{
				try 
				{
					// The decoded bitmap is shown, cached under the URL it was fetched from, and
					// stored on both the view tag and the entry.
					Bitmap bitmap = BitmapFactory.decodeByteArray(result, 0,result.length);
					if (info!=null) 
					{
						info.setImageBitmap(bitmap);
						mFirstLevelCache.put(imgUrl, bitmap);
						info.setTag(bitmap);
						mapp.setBitmap(bitmap);
					}
				} catch (Exception e) {e.printStackTrace();}
	             super.onPostExecute(result);
			}
	     }
	 }
	
    /**
     * Uses either the fixed HTTP proxy address or a direct connection, depending on the stored
     * ip_proxy value. It returns the body bytes only for HTTP 200 and null for any other status.
     * The finally block disconnects only after read has consumed the stream.
     */
    public static byte[] getImage(String path)  throws Exception
    {
    	URL url = new URL(path);
        //创建代理服务器
     	 SocketAddress addr = new InetSocketAddress("192.168.28.38", 808);
          Proxy typeProxy = new Proxy(Proxy.Type.HTTP, addr);
     	  HttpURLConnection conn ;
        if (Glob.GetValue(mContext,  "ip_proxy")!="")
        {
        	 conn = (HttpURLConnection) url.openConnection(typeProxy);
		}else
		{
			 conn = (HttpURLConnection) url.openConnection();
		}
        conn.setConnectTimeout(5 * 1000);
        conn.setRequestMethod("GET");
        try
        {
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
            {
              InputStream inStream = conn.getInputStream();
              return read(inStream);
            }
            return null;
        } finally
        {
        	conn.disconnect();
        }
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then closes the stream and
     * returns every byte collected.
     */
    public static byte[] read(InputStream inStream) throws Exception
    {
       ByteArrayOutputStream outStream = new ByteArrayOutputStream();
       byte[] buffer = new byte[1024];
       int len = 0;
       while ((len = inStream.read(buffer)) != -1){
         outStream.write(buffer, 0, len);
       }
       inStream.close();
       return outStream.toByteArray();
    }
	
	/**
	 * Caches a row's child views so that recycled rows skip repeated findViewById lookups.
	 */
	final class ViewHolder 
	{
		Button btnAnzhuang;
		Button btnShanchu;
		ImageView imgview;
		TextView tx;
		TextView tx2;
		LinearLayout layer;
	}
}
