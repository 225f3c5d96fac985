/*
 * Shows a form with two text fields; its OK handler, buttonOk, checks the input with infication.
 * If the check passes, DiaShow shows a spinner, waits five seconds on a background thread, then
 * closes it and shows a success toast. The entered text is only checked for length, and the two
 * list callbacks do nothing.
 */
package cn.com.talravan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.view.XListView;

public class RomListActivity_jingzhunjiafen extends Activity  implements XListView.IXListViewListener  {
	private int mpage=1;//页面页码
	public static   float price=0f;//金额
	private Context mcontx;
	private EditText txTitle=null,txContext=null;
   @Override
   protected void onCreate(Bundle savedInstanceState) {
   	super.onCreate(savedInstanceState);
   	setContentView(R.layout.romlist_jingzhunjiafen);
   	mcontx= this;
	txTitle=(EditText)findViewById(R.id.editTextTitle);
	txContext=(EditText)findViewById(R.id.editTextContext);
   }
   
   
   
	@Override
	public void onRefresh() {

	}
	@Override
	public void onLoadMore() {

	}

	/**
	 * 导入
	 * @param view
	 */
	public void buttonOk(View view) {
		// A failed check has already shown its toast, so nothing more happens here.
		if (infication()) {
			new DiaShow().execute();//等待
		}
	}
	
	/**
	 * 检查输入
	 * @return
	 */
	boolean infication() {
		boolean isflag=true;
		// length() is the text length, so the first field needs at least 7 characters: 7 passes
		// and 6 fails. Because of the else-if, only the first failing field shows a toast.
		if (txTitle.getText()==null || txTitle.length()<=6) {
			Toast.makeText(RomListActivity_jingzhunjiafen.this, "号码段不正确", Toast.LENGTH_LONG).show();
			isflag=false;
		}else if (txContext.getText()==null || txContext.getText().length()<=0) {
			Toast.makeText(RomListActivity_jingzhunjiafen.this, "数量不正确", Toast.LENGTH_LONG).show();
			isflag=false;
		}
		
		return isflag;
	}
	/**
	 * 设置一个等待
	 */
	private class DiaShow extends AsyncTask<Object, String, String> {
		/**
		 * Created when the task is constructed in buttonOk, on the UI thread, with the activity as
		 * context.
		 */
		ProgressDialog dia = new ProgressDialog(mcontx);
		@Override
		protected void onPreExecute() {
			dia.setMessage("正在导入，请稍后。。。");
			dia.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dia.show();
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(Object... params) {
			try {
				// A fixed 5000 ms wait; an interruption is ignored and the task still finishes
				// normally.
				Thread.sleep(5000);
			} catch (Exception e) {
			}
			
			return "";
		}
		@Override
		protected void onPostExecute(String result) {
			// Any exception while dismissing the dialog or showing the toast is caught, so super
			// still runs.
			try {
				dia.cancel();
				Toast.makeText(RomListActivity_jingzhunjiafen.this, "导入成功!", Toast.LENGTH_LONG).show();
			} catch (Exception e) {
			}
			super.onPostExecute(result);
		}
	}
}
