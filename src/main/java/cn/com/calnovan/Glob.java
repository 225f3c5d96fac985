/*
 * Glob bundles helpers that all act through one static Context: media-store lookups, resource
 * URIs, WebView loading, confirmation dialogs, storage in a single SharedPreferences file, and
 * blocking HTTP calls. getInstance must run before any instance method, because it stores that
 * context and builds the spinner dialog that goNetChecked shows. The loadUrl task checks
 * reachability off the main thread. It then either loads a bundled error page or installs progress
 * callbacks that post messages to the handler and loads the target. The preference and network
 * helpers are static and take their own context or URL.
 */
package cn.com.calnovan;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class Glob {
	/**
	 * Shared by every instance and replaced on each getInstance call, so an older Glob acts on the
	 * newest context.
	 */
	private static Context m_contx;
	private static final String PREFS_NAME = "dota2";
	private static ProgressDialog dia = null;

	/**
	 * Receives the progress messages built by getMessage, where arg2 holds the percent, and passes
	 * them to the base Handler. It binds to the Looper of the thread that constructs the Glob, so
	 * that thread needs one.
	 */
	private Handler hand = new Handler() {
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
		}
	};

	/**
	 * Each call replaces both the shared context and the dialog before returning a new, stateless
	 * Glob.
	 */
	public static Glob getInstance(Context contx) {
		m_contx = contx;
		dia = new ProgressDialog(m_contx);
		dia.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dia.setMessage("正在获取...");
		return new Glob();
	}

	public Uri getUri(String picPath) {
		Uri mUri = Uri.parse("content://media/external/video/media");
		Uri videoUri = null;
		Cursor cursor = m_contx.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "title");
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			String data = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));// 查询文件路径
			if (picPath.equals(data)) {// 查询到了文件，跳出循环
				int videoId = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
				videoUri = Uri.withAppendedPath(mUri, "" + videoId);// 更新uri
				break;
			}
			cursor.moveToNext();// 查询下一个
		}
		cursor.close();
		return videoUri;
	}

	public String getSDpath(Uri uri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		// Precondition: uri resolves to at least one row, because the first row is read without
		// checking what moveToFirst returned.
		Cursor actualimagecursor = m_contx.getContentResolver().query(uri, proj, null, null, null);
		int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		actualimagecursor.moveToFirst();
		String img_path = actualimagecursor.getString(actual_image_column_index);
		actualimagecursor.close();
		return img_path;

	}

	/**
	 * 资源id转成uri路径
	 */
	public String getResourcesUri(int id) {
		Resources resources = m_contx.getResources();

		return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(id) + "/"
				+ resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id);

	}

	public void goNetChecked() {

		// AsyncTask.execute must be invoked on the main thread.
		new goNetChecked().execute();

	}

	/**
	 * Shows the shared spinner, sleeps about one second in the background, then dismisses the
	 * spinner. The result is always false and onPostExecute ignores it.
	 */
	private class goNetChecked extends AsyncTask<Object, Boolean, Boolean> {

		@Override
		protected void onPreExecute() {
			dia.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... params) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			dia.dismiss();
			super.onPostExecute(result);
		}

	}

	/**
	 * Expects params[0] to be a WebView and params[1] the address, which is turned into a string
	 * with + "".
	 */
	class loadUrl extends AsyncTask<Object, Boolean, Boolean> {
		private Object[] params;

		@Override
		protected Boolean doInBackground(Object... params) {

			// Kept so that onPostExecute, which only receives the Boolean, can reach the WebView
			// and the address.
			this.params = params;
			// Whether one fixed external address answers within isHasNet's timeouts decides
			// whether the target page is tried at all.
			return isHasNet("http://www.baidu.com");
		}

		@Override
		protected void onPostExecute(Boolean result) {

			// An exception thrown while configuring the view or loading also falls back to the
			// bundled error page.
			try {
				if (!result)
					((WebView) params[0]).loadUrl("file:///android_asset/NetError.html");
				else {
					((WebView) params[0]).setWebChromeClient(new WebChromeClient() {
						public void onProgressChanged(WebView view, int newProgress) {
							// Only progress above 0 is forwarded; for example, 35 becomes a
							// message with arg2 = 35.
							if (newProgress > 0)
								hand.sendMessage(getMessage(newProgress));
							super.onProgressChanged(view, newProgress);
						}
					});

					((WebView) params[0]).setWebViewClient(new WebViewClient() {
						@Override
						public boolean shouldOverrideUrlLoading(WebView view, String url) {

							// On each link navigation the same forwarding client is installed
							// again. The default result, false, lets the WebView load the link
							// itself.
							view.setWebChromeClient(new WebChromeClient() {
								public void onProgressChanged(WebView view, int newProgress) {
									if (newProgress > 0)
										hand.sendMessage(getMessage(newProgress));
									super.onProgressChanged(view, newProgress);
								}
							});
							return super.shouldOverrideUrlLoading(view, url);
						}

					});
					((WebView) params[0]).loadUrl(params[1] + "");
				}

			} catch (Exception ex) {
				((WebView) params[0]).loadUrl("file:///android_asset/NetError.html");
			}
			super.onPostExecute(result);
		}

	}

	/**
	 * arg1 is always 0 and arg2 carries the progress, for example 0 and 60 at 60 percent.
	 */
	Message getMessage(int progress) {
		Message msg = new Message();
		msg.arg1 = 0;
		msg.arg2 = progress;
		return msg;
	}

	/**
	 * 写入SharedPreferences的值
	 * 
	 */

	public static void WriteValue(Context context, String name, String value) {
		// A null context, preferences object or editor skips the write silently. commit writes
		// synchronously on the calling thread.
		if (context != null) {
			SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			if (sp != null) {
				SharedPreferences.Editor spEd = sp.edit();
				if (spEd != null) {
					spEd.putString(name, value);
					spEd.commit();
				}
			}
		}
	}

	public static void WriteValue(Context context, String name, boolean value) {
		if (context != null) {
			// Uses the same file as the string overload. Reading a key stored here through
			// GetValue makes getString throw ClassCastException.
			SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			if (sp != null) {
				SharedPreferences.Editor spEd = sp.edit();
				if (spEd != null) {
					spEd.putBoolean(name, value);
					spEd.commit();
				}
			}
		}
	}

	/**
	 * 取出SharedPreferences的值
	 * 
	 */

	public static String GetValue(Context context, String name) {
		// Yields an empty string for a null context or a missing key.
		String sValue = "";
		if (context == null) {
			sValue = "";
		} else {
			SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			if (sp == null) {
				sValue = "";
			} else {
				sValue = sp.getString(name, "");
			}
		}
		return sValue;
	}

	public static String GetValue(Context context, String name, String dValue) {
		// dValue is returned when the context is null or the key is absent.
		String sValue = dValue;
		if (context != null) {
			SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			if (sp != null) {
				sValue = sp.getString(name, dValue);
			}
		}
		return sValue;
	}

	public void LoadUrl(WebView view, String Url) {

		// Enables JavaScript and plugins. Downloads go to an outside viewer, and the default
		// WebViewClient keeps link clicks inside this view.
		WebSettings setting = view.getSettings();
		// 支持js脚本
		setting.setJavaScriptEnabled(true);
		setting.setPluginState(WebSettings.PluginState.ON);
		// 支持下载附件
		view.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
					long contentLength) {

				// Starts the viewer through the shared context with no new-task flag, so that
				// context is expected to be an Activity.
				Intent inner = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				m_contx.startActivity(inner);
			}
		});

		view.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				return super.shouldOverrideUrlLoading(view, url);
			}

		});
		view.loadUrl(Url);

	}

	/**
	 * 系统提示，退出系统
	 */
	public void SysExit() {
		AlertDialog.Builder oDlg = new AlertDialog.Builder(m_contx);
		oDlg.setTitle("温馨提示").setIcon(android.R.drawable.ic_lock_power_off);
		oDlg.setMessage("确定退出系统？");
		oDlg.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {

				// Confirming ends the whole process at once. Cancelling only closes the dialog.
				System.exit(0);

				return;
			}
		});
		oDlg.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				return;
			}
		});
		oDlg.create().show();
	}

	/**
	 * 系统提示，关于我们
	 */
	public void aboutUs() {
		AlertDialog.Builder oDlg = new AlertDialog.Builder(m_contx);
		oDlg.setTitle("关于我们").setIcon(android.R.drawable.ic_menu_help);
		// Both buttons only close the dialog, and no message body is set.
		oDlg.setPositiveButton("访问官网", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				return;
			}
		});
		oDlg.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				return;
			}
		});
		oDlg.create().show();
	}

	/**
	 * 下载文件，返回下载后的字符串
	 * 
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static String DownToText(String url) throws ClientProtocolException, IOException {
		String s = url.replace("\n", "").replace(" ", "");

		HttpClient httpClient = new DefaultHttpClient();
		// 建立HttpGet对象
		HttpUriRequest request = new HttpGet(s);

		try {
			HttpResponse response = httpClient.execute(request);
			HttpEntity entity = response.getEntity();
			InputStream inputStream = entity.getContent();
			BufferedReader in = new BufferedReader((new InputStreamReader(inputStream, "gb2312")));
			String xmlString = "";
			String temp = "";
			temp = in.readLine();
			while (temp != null) {
				xmlString += temp + "\n";
				temp = in.readLine();
			}
			return xmlString;
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}

	/**
	 * 检测地址是否可以访问
	 */
	public static boolean isHasNet(String url) {
		// Returns true for any response within 2 s to connect and 2 s to read, whatever its
		// status. Any exception, such as a timeout, an unknown host or a malformed URL, gives
		// false. It blocks, so run it off the main thread, as loadUrl does.
		boolean result = true;
		try {
			HttpParams httpParameters = new BasicHttpParams();
			// Set the timeout in milliseconds until a connection is
			// established.
			int timeoutConnection = 2000;
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
			// Set the default socket timeout (SO_TIMEOUT)
			// in milliseconds which is the timeout for waiting for data.
			int timeoutSocket = 2000;
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			HttpUriRequest request = new HttpGet(url);
			httpClient.execute(request);
			httpClient.getConnectionManager().shutdown();
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

}
