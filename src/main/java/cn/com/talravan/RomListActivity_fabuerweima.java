package cn.com.talravan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

/**
 * Form for publishing a card: checks the fields, shows a wait, then reports the result.
 */
public class RomListActivity_fabuerweima extends Activity {
	private Context mcontx;
	private EditText txWxh, txSjh, txBt, txMs;
	private RadioGroup radioGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.romlist_fabuerweima);
		mcontx = this;
		txWxh = (EditText) findViewById(R.id.txt_wxh);
		txSjh = (EditText) findViewById(R.id.txt_sjh);
		txBt = (EditText) findViewById(R.id.txt_bt);
		txMs = (EditText) findViewById(R.id.txt_ms);
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		findViewById(R.id.btn_fbmp).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (infication()) {
					new DiaShow().execute();// 等待
				}
			}
		});
	}

	/**
	 * 检查输入
	 */
	boolean infication() {
		boolean isflag = true;
		if (txWxh.getText() == null || txWxh.length() <= 0) {
			Toast.makeText(this, "微信号不能为空", Toast.LENGTH_LONG).show();
			isflag = false;
		} else if (txSjh.getText() == null || txSjh.length() <= 6) {
			Toast.makeText(this, "手机号不正确", Toast.LENGTH_LONG).show();
			isflag = false;
		} else if (txBt.getText() == null || txBt.length() <= 0) {
			Toast.makeText(this, "标题不能为空", Toast.LENGTH_LONG).show();
			isflag = false;
		} else if (txMs.getText() == null || txMs.length() <= 0) {
			Toast.makeText(this, "描述不能为空", Toast.LENGTH_LONG).show();
			isflag = false;
		}
		return isflag;
	}

	/**
	 * 设置一个等待
	 */
	private class DiaShow extends AsyncTask<Object, String, String> {
		ProgressDialog dia = new ProgressDialog(mcontx);

		@Override
		protected void onPreExecute() {
			dia.setMessage("正在发布，请稍后。。。");
			dia.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dia.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Object... params) {
			try {
				Thread.sleep(2000);
			} catch (Exception e) {
			}
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			dia.cancel();
			Toast.makeText(RomListActivity_fabuerweima.this, radioGroup.getCheckedRadioButtonId() == R.id.radio1 ? "企业名片发布成功!" : "个人名片发布成功!", Toast.LENGTH_LONG).show();
			super.onPostExecute(result);
		}
	}
}
