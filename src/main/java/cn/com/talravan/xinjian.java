/*
 * Form screen whose back, save and cancel layouts each close the activity on click, with save also
 * showing a success toast. The dialog click callback required by the implemented interface does
 * nothing.
 */
package cn.com.talravan;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class xinjian extends Activity implements DialogInterface.OnClickListener{
	/**
	 * Both statics are replaced by each onCreate, so they point at the latest instance.
	 */
	public static Context mcontx=null;
	static xinjian m_instance=null; 
	public static String ifupdate;
	String txtSearch=null;
	RelativeLayout btn_layer;
	LinearLayout btn_back;
	LinearLayout btn_baocun;
	LinearLayout btn_quxiao;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		 setContentView(R.layout.xinjian); 
		 mcontx=this;
		 m_instance=this;
	
		 btn_back = (LinearLayout) findViewById(R.id.btn_back);
		 btn_back.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				finish();
			}
		});
		 
		 
		 btn_baocun =  (LinearLayout) findViewById(R.id.btn_baocun);
		 btn_baocun.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				// finish() only asks for the activity to close, so the toast after it is still
				// shown.
				finish();
				Toast.makeText(mcontx, "保存成功！", Toast.LENGTH_SHORT).show();
			}
		});
		 btn_quxiao =  (LinearLayout) findViewById(R.id.btn_quxiao);
		 btn_quxiao.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				finish();
			}
		});
		 
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	} 

	
}
