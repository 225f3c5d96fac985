/*
 * Home screen where keyword buttons and a search field pass a query to MainActivity through its
 * static searchText, while other buttons open web pages in WebViewActivity or through a view
 * intent. On creation it downloads a status text, stores it in the static ifupdate that
 * MainActivity reads when a row is tapped, and shows an activation dialog when the text contains
 * "1". The static mcontx and m_instance refer to the most recently created instance.
 */
package cn.com.talravan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import cn.com.calnovan.NetTool;

public class MainActivityHome extends Activity implements View.OnClickListener {

	/**
	 * Static and set in onCreate; the dialog builder and the intents below use it as their
	 * context.
	 */
	public static Context mcontx = null;
	private EditText txt1;
	private Button btn1, btn2, btn3, btn5, btn6, btn7, btn4, btn8, btn9;
	private Button btnsearch1;
	public static String totalpoint;

	/**
	 * Returned by instance(); null until onCreate first runs.
	 */
	static MainActivityHome m_instance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_q);

		mcontx = this;
		m_instance = this;

		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		txt1 = (EditText) findViewById(R.id.editText1);
		btn1 = (Button) findViewById(R.id.btn1);
		btn2 = (Button) findViewById(R.id.btn2);
		btn3 = (Button) findViewById(R.id.btn3);
		btn4 = (Button) findViewById(R.id.btn4);
		btn5 = (Button) findViewById(R.id.btn5);

		btn6 = (Button) findViewById(R.id.btn6);
		btn7 = (Button) findViewById(R.id.btn7);
		btn8 = (Button) findViewById(R.id.btn8);
		btn9 = (Button) findViewById(R.id.btn9);

		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		btn5.setOnClickListener(this);
		btn6.setOnClickListener(this);
		btn7.setOnClickListener(this);
		btn8.setOnClickListener(this);
		btn9.setOnClickListener(this);

		btnsearch1 = (Button) this.findViewById(R.id.btnSearch); // 搜索
		btnsearch1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The typed text becomes the query; an empty field still starts MainActivity,
				// which then skips the search.
				txtSearch = String.valueOf(txt1.getText());
				SearchActivity();
			}
		});

		DownText ta = new DownText();
		ta.execute();
	}

	public static MainActivityHome instance() {
		return m_instance;
	}

	String txtSearch;

	@Override
	public void onClick(View v) {
		// Buttons 1 to 4 search for their own label text, buttons 6, 8 and 9 open fixed pages, and
		// buttons 5 and 7 open WebViewActivity.
		switch (v.getId()) {
		case R.id.btn1:
			txtSearch = String.valueOf(btn1.getText());
			SearchActivity();
			break;

		case R.id.btn2:
			txtSearch = String.valueOf(btn2.getText());
			SearchActivity();
			break;

		case R.id.btn3:
			txtSearch = String.valueOf(btn3.getText());
			SearchActivity();
			break;

		case R.id.btn4:
			txtSearch = String.valueOf(btn4.getText());
			SearchActivity();
			break;
		case R.id.btn5:
			txtSearch = String.valueOf(btn5.getText());
			Intent webIntent = new Intent(mcontx, WebViewActivity.class);
			startActivity(webIntent);
			break;
		case R.id.btn6:
			GotoUrl("http://appstore.example/rom/one.htm");
			break;
		case R.id.btn7:
			txtSearch = String.valueOf(btn5.getText());
			Intent weIntent = new Intent(mcontx, WebViewActivity.class);
			startActivity(weIntent);
			break;
		case R.id.btn8:
			GotoUrl("http://appstore.example/rom/three.htm");
			break;
		case R.id.btn9:
			GotoUrl("http://appstore.example/rom/four.htm");
			break;
		}

	}

	/**
	 * The query travels through a static field, not an intent extra, so it has to be assigned
	 * before startActivity; MainActivity reads it in its onCreate.
	 */
	void SearchActivity() {
		MainActivity.searchText = txtSearch;
		Intent it = new Intent(mcontx, MainActivity.class);
		startActivity(it);
	}

	/**
	 * Hands the URL to whatever installed app handles it; if none does, startActivity throws
	 * ActivityNotFoundException.
	 */
	void GotoUrl(String appdownurl) {
		Uri uri = Uri.parse(appdownurl);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	/**
	 * Null until the status task's background step finishes; it is written on that background
	 * thread and later read on the UI thread in MainActivity.
	 */
	public static String ifupdate;

	public class DownText extends AsyncTask<Object, String, String> {

		@Override
		protected String doInBackground(Object... params) {
			String urlstr = "http://appstore.example/rom/update20150106.txt";
			String result = NetTool.DownToText(urlstr);
			ifupdate = result;
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// Any "1" in the text brings up the dialog, whose buttons either open RomListActivity
			// and close this screen or end the process.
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
