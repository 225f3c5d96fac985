/*
 * Shows study videos in a pull-to-refresh grid, 500 ms after creation starting the first load by
 * putting the grid into its refreshing state. Pulling down runs Appsearch, which clears items,
 * resets the page to 1, downloads text, splits it into records and parses each as JSON with image
 * and video URLs. Pulling up bumps the page and runs Moredata, which appends that page's records.
 * Both tasks fill the same items list and then hand it to the adapter, and the context-menu
 * handler indexes into that list by the menu item's order.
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

import org.json.JSONException;
import org.json.JSONObject;

public class T3ActivityStudyVideo extends Activity {
    T3AdapterStudyVideo dataAdapter;
    public PullToRefreshGridView mListView;
    ImageButton imgback;
    private Context mcontx;
    ProgressDialog dia;
    /**
     * Page of the last Moredata request; raised before the request and lowered again if the
     * download throws.
     */
    private int mpage = 1;

    /**
     * Replaced by Appsearch when the second raw record contains a parsed record's video URL.
     */
    String pageSign = "http://m.kuaishou.com/photo/100000001/2000000002";
    /**
     * Handed to the adapter by reference, so clearing or appending here changes what the adapter
     * holds.
     */
    private ArrayList<AppInfo> items = new ArrayList<AppInfo>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.t3activity);
        mcontx = this;
        imgback = (ImageButton) findViewById(R.id.imgbuttonback);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dataAdapter = new T3AdapterStudyVideo(this);
        mListView = (PullToRefreshGridView) findViewById(R.id.xListView);
        mListView.setAdapter(dataAdapter);
        // The two true arguments apply the empty labels to both the header and footer loading
        // layouts.
        mListView.getLoadingLayoutProxy(true, true).setPullLabel("");
        mListView.getLoadingLayoutProxy(true, true).setRefreshingLabel("");
        mListView.getLoadingLayoutProxy(true, true).setReleaseLabel("");
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Do work to refresh the list here.

                new Appsearch().execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Incremented before the task starts so Moredata requests the next page.
                mpage=mpage+1;
                new Moredata().execute();
            }
        });

        dia=new ProgressDialog(mcontx);
        dia.setMessage("努力加载\ufffd??????????????...");
        // Delayed so the grid is laid out first; setRefreshing runs the pull-down listener and so
        // the first Appsearch.
        new Handler().postDelayed(new Runnable() {

            @Override

            public void run() {

                mListView.setRefreshing();
            }

        }, 500);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The order must hold the row position, or this picks the wrong item or throws
        // IndexOutOfBoundsException.
        AppInfo data = items.get(item.getOrder());
        switch (item.getItemId()) {
            case 0:
                WebViewActivity.webUrl = data.getappvideourl();
                Intent inner = new Intent(mcontx, WebViewActivity.class);
                startActivity(inner);
                break;
            case 1:
                Intent imageIntent = new Intent(Intent.ACTION_SEND);
                imageIntent.setType("video/mp4");
                imageIntent.putExtra(Intent.EXTRA_STREAM, Glob.getInstance(this).getUri(String.valueOf(data.getappdetail())));
                startActivity(Intent.createChooser(imageIntent, getString(R.string.shareitem)));
                break;
        }
        return super.onContextItemSelected(item);
    }

    class Appsearch extends AsyncTask<Object, String, String> {
        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the download, so the grid empties and paging restarts
            // at 1 before new data arrives.
            items.clear();
            dataAdapter.notifyDataSetChanged();
            mpage = 1;
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object... params) {
            String json = "";
            try {
                // On failure json stays "", the split yields one empty string, and no items are
                // added.
                json=Glob.DownToText("http://studyhost.example/appmaket/xueyuanvideo.php");
            } catch (Exception e) {
                e.toString();
            }
            return json;
        }

        protected void onPostExecute(String data) {
            // Hides the progress dialog when loading ends.
            dia.cancel();
            // Records are separated by "qaz;qaz"; each record then loses every semicolon,
            // including any inside JSON values, and a leading byte-order mark.
            data = data.replace("\n", "");
            String[] arr = data.split("qaz;qaz");
            for (String js : arr) {
                if (js.length() > 0) {
                    try {
                        js=js.replace(";","");
                        if(js!=null&&js.startsWith("\ufeff")){
                            js=js.substring(1);
                        }
                        JSONObject jb = new JSONObject(js);
                        AppInfo m=new AppInfo();
                        String jpgUrl=jb.getString("imgurl");
                        m.setappimageurl(jpgUrl);
                        m.setappvideourl(jb.getString("videourl"));
                        // arr[1] is the raw second record, compared before its semicolons are
                        // stripped.
                        if (arr.length > 1 && arr[1].contains(jb.getString("videourl"))) {
                            pageSign=jb.getString("videourl");
                        }
                            items.add(m);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            // Ends the pull animation, then setData passes the same list back and notifies the
            // grid.
            mListView.onRefreshComplete();
            dataAdapter.setData(items);
            super.onPostExecute(data);
        }
    }

    class Moredata extends AsyncTask<Object, String, String> {
        @Override
        protected String doInBackground(Object... params) {
            String json = "";
            try {
                // Sends the current page number as the page query parameter.
                json=Glob.DownToText("http://studyhost.example/appmaket/xueyuanvideo.php?page="+mpage);
            } catch (Exception e) {
                e.toString();
                // Undoes the increment so the next pull-up asks for the same page again.
                mpage=mpage-1;
            }
            return json;
        }

        protected void onPostExecute(String data) {
            data = data.replace("\n", "");
            String[] arr = data.split("qaz;qaz");
            for (String js : arr) {
                if (js.length() > 0) {
                    try {
                        js=js.replace(";","");
                        if(js!=null&&js.startsWith("\ufeff")){
                            js=js.substring(1);
                        }
                        JSONObject jb = new JSONObject(js);
                        AppInfo m=new AppInfo();
                        m.setappimageurl(jb.getString("imgurl"));
                        m.setappvideourl(jb.getString("videourl"));
                        // Appended after earlier pages without checking for duplicates.
                        items.add(m);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            mListView.onRefreshComplete();
            dataAdapter.setData(items);
			// Scrolls 40 px so the newly added rows start to come into view.
			mListView.getRefreshableView().scrollBy(0, 40);
            super.onPostExecute(data);
        }
    }
}
