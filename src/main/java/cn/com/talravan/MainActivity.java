/*
 * Shows app search results. A query goes to a remote search endpoint on a background task, and the
 * reply is split into JSON records that each become an AppInfo row in the list. A search starts
 * from the button or, on creation, from the static searchText that the home screen sets before
 * launching this activity. Tapping a row either shows the activation dialog, when the home
 * screen's ifupdate text contains "1", or opens the row's download URL with a view intent if the
 * package checked for is installed. On creation it also fetches a status text and shows the same
 * dialog when that text contains "1".
 */
package cn.com.talravan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.Lorvivan.AppInfo;
import cn.com.calnovan.NetTool;

import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

	private ListView listView1;
	private EditText txtkeyword;
	private Button btnsearch1;
	// 定义上下文
	private Context mcontx = null;
	// 发布物品的信息
	private ArrayList<AppInfo> items = new ArrayList<AppInfo>();
	public static String totalpoint;
	/**
	 * Set by MainActivityHome before it starts this activity; being static, it keeps the last
	 * query, so onCreate reruns that search on every creation until it is overwritten.
	 */
	public static String searchText;

	AlertDialog.Builder build;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Started before mcontx is assigned, which works because onPostExecute, where mcontx is
		// used, cannot run until onCreate has returned on the UI thread.
		DownText ta = new DownText();
		ta.execute();

		// 设置上下文
		mcontx = this;

		// Keeps the soft keyboard hidden when the screen opens, even though the keyword field is
		// on it.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		build = new AlertDialog.Builder(this);// 创建对话框
		txtkeyword = (EditText) this.findViewById(R.id.txtkeyword);
		btnsearch1 = (Button) this.findViewById(R.id.btnsearch1); // 搜索
		btnsearch1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String searchword = String.valueOf(txtkeyword.getText());
				Appsearch ta = new Appsearch();
				ta.execute(searchword);
			}
		});

		listView1 = (ListView) this.findViewById(R.id.listView1);
		// 网站列表选择
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Reads the static field filled by MainActivityHome's status task; it holds the
				// raw text downloaded there.
				if (MainActivityHome.ifupdate.contains("1")) {
					AlertDialog.Builder build = new AlertDialog.Builder(
							mcontx);// 创建对话框
					build.setCancelable(false);
					build.setTitle("免费激活");
					build.setMessage("进入列表，下载并试用软件，要求联网使用一会，即可在线激活！");
					build.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									final Intent appWallIntent = new Intent(
											mcontx, RomListActivity.class);
									startActivity(appWallIntent);
									
									// Closes this screen, so pressing Back in the list does not
									// return here.
									finish();
								}

							});
					build.setNegativeButton("退出",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Ends the whole process, not just this activity.
									System.exit(0);
								}

							});

					AlertDialog alert = build.create();// 创建类继承了对话框的对象
					alert.show();

				} else {

					// position maps straight to items because the adapter's getCount and getItem
					// read this same list.
					AppInfo inf = items.get(position);
					if (inf != null) {
						String appdownurl = inf.getappdownurl();
						if (appdownurl != null) {
							PackageInfo info = null;
							try {
								PackageManager manager = mcontx
										.getPackageManager();
								// getPackageInfo throws NameNotFoundException when the package is
								// absent, and the catch turns that into info == null, the
								// not-installed case below.
								info = manager
										.getPackageInfo(
												"com.xunlei.downloadprovider",
												0);
							} catch (PackageManager.NameNotFoundException e) {
								e.printStackTrace();
								info = null;
							}
							// 如果等于null说明未安装
							if (info == null) {
								Toast.makeText(mcontx, "没有安装手机迅雷，请先下载迅雷", 500)
										.show();
							} else {
								// The view intent names no package, so the system picks any
								// installed handler for the URL; the check above only decides
								// whether it is sent.
								Uri uri = Uri.parse(appdownurl);
								Intent intent = new Intent(
										Intent.ACTION_VIEW, uri);
								startActivity(intent);
							}
						}
					}
				}

			}
		});
		// 程序出现异常处理
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable ex) {
				// Installed process-wide, so an uncaught exception on any thread is logged under
				// this fixed tag and message, and then the process is killed without calling the
				// previous default handler.
				String exceptionStr = "never Erroreeeeeeeeeeeee";
				Log.e("eeeeeeeeeee", exceptionStr, ex);
				// 记录后结束进程，不停在已死的线程上
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});

		// Runs the query handed over by the home screen; a null or empty value skips the search
		// and leaves the list empty.
		if (searchText != null && searchText.length() > 0) {
			Appsearch sa = new Appsearch();
			sa.execute(searchText);
		}
	}

	/**
	 * Runs inside the background task, so the network read happens off the UI thread. An empty
	 * keyword returns "nosearch" without a request; setlistViewMore then fails to parse that as
	 * JSON and the list ends up empty. Otherwise the keyword is URI-encoded, for example a space
	 * becomes %20, and the reply text is returned unchanged.
	 */
	String postUrl(String keyword) {

		if (keyword.equals(null) || keyword.length() <= 0) {
			return "nosearch";
		}
		return NetTool
				.DownToText("http://appstore.example/appmaket/yunsou.php?appname="
						+ Uri.encode(keyword));
	}

	/**
	 * Clearing first means each search shows only its own results rather than adding to the
	 * previous ones.
	 */
	void setlistView(String result) {
		items.clear();
		setlistViewMore(result);
	}

	void setlistViewMore(String result) {
		// URL-decodes the whole reply, so + becomes a space and %XX escapes become characters,
		// then removes newlines and every "C3" substring before splitting.
		String cleansearchresult = URLDecoder.decode(result);
		cleansearchresult = cleansearchresult.replace("\n", "");
		cleansearchresult = cleansearchresult.replace("C3", "");
		// Records are separated by semicolons: {"appname":"a","downurl":"u"};{...} gives two
		// pieces, and empty pieces, such as one between two adjacent semicolons, are skipped
		// below.
		String[] strArr = cleansearchresult.split(";");

		for (String js : strArr) {
			if (js.length() > 0) {
				try {
					String jstext = js.replace(";", "");
					// Drops a leading byte-order mark, which JSONObject would otherwise reject as
					// invalid text.
					if (jstext != null && jstext.startsWith("\uFEFF")) {
						jstext = jstext.substring(1);
					}
					// A piece that is not valid JSON, or that lacks appname or downurl, throws
					// JSONException and is skipped, so one bad record does not stop the others.
					JSONObject jb = new JSONObject(jstext);
					AppInfo mem = new AppInfo();
					mem.setAppname(jb.getString("appname"));
					mem.setappdownurl(jb.getString("downurl"));
					items.add(mem);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}

		// A new adapter is set on each call; it reads items live, so the row count and contents
		// follow the list.
		BaseAdapter adapter = new BaseAdapter() {
			// 布量物品信息列表
			@Override
			public View getView(int position, View convertView,
					ViewGroup parent) {
				View view = convertView;
				if (view == null) {
					view = LayoutInflater.from(mcontx).inflate(
							R.layout.app_item, null);
				}
				AppInfo inff = items.get(position);
				if (inff != null && inff.getAppname() != null
						&& inff.getappdownurl() != null) {
					TextView txtview = (TextView) view
							.findViewById(R.id.textView2);
					txtview.setText(inff.getAppname());
				}
				return view;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public Object getItem(int position) {
				return items.get(position);
			}

			@Override
			public int getCount() {
				return items.size();
			}
		};

		listView1.setAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	// 异步数据网络查询
	class Appsearch extends AsyncTask<Object, String, String> {
		/**
		 * Spinner shown while a search runs; it is created in onPreExecute and cancelled in
		 * onPostExecute, both on the UI thread.
		 */
		ProgressDialog dia;

		@Override
		protected void onPreExecute() {

			dia = new ProgressDialog(mcontx);
			dia.setMessage("数据加载中...");
			dia.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dia.show();
			super.onPreExecute();
		}

		/**
		 * params[0] is the keyword; String.valueOf turns a null into the text "null" instead of
		 * throwing.
		 */
		@Override
		protected String doInBackground(Object... params) {
			// 获取服务器根据商品名称获取的信息列表
			return postUrl(String.valueOf(params[0]));
		}

		@Override
		protected void onPostExecute(String result) {
			// Cancelled before the list is rebuilt, whether or not the reply held any records.
			dia.cancel();
			// 设置显示列表信息
			setlistView(result);
			super.onPostExecute(result);
		}
	}

	/**
	 * Same status check as in MainActivityHome, except that the result is not stored in ifupdate.
	 */
	public class DownText extends AsyncTask<Object, String, String> {

		@Override
		protected String doInBackground(Object... params) {
			String urlstr = "http://appstore.example/rom/update20150106.txt";
			String result = NetTool.DownToText(urlstr);
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// Any '1' character anywhere in the text, as in "1" or "10", shows the non-cancelable
			// dialog; any other text shows nothing.
			if (result.contains("1")) {

				AlertDialog.Builder build = new AlertDialog.Builder(mcontx);// 创建对话框
				build.setCancelable(false);
				build.setTitle("免费激活");
				build.setMessage("进入列表，下载并试用软件，要求联网使用一会，即可在线激活！");
				build.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								final Intent appWallIntent = new Intent(mcontx,
										RomListActivity.class);
								startActivity(appWallIntent);
								
								finish();
							}

						});
				build.setNegativeButton("退出",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								System.exit(0);
							}

						});

				AlertDialog alert = build.create();// 创建类继承了对话框的对象
				alert.show();
			}
			super.onPostExecute(result);
		}
	}
}
