package cn.com.calnovan;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an APK with a progress dialog, then hands it to Android's installer.
 */
public class UpdateManager {
	private Context mContext;

	private UpdateManager(Context context) {
		mContext = context;
	}

	public static UpdateManager getInstance(Context context) {
		return new UpdateManager(context);
	}

	/**
	 * 下载新版本
	 */
	public void showDownloadDialog(String apkUrl) {
		download(apkUrl, "软件版本更新");
	}

	/**
	 * 下载分身
	 */
	public void fenshen(String apkUrl) {
		download(apkUrl, "分身下载");
	}

	private void download(String apkUrl, String title) {
		final ProgressDialog dia = new ProgressDialog(mContext);
		dia.setTitle(title);
		dia.setMessage("正在下载，请稍后...");
		dia.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dia.setCancelable(false);
		final DownApk task = new DownApk(dia);
		dia.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				task.cancel(false);
			}
		});
		dia.show();
		task.execute(apkUrl);
	}

	class DownApk extends AsyncTask<String, Integer, File> {
		ProgressDialog dia;

		DownApk(ProgressDialog dia) {
			this.dia = dia;
		}

		@Override
		protected File doInBackground(String... params) {
			String url = params[0];
			File apk = new File(mContext.getExternalFilesDir(null), url.substring(url.lastIndexOf('/') + 1));
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(5000);
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return null;
				}
				int length = conn.getContentLength();
				InputStream in = conn.getInputStream();
				FileOutputStream out = new FileOutputStream(apk);
				byte[] buffer = new byte[1024];
				int count = 0;
				int len;
				while (!isCancelled() && (len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
					count += len;
					if (length > 0) {
						publishProgress(count * 100 / length);
					}
				}
				out.close();
				in.close();
				if (!isCancelled()) {
					return apk;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			apk.delete();
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			dia.setProgress(values[0]);
		}

		@Override
		protected void onCancelled(File result) {
			dia.dismiss();
		}

		@Override
		protected void onPostExecute(File apk) {
			dia.dismiss();
			if (apk != null) {
				// 安装
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			}
		}
	}
}
