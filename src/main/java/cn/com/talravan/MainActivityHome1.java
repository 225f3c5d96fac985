/*
 * Home screen that wires a grid of tiles to other screens or to a plain-text share. On start it
 * runs a background check that compares a local version number with one fetched from a remote text
 * file. The static mcontx and m_instance point at the live instance, so the anonymous listeners
 * and the DiaShow task can reach it, and onDestroy clears them. DiaShow first tests whether the
 * network is reachable, then downloads the server version, message and download URL. Its
 * onPostExecute shows either an exit-only dialog when offline or an update dialog when the
 * versions differ. A second back press within two seconds ends the process.
 */
package cn.com.talravan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.com.calnovan.Glob;
import cn.com.calnovan.UpdateManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class MainActivityHome1 extends Activity implements DialogInterface.OnClickListener {
	/**
	 * Static reference to the current instance, used as the Context for intents, dialogs and
	 * UpdateManager; it is set in onCreate and cleared in onDestroy.
	 */
	public static Context mcontx = null;
	public static MainActivityHome1 m_instance = null;
	public static String ifupdate;
	WebView webView_baidutongji;
	/**
	 * Raw text fetched by DiaShow; if the download throws it stays null, the task returns null,
	 * and no dialog is shown.
	 */
	String totalpointAll;
	String txtSearch;

	LinearLayout btn_lay1, btn_lay2, btn_lay3, btn_lay4, btn_lay5, btn_lay6,
			btn_lay7, btn_lay8, btn_lay9, btn_lay10, btn_lay11, btn_lay12;
	RelativeLayout btn_layer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_q1);

		mcontx = this;
		m_instance = this;

		webView_baidutongji = (WebView) findViewById(R.id.webView1);
		// clearCache(true) also drops the WebView's disk cache, so the view starts without stored
		// content.
		webView_baidutongji.clearCache(true);

		btn_lay1 = (LinearLayout) findViewById(R.id.btn_layer1);
		btn_lay1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivityHome1.mcontx,
						activity1.class);
				startActivity(intent);
			}
		});

		btn_lay2 = (LinearLayout) findViewById(R.id.btn_layer2);
		btn_lay2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivityHome1.mcontx,
						activity2.class);
				startActivity(intent);
			}
		});

		btn_lay4 = (LinearLayout) findViewById(R.id.btn_layer4);
		btn_lay4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivityHome1.mcontx,
						RomListActivity_jingzhunjiafen.class);
				startActivity(intent);
			}
		});

		btn_lay5 = (LinearLayout) findViewById(R.id.btn_layer5);
		btn_lay5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivityHome1.mcontx,
						RomListActivity_fabuerweima.class);
				startActivity(intent);
			}
		});

		btn_lay6 = (LinearLayout) findViewById(R.id.btn_layer6);
		btn_lay6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivityHome1.mcontx,
						T1ActivityPengyouquan.class);
				startActivity(intent);
			}
		});


		btn_lay7 = (LinearLayout) findViewById(R.id.btn_layer7);
		btn_lay7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivityHome1.mcontx,
						activity1.class);
				startActivity(intent);
			}
		});

		
		btn_lay9 = (LinearLayout) findViewById(R.id.btn_layer9);
		btn_lay9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareText();
			}
		});
		
		btn_lay11 = (LinearLayout) findViewById(R.id.btn_layer11);
		btn_lay11.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivityHome1.mcontx,
						OpinionActivity.class);
				startActivity(intent);
			}
		});

		btn_lay12 = (LinearLayout) findViewById(R.id.btn_layer12);
		btn_lay12.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivityHome1.mcontx,
						activity12.class);
				startActivity(intent);
			}
		});
		// Must run after mcontx is set, because DiaShow builds its ProgressDialog from mcontx
		// while it is being constructed.
		new DiaShow().execute("2");
		
		btn_layer = (RelativeLayout) findViewById(R.id.btn_relativelay);
		// The empty listener still makes the layout clickable, so taps on it are consumed and
		// trigger nothing.
		btn_layer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

	}

	
	
	String txtmsg = "";
	private class DiaShow extends AsyncTask<Object, String, String> {
		ProgressDialog dia = new ProgressDialog(mcontx);

		@Override
		protected void onPreExecute() {
			dia.setMessage(getString(R.string.jiazai));
			dia.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			super.onPreExecute();
		}

		/**
		 * Returns "nonet" when the reachability probe fails, otherwise the downloaded text; any
		 * exception is swallowed and the current totalpointAll is returned instead.
		 */
		protected String doInBackground(Object... params) {
			try {
				if (!Glob.isHasNet("http://www.baidu.com")) {
					return "nonet";
				}
				totalpointAll = Glob.DownToText("https://update-server.example/cn.com.talravan.txt");
			} catch (Exception e) {
			}
			return totalpointAll;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				if (result != null && result != "") {
					// Offline case: a non-cancelable dialog whose two buttons both end the
					// process, so the app cannot be used without a connection.
					if (result == "nonet") {
						AlertDialog.Builder build = new AlertDialog.Builder(
								mcontx);
						build.setCancelable(false);
						build.setTitle(mcontx.getString(R.string.alertTitle));
						build.setMessage(mcontx.getString(R.string.netMsg));
						build.setPositiveButton(
								mcontx.getString(R.string.btnOk),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,int which) {
										dialog.dismiss();
										System.exit(0);
									}
								});
						build.setNegativeButton(
								mcontx.getString(R.string.btnCancle),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,int which) {
										System.exit(0);
									}
								});
						build.create().show();
						return;
					} else {
						dia.cancel();
						// Expects three ';'-separated fields. For example, a localver of "3" and
						// the server text "4;New features;pkg.apk" give ServerVer "4", txtmsg "New
						// features" and downUrl "pkg.apk"; since 3 != 4 the update dialog appears.
						// Fewer than three fields or a non-numeric version throws, and the catch
						// below skips the dialog.
						String localVer = mcontx.getString(R.string.localver).trim();
						String ServerVer = totalpointAll.split(";")[0].trim();
						txtmsg = totalpointAll.split(";")[1].trim();
						final String downUrl = totalpointAll.split(";")[2].trim();
						
						int ilocal = Integer.parseInt(localVer);
						int iserver = Integer.parseInt(ServerVer);
						// Any difference triggers the prompt, including a server number lower than
						// the local one.
						if (ilocal != iserver) {
							AlertDialog.Builder build = new AlertDialog.Builder(
									mcontx);
							build.setCancelable(false);
							build.setTitle(mcontx.getString(R.string.alertTitle));
							build.setMessage(txtmsg);
							// Confirming hands downUrl to UpdateManager; declining exits the
							// process, so a mismatched version cannot be kept running.
							build.setPositiveButton(
									mcontx.getString(R.string.btnOk),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(final DialogInterface dialog,
												int which) {
											dialog.dismiss();
											UpdateManager.getInstance(
													MainActivityHome1.mcontx)
													.showDownloadDialog(downUrl);
										}
									});
							build.setNegativeButton(
									mcontx.getString(R.string.btnCancle),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											System.exit(0);
										}
									});
							build.create().show();
						}
					}
				}
			} catch (Exception e) {
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Required by the DialogInterface.OnClickListener interface on the class; the dialogs here use
	 * their own anonymous listeners.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

	@Override
	protected void onDestroy() {
		// Clears the statics only while they still point at this instance, so a newer instance
		// that already replaced them keeps its references.
		if (m_instance == this) {
			m_instance = null;
			mcontx = null;
		}
		super.onDestroy();
	}

	/**
	 * Writes the bitmap as a PNG, creating missing parent directories first. The path must contain
	 * File.separator: for "/sdcard/a/b.png", end is 9 and the parent is "/sdcard/a". With no
	 * separator, lastIndexOf gives -1 and substring throws. PNG is lossless, so the quality value
	 * 100 has no effect.
	 */
	public static void saveBitmapToFile(Bitmap bitmap, String _file) throws IOException {
		BufferedOutputStream os = null;
		try {
			File file = new File(_file);
			int end = _file.lastIndexOf(File.separator);
			String _filePath = _file.substring(0, end);
			File filePath = new File(_filePath);
			if (!filePath.exists()) {
				filePath.mkdirs();
			}
			// Returns false when the file already exists; the FileOutputStream below truncates it
			// in either case.
			file.createNewFile();
			os = new BufferedOutputStream(new FileOutputStream(file));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
		} finally {
			// Closing in finally releases the stream even when compress throws; a failure to close
			// is swallowed.
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Saves the launcher icon as testbg.png in the external storage root and offers it through a
	 * chooser as a one-item ACTION_SEND_MULTIPLE share. A failed save is ignored, so the file Uri
	 * is shared anyway.
	 */
	public void shareImage() {
		ArrayList<Uri> imageList = new ArrayList<Uri>();
		Resources res = this.getResources();
		String fileName = "testbg.png";
		String path = Environment.getExternalStorageDirectory()	+ File.separator;
		File file = new File(path + fileName);
		Bitmap bmp = BitmapFactory.decodeResource(res, R.drawable.ic_launcher);
		try {
			saveBitmapToFile(bmp, path + fileName);
		} catch (Exception e) {
		}
		imageList.add(Uri.fromFile(file));

		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
		shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageList);
		shareIntent.setType("image/*");
		startActivity(Intent.createChooser(shareIntent, "分享到"));
	}
	
	//事件方式，分享文本
	public void shareText() {
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		// Shares the app name followed by a fixed recommendation sentence.
		shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)+",都在用的微商好助手，朋友推荐的，赶快试试吧！");
		shareIntent.setType("text/plain");
		startActivity(Intent.createChooser(shareIntent, "分享到"));
	}


	/**
	 * Time of the last back press that showed the toast; it starts at 0, so the first press always
	 * shows it.
	 */
	private long mExitTime;

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Example: a press at 10000 ms with mExitTime at 9000 is 1000 ms later, so the process
			// exits. A press at 12000 ms would be 3000 ms later and only shows the toast again. A
			// gap of exactly 2000 ms also exits.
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
