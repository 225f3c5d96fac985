/*
 * Home screen of seven material tiles. Each tile writes a display title and a search keyword into
 * static fields of T4ActivitySucai and then opens that screen, so after a tap those fields hold
 * that tile's values. The static mcontx and m_instance point at the most recently created instance
 * and serve as the Context for the intents. A second back press within two seconds ends the
 * process.
 */
package cn.com.talravan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.com.calnovan.Glob;

public class MainActivityHome3 extends Activity {
	public static Context mcontx = null;
	public static MainActivityHome3 m_instance = null;
	public static String ifupdate;

	String txtSearch;

	LinearLayout btn_laywanan, btn_layzaoan,btn_layzhengnengliang, btn_layhaibao,btn_laychahua,
			btn_laybeijing,btn_laymingyan;
	RelativeLayout btn_layer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_q3);

		mcontx = this;
		m_instance = this;
		

		btn_layzhengnengliang = (LinearLayout) findViewById(R.id.layerzhengnengliang);
		btn_layzhengnengliang.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The category reaches T4ActivitySucai through its static fields rather than
				// Intent extras. Both fields are set before startActivity, and each tile
				// overwrites both, so no value carries over from an earlier tap.
				T4ActivitySucai.title = "天天正能量";
				T4ActivitySucai.searchName = "pinbo";
				Intent intent = new Intent(MainActivityHome3.mcontx,T4ActivitySucai.class);
				startActivity(intent);
			}
		});
		
		btn_layzaoan = (LinearLayout) findViewById(R.id.layerzaoan);
		btn_layzaoan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				T4ActivitySucai.title = "早安物语";
				T4ActivitySucai.searchName = "zaoan";
				Intent intent = new Intent(MainActivityHome3.mcontx,T4ActivitySucai.class);
				startActivity(intent);
			}
		});
		
		btn_laywanan = (LinearLayout) findViewById(R.id.layerwanan);
		btn_laywanan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				T4ActivitySucai.title = "晚安问候";
				T4ActivitySucai.searchName = "wanan";
				Intent intent = new Intent(MainActivityHome3.mcontx,T4ActivitySucai.class);
				startActivity(intent);
			}
		});
		
		btn_layhaibao = (LinearLayout) findViewById(R.id.layerhaibao);
		btn_layhaibao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				T4ActivitySucai.title = "海报素材";
				T4ActivitySucai.searchName = "haibian";
				Intent intent = new Intent(MainActivityHome3.mcontx,T4ActivitySucai.class);
				startActivity(intent);
			}
		});
		
		btn_laymingyan = (LinearLayout) findViewById(R.id.layerlizhi);
		btn_laymingyan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				T4ActivitySucai.title = "励志名言";
				T4ActivitySucai.searchName = "mingyan";
				Intent intent = new Intent(MainActivityHome3.mcontx,T4ActivitySucai.class);
				startActivity(intent);
			}
		});
		
		btn_laybeijing = (LinearLayout) findViewById(R.id.layerbeijing);
		btn_laybeijing.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				T4ActivitySucai.title = "背景图";
				T4ActivitySucai.searchName = "lvsebeijing";
				Intent intent = new Intent(MainActivityHome3.mcontx,T4ActivitySucai.class);
				startActivity(intent);
			}
		});
		
		btn_laychahua = (LinearLayout) findViewById(R.id.layerchahua);
		btn_laychahua.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				T4ActivitySucai.title = "四季插画";
				T4ActivitySucai.searchName = "chahua";
				Intent intent = new Intent(MainActivityHome3.mcontx,T4ActivitySucai.class);
				startActivity(intent);
			}
		});

	}

	/**
	 * Network check that yields "nonet" when the reachability probe fails and "" otherwise,
	 * including when the probe throws; onPostExecute only makes the base call.
	 */
	private class DiaShow extends AsyncTask<Object, String, String> {
		/**
		 * Built from mcontx during construction, so an instance must be created only after
		 * onCreate has set mcontx.
		 */
		ProgressDialog dia = new ProgressDialog(mcontx);

		@Override
		protected void onPreExecute() {
			dia.setMessage(getString(R.string.jiazai));
			dia.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			super.onPreExecute();
		}

		protected String doInBackground(Object... params) {
			try {
				if (!Glob.isHasNet("http://m.baidu.com")) {
					return "nonet";
				}
			} catch (Exception e) {
			}
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}
	}

	/**
	 * Time of the last back press that showed the toast; it starts at 0, so the first press always
	 * shows it.
	 */
	private long mExitTime;

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Presses more than 2000 ms apart only show the toast and record the time; a press
			// within 2000 ms of the recorded one calls System.exit.
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
			} else {
				System.exit(0);
			}
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
}
