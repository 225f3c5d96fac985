/*
 * Shows a list of AppInfo rows, each with a title and a Glide-loaded image, and opens
 * WebViewActivity with the row's video URL on click or offers a context menu on long press. It
 * also holds a small access-ordered Bitmap cache that is filled by two AsyncTask loaders: one
 * fetches image bytes over HTTP, through a fixed HTTP proxy when the "ip_proxy" setting is
 * non-empty, and one grabs a frame from a video with MediaMetadataRetriever. loadImage checks the
 * cache first and only starts the thumbnail task on a miss. Each task stores its result in the
 * cache on the UI thread, and signbackrun lets the owner stop new thumbnail tasks from doing any
 * work.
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

public class T2Adapterweixueyuan extends BaseAdapter {
    /**
     * setData stores the caller's list reference, so the caller and this adapter share one list,
     * and getData returns that same list.
     */
    ArrayList<AppInfo> mappinfos = new ArrayList<AppInfo>();
    /**
     * Static, so the most recently constructed adapter's context is the one seen by every instance
     * and by the static getImage; an adapter must be constructed before getImage is called.
     */
    static Context mContext;
    RequestManager request;
    public void setData(ArrayList<AppInfo> appinfos) {
        mappinfos = appinfos;
        notifyDataSetChanged();
    }

    public ArrayList<AppInfo> getData() {
        return mappinfos;
    }

    public int getCount() {
        return mappinfos.size();
    }

    public Object getItem(int position) {
        return mappinfos.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * The third constructor argument true makes iteration least-recently-accessed first; nothing
     * here removes old entries.
     */
    HashMap<String, Bitmap> mFirstLevelCache = new LinkedHashMap<String, Bitmap>(10, 0.75f, true);

    public T2Adapterweixueyuan(Context context) {
        this.mContext = context;
        request = Glide.with(mContext);
    }

    /**
     * Row views are recycled, so listeners and the tag are rebound on every call; the closures
     * capture this call's position, not the position the view was first built for.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.app_item_t2activity, null);
            holder.tx = (TextView) convertView.findViewById(R.id.txtconnect);
            holder.imgtitle = (ImageView) convertView.findViewById(R.id.imgtitle);
            holder.layer = (LinearLayout) convertView.findViewById(R.id.mylayer);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.layer.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // The item order carries the row position, so the menu's handler can find the item
                // with getOrder(); item id 0 means view and 1 means share.
                menu.add(Menu.NONE, 0, position, mContext.getString(R.string.chakanfaitem));
                menu.add(Menu.NONE, 1, position, mContext.getString(R.string.zhuanfaitem));
            }

        });
        holder.layer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                v.showContextMenu();
                return true;
            }
        });
        holder.layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item from the tag set below rather than from the captured position, so
                // it reflects the latest bind.
                AppInfo data = (AppInfo) v.getTag();
                // The title and URL reach WebViewActivity through its static fields, so they must
                // be set before startActivity.
                WebViewActivity.Titletxt = mContext.getString(R.string.weixueyuan);
                WebViewActivity.webUrl = data.getappvideourl();
                Intent inner = new Intent(mContext, WebViewActivity.class);
                mContext.startActivity(inner);
            }
        });

        // Must be reset each bind because a recycled view still carries the previous row's item.
        holder.layer.setTag(mappinfos.get(position));
        holder.tx.setText(mappinfos.get(position).getAppname());
        // Glide replaces any earlier request into the same ImageView, so a fast scroll does not
        // leave a stale image.
        request.load(mappinfos.get(position).getappimageurl())
                .centerCrop().into(holder.imgtitle);
        return convertView;
    }

    /**
     * Appends to the shared list in place, so the caller's list grows as well.
     */
    public void addData11(AppInfo newappinfos) {
        mappinfos.add(newappinfos);
        notifyDataSetChanged();
    }

    /**
     * getView fills only tx, imgtitle and layer; the other fields stay null.
     */
    final class ViewHolder {
        Button btnAnzhuang;
        TextView tx;//标题内容
        ImageView imgtitle;//标题图
        LinearLayout layer;
        TextView txSize;
        ImageView imgview;
        Button btnShanchu;
        ImageView imgshare;
    }

    /**
     * 加载视频缩略图，先查缓存，没有则后台生成
     */
    void loadImage(String imgUrl, ImageView im) {
        // The URL tag lets the thumbnail task check, when it finishes, that this view still wants
        // this URL.
        im.setTag(imgUrl);

        Bitmap bitmap = getFromFirstLevelCache(imgUrl);
        if (bitmap == null) {
            new downVideoThumbnail().execute(imgUrl, im);
        } else {
            im.setImageBitmap(bitmap);
        }
    }

    private Bitmap getFromFirstLevelCache(String imgUrl) {
        // Locks the map because the tasks also write to it; re-inserting a hit moves it to the
        // most-recently-used end.
        synchronized (mFirstLevelCache) {
            final Bitmap bitmap = mFirstLevelCache.get(imgUrl);
            if (bitmap != null) {
                mFirstLevelCache.remove(imgUrl);
                mFirstLevelCache.put(imgUrl, bitmap);
            }
            return bitmap;
        }
    }

    /**
     * Expects params[0] to be an AppInfo and params[1] an ImageView; if either type does not
     * match, nothing is fetched and null is returned.
     */
    class downUrlImage extends AsyncTask<Object, byte[], byte[]> {
        ImageView info;
        String imgUrl;
        AppInfo mapp;

        protected byte[] doInBackground(Object... params) {
            byte[] img = null;

            if (params[1] instanceof ImageView) {
                info = (ImageView) params[1];
            }
            if (params[0] instanceof AppInfo) {
                mapp = (AppInfo) params[0];
                imgUrl = mapp.getappimageurl();
            }

            if (info != null && imgUrl != null) {
                try {
                    // getImage returns null on a non-200 response, and onPostExecute then does
                    // nothing.
                    img = getImage(imgUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return img;
        }

        protected void onPostExecute(byte[] result) {
            if (result != null) {
                try {
                    Bitmap bm = BitmapFactory.decodeByteArray(result, 0, result.length);
                    if (info != null) {
                        info.setImageBitmap(bm);
                        mFirstLevelCache.put(imgUrl, bm);
                        info.setTag(bm);
                        mapp.setBitmap(bm);
                    }

                } catch (Exception ew) {
                    ew.printStackTrace();
                }
                super.onPostExecute(result);
            }
        }
    }

    /**
     * 获取视频的缩略图
     *
     * @param filePath 视频的路径
     * @return 一个Bitmap对象.若失败，返回null
     */
    @SuppressLint("NewApi")
    public Bitmap getVideoThumbnail(String filePath) {
        // Returns null when the source cannot be opened or no frame is found; release runs in
        // finally so the retriever's native resources are freed on both paths.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据文件路径获取缩略图
            retriever.setDataSource(filePath);
            //获得第一帧图片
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

    class downVideoThumbnail extends AsyncTask<Object, byte[], byte[]> {
        ImageView imageView;
        String imgUrl;
        Bitmap bitmap;

        /**
         * When signbackrun is false, the task cancels itself, so AsyncTask skips onPostExecute.
         */
        protected byte[] doInBackground(Object... params) {
            if (signbackrun == false)
                this.cancel(true);
            else {
                if (params[0] instanceof String) {
                    imgUrl = String.valueOf(params[0]);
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
            // The frame travels in the bitmap field, not in the return value, which is always
            // null.
            return null;
        }

        protected void onPostExecute(byte[] result) {
            try {
                if (bitmap != null)
                    if (imageView.getTag().equals(imgUrl)) {
                        imageView.setImageBitmap(bitmap);
                        mFirstLevelCache.put(imgUrl, bitmap);
                    }
            } catch (Exception ew) {
                ew.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }


    /**
     * Uses integer division, so sizes round down: 1572864 gives "1MB", 2047 gives "1KB" and 500
     * gives "500B"; a null Long throws when unboxed.
     */
    public String ShowLongFileSzie(Long fileS) {//转换文件大小
        String fileSizeString = "";
        if (fileS >= 1048576) {
            fileSizeString = "" + (fileS / 1048576) + "MB";
        } else if (fileS >= 1024) {
            fileSizeString = "" + fileS / 1024 + "KB";
        } else if (fileS < 1024) {
            fileSizeString = fileS + "B";
        } else {
            fileSizeString = "0KB";
        }
        return fileSizeString;
    }

    /**
     * 从网络下载图片数据，设置了代理时经代理访问
     *
     * @param path 图片地址
     * @return 图片字节，响应码不是200时返回null
     * @throws Exception
     */
    public static byte[] getImage(String path) throws Exception {//外链或网络返回一个图片
        URL url = new URL(path);
        // The proxy is always built but is only used when the "ip_proxy" setting is non-empty.
        SocketAddress addr = new InetSocketAddress("192.168.28.38", 808);
        Proxy typeProxy = new Proxy(Proxy.Type.HTTP, addr);
        HttpURLConnection conn = null;
        if (Glob.GetValue(mContext, "ip_proxy") != "")
            conn = (HttpURLConnection) url.openConnection(typeProxy);
        else
            conn = (HttpURLConnection) url.openConnection();
        // Allows 5000 ms to connect; the request itself is sent by getResponseCode below.
        conn.setConnectTimeout(5 * 1000);
        conn.setRequestMethod("GET");
        try {
            // finally disconnects after a 200 read, after a non-200 response that returns null,
            // and when reading throws.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inStream = conn.getInputStream();
                return read(inStream);
            }
            return null;
        } finally {
            conn.disconnect();
        }

    }

    /**
     * Copies the stream to its end in 1024-byte chunks and closes it, so the caller cannot reuse
     * it.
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

    /**
     * Read only by downVideoThumbnail at the start of its background work; tasks already running
     * are not affected.
     */
    public boolean signbackrun = true;
}
