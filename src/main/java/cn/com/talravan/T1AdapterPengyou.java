/*
 * Shows a list of AppInfo entries, one row per entry, and loads each entry's image URL with Glide
 * into two image views. A long press on the row, or a click on its share icon, opens a context
 * menu whose two items carry the row position as their order, so the hosting activity can look up
 * the entry. Helper tasks fetch image bytes over HTTP or take a video frame, then put the Bitmap
 * into an access-ordered cache keyed by URL. The static context set by the constructor is read by
 * the static download method, so an adapter must be built before any download runs.
 */
package cn.com.talravan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnCreateContextMenuListener;
import android.view.View.OnLongClickListener;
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

public class T1AdapterPengyou extends BaseAdapter {
	ArrayList<AppInfo> mappinfos = new ArrayList<AppInfo>();
	/**
	 * Static so the static getImage can read the proxy setting; it holds the context of the most
	 * recently constructed adapter.
	 */
	static Context mContext;
	RequestManager request;
	
	public T1AdapterPengyou(Context context){
		mContext=context;
		request = Glide.with(mContext);

	}

	/**
	 * Keeps the caller's list object rather than a copy, so later changes the caller makes to that
	 * list show up after the next notify.
	 */
	public void setData(ArrayList<AppInfo> appinfos) {
		mappinfos = appinfos;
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
		// The id is only the position, so it does not stay with an entry once setData or addData11
		// changes the list.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated only when there is no recycled view; the view lookups are cached
		// in the holder stored as the view's tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.app_item_pengyouquan,
					null);
			holder.imgview = (ImageView) convertView
					.findViewById(R.id.app_img);
			holder.imgtitle=(ImageView)convertView.findViewById(R.id.imgtitle);
			holder.imgshare=(ImageView)convertView.findViewById(R.id.imgShare);
			holder.layer=(LinearLayout)convertView.findViewById(R.id.mylayer);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Listeners are attached again on every call because a recycled row may now show a
		// different position, and each closure captures the current one.
		holder.layer.setOnCreateContextMenuListener(new OnCreateContextMenuListener() {
			@Override
			public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
				// Item id 0 or 1 picks the action, and the order slot carries the row position,
				// which the activity reads back with getOrder() as a list index.
				menu.add(Menu.NONE,0,position, mContext.getString(R.string.chakanfaitem));
				menu.add(Menu.NONE,1,position, mContext.getString(R.string.zhuanfaitem));
			}
		});
		holder.layer.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				v.showContextMenu();
				// Returning true consumes the long press, so the row's click listener does not
				// also fire.
				return true;
			}
		});
		
		holder.imgshare.setOnCreateContextMenuListener(new OnCreateContextMenuListener() {
			@Override
			public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
				menu.add(Menu.NONE,0,position, mContext.getString(R.string.chakanfaitem));
				menu.add(Menu.NONE,1,position, mContext.getString(R.string.zhuanfaitem));
			}
		});
		holder.imgshare.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				v.showContextMenu();
			}
		});
		holder.layer.setOnClickListener(	new OnClickListener() {
			@Override
			public void onClick(View view) {
				AppInfo info=(AppInfo) view.getTag();
			}
		});
		// The tag lets the row's click listener get back the AppInfo for this position.
		holder.layer.setTag(mappinfos.get(position));
		request.load(mappinfos.get(position).getappimageurl()).centerCrop().into(holder.imgtitle);
		request.load(mappinfos.get(position).getappimageurl()).centerCrop().into(holder.imgview);
		return convertView;
	}
	public void addData11(AppInfo info){
		mappinfos.add(info);
		notifyDataSetChanged();
	}
	/**
	 * getView fills only imgview, imgtitle, imgshare and layer; the other fields stay null.
	 */
	final class ViewHolder {
		ImageView imgview;
		ImageView imgtitle;
		ImageView imgshare;
		TextView tx;
		Button btnAnzhuang;
		Button btnShanchu;
		LinearLayout layer;
		TextView txSize;
	}

	/**
	 * Expects params[0] as the AppInfo and params[1] as the target ImageView; if either has
	 * another type, no request is made and null is returned. On success the decoded Bitmap is
	 * shown, cached under its URL, and stored on both the view tag and the AppInfo.
	 */
	class downUrlImage extends AsyncTask<Object, byte[], byte[]> {
		String imgUrl;
		ImageView info;
		AppInfo mapp;
		@Override
		protected byte[] doInBackground(Object... params) {
			byte[] data = null;
			if (params[1] instanceof ImageView) {
				info = (ImageView) params[1];
			}
			if (params[0] instanceof AppInfo) {
				mapp = (AppInfo) params[0];
				imgUrl = mapp.getappimageurl();
			}
			if (info != null && imgUrl != null) {
				try {
					data = getImage(imgUrl);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return data;
		}

		@Override
		protected void onPostExecute(byte[] result) {
			if (result != null) {
				try {
					Bitmap bitmap = BitmapFactory.decodeByteArray(result, 0,
							result.length);
					if (info != null) {
						info.setImageBitmap(bitmap);
						mFirstLevelCache.put(imgUrl, bitmap);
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
	 * Expects params[0] as the video path or URL and params[1] as the ImageView; the frame is kept
	 * in a field rather than returned. When signbackrun is false the task cancels itself, and
	 * AsyncTask then calls onCancelled instead of onPostExecute.
	 */
	class downVideoThumbnail extends AsyncTask<Object, byte[], byte[]> {
		String imgUrl;
		ImageView imageView;
		Bitmap bitmap;
		@Override
		protected byte[] doInBackground(Object... params) {
			if(signbackrun==false){
				cancel(true);
			}else{
				if (params[0] instanceof String) {
					imgUrl =String.valueOf(params[0]);
				}
				if (params[1] instanceof ImageView) {
					imageView = (ImageView) params[1];
				}
				if (imageView != null && imgUrl != null) {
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
		protected void onPostExecute(byte[] result) {
			try {
				if (bitmap != null) {
					// loadImage tags the view with its URL first; if the view has since been
					// tagged with another URL, the frame is neither shown nor cached, so a reused
					// row keeps its newer image.
					if(imageView.getTag().equals(imgUrl)){
						imageView.setImageBitmap(bitmap);
						mFirstLevelCache.put(imgUrl, bitmap);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.onPostExecute(result);
		}
	}
	
	/**
	 * Set to false to make thumbnail tasks that have not yet started their work stop before
	 * touching the network.
	 */
	public boolean signbackrun=true;
	/**
	 * The third constructor argument true makes iteration follow access order, from least to most
	 * recently read.
	 */
	HashMap<String, Bitmap> mFirstLevelCache = new LinkedHashMap<String, Bitmap>(
			10, 0.75f, true);
	@SuppressWarnings("unused")
	void loadImage(String url,ImageView im){
		im.setTag(url);
		Bitmap mbmp=getFromFirstLevelCache(url);
		if(mbmp==null){
			new downVideoThumbnail().execute(url,im);
		}else{
			im.setImageBitmap(mbmp);
		}
	}
	/**
	 * 从一级缓存中获取Bitmap
	 * 
	 * @param url
	 * @return
	 */
	private Bitmap getFromFirstLevelCache(String url) {
		// On a hit the entry is removed and put back, which places it at the most-recent end; a
		// miss returns null.
		synchronized (mFirstLevelCache) {
			Bitmap bitmap = mFirstLevelCache.get(url);
			if (bitmap != null) {
				mFirstLevelCache.remove(url);
				mFirstLevelCache.put(url, bitmap);
			}
			return bitmap;
		}
	}
	@SuppressLint("NewApi")
	public Bitmap getVideoThumbnail(String filePath) {
		Bitmap bitmap = null;
		android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
		try {
			retriever.setDataSource(filePath);
			bitmap = retriever.getFrameAtTime();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				retriever.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	/**
	 * Uses integer division, so values are truncated: 1536 gives "1KB", 3145728 gives "3MB", 500
	 * gives "500B", and a negative size falls through to bytes.
	 */
	public String ShowLongFileSzie(Long justsize) {
		String size = "0KB";
		if (justsize >= 1024 * 1024) {
			size = justsize / (1024 * 1024) + "MB";
		} else if (justsize >= 1024) {
			size = justsize / (1024) + "KB";
		} else if (justsize < 1024) {
			size = justsize + "B";
		}
		return size;
	}

	/**
	 * A proxy is used only when the stored "ip_proxy" setting is non-empty. Only a connect timeout
	 * of 5 seconds is set, any status other than 200 returns null, and the connection is closed in
	 * every case.
	 */
	public static byte[] getImage(String path) throws Exception {
		URL url = new URL(path);
		SocketAddress addr = new InetSocketAddress("192.168.28.38", 808);
		Proxy typeProxy = new Proxy(Proxy.Type.HTTP, addr);
		HttpURLConnection conn;
		if (!"".equals(Glob.GetValue(mContext, "ip_proxy"))) {
			conn = (HttpURLConnection) url.openConnection(typeProxy);
		} else {
			conn = (HttpURLConnection) url.openConnection();
		}
		conn.setConnectTimeout(5000);
		conn.setRequestMethod("GET");
		byte[] data = null;
		try {
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream inStream = conn.getInputStream();
				data = read(inStream);
			}
		} finally {
			conn.disconnect();
		}
		return data;
	}

	/**
	 * Copies the stream in 1 KB chunks until read returns -1, then closes it and returns all the
	 * bytes read.
	 */
	public static byte[] read(InputStream inStream) throws Exception {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		inStream.close();
		return outStream.toByteArray();
	}

}
