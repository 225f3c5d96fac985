/*
 * Settings screen: two check boxes keep their state through Glob's stored values, five table rows
 * open a web page, a feedback screen or an about screen or show a message, and a back button
 * closes the screen. Every row and the back button react to raw touch events and act only when the
 * finger lifts. The Back key must be pressed twice within two seconds to end the whole process.
 */
package cn.com.talravan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageButton;
import android.widget.TableRow;
import android.widget.Toast;

import cn.com.calnovan.Glob;

public class shezhiActivity extends Activity {
	private ImageButton backButton;// 返回圖標
	/**
	 * Static and set in onCreate, so it holds the most recently created instance; the listeners
	 * use it as their Context.
	 */
	public static Context m_contx;// 界面内容变量
    /**
     * Static so other code can reach the boxes; each onCreate replaces them with the new layout's
     * views.
     */
    public  static CheckBox ch1 = null;
    public  static CheckBox ch2 = null;
    private TableRow tb = null ;
    private TableRow tb1 = null ;
    private TableRow tb2 = null ;
    private TableRow tb3 = null ;
    private TableRow tb4 = null ;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shezhi);
		this.m_contx = this;
		
		 ch1 = (CheckBox) findViewById(R.id.checkBox1); 
		 ch2 = (CheckBox) findViewById(R.id.checkBox2); 
	    
		// A box counts as checked when its stored value contains its own key name; the listeners
		// store either that name or an empty string, so contains() tells the two states apart.
		if(Glob.GetValue(m_contx, "ischeck1").contains("ischeck1")){
			ch1.setChecked(true);
		}else{
			ch1.setChecked(false);
		}
		if(Glob.GetValue(m_contx, "ischeck2").contains("ischeck2")){
			ch2.setChecked(true);
		}else{
			ch2.setChecked(false);
		}
	    
	    // Listeners are attached after the initial setChecked calls, so restoring the saved state
	    // does not write it straight back.
	    ch1.setOnCheckedChangeListener(new OnCheckedChangeListener(){   
            @Override   
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {   
            	if(ch1.isChecked()){
					Glob.WriteValue(m_contx, "ischeck1", "ischeck1");
				}else{
					Glob.WriteValue(m_contx, "ischeck1", "");
				} 
            }   
        });   
        ch2.setOnCheckedChangeListener(new OnCheckedChangeListener(){   
            @Override   
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {   
            	if(ch2.isChecked()){
					Glob.WriteValue(m_contx, "ischeck2", "ischeck2");
				}else{
					Glob.WriteValue(m_contx, "ischeck2", "");
				} 
            }   
        });   
		
        tb = (TableRow) findViewById(R.id.btn_kefu);
		tb.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				// Returning true consumes every event, including ACTION_DOWN, so the row keeps the
				// gesture; DOWN and MOVE fall to default and change nothing.
				switch (arg1.getAction()) {
				case MotionEvent.ACTION_CANCEL:
					tb.setBackgroundColor(Color.TRANSPARENT);
					break;
				// Action happens only on ACTION_UP; a CANCEL, such as a parent taking over the
				// gesture, just resets the background.
				case MotionEvent.ACTION_UP:
					tb.setBackgroundColor(Color.TRANSPARENT);
                    // The address and title reach WebViewActivity through its static fields, so
                    // they must be set before the activity starts.
                    WebViewActivity.webUrl = "http://service.example/tongji/index.html";
                    WebViewActivity.Titletxt = "在线客服";
                    Intent inner = new Intent(m_contx, WebViewActivity.class);
				    startActivity(inner);
				    
					break;
				default:
					break;
				}
				return true;
			}
		});
		
		tb1 = (TableRow) findViewById(R.id.btn_fankui);
		tb1.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				switch (arg1.getAction()) {
				case MotionEvent.ACTION_CANCEL:
					tb1.setBackgroundColor(Color.TRANSPARENT);
					break;
				case MotionEvent.ACTION_UP:
					tb1.setBackgroundColor(Color.TRANSPARENT);
                    Intent inner = new Intent(m_contx, fankuiActivity.class);
				    startActivity(inner);
				    
					break;
				default:
					break;
				}
				return true;
			}
		});
		
		tb2 = (TableRow) findViewById(R.id.btn_update);
		tb2.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				switch (arg1.getAction()) {
				case MotionEvent.ACTION_CANCEL:
					tb2.setBackgroundColor(Color.TRANSPARENT);
					break;
				case MotionEvent.ACTION_UP:
					tb2.setBackgroundColor(Color.TRANSPARENT);
					// On release this row only shows a message from a string resource.
					Toast.makeText(m_contx, getString(R.string.yjszxbb), 1000).show();
					break;
				default:
					break;
				}
				return true;
			}
		});
		
		tb3 = (TableRow) findViewById(R.id.btn_qingkong);
		tb3.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				switch (arg1.getAction()) {
				case MotionEvent.ACTION_CANCEL:
					tb3.setBackgroundColor(Color.TRANSPARENT);
					break;
				case MotionEvent.ACTION_UP:
					tb3.setBackgroundColor(Color.TRANSPARENT);
					Toast.makeText(m_contx, getString(R.string.hcqkcg), 1000).show();
					break;
				default:
					break;
				}
				return true;
			}
		});
		
		tb4 = (TableRow) findViewById(R.id.btn_aboutus);
		tb4.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				switch (arg1.getAction()) {
				case MotionEvent.ACTION_CANCEL:
					tb4.setBackgroundColor(Color.TRANSPARENT);
					break;
				case MotionEvent.ACTION_UP:
					tb4.setBackgroundColor(Color.TRANSPARENT);
                    Intent inner = new Intent(m_contx, aboutUsActivity.class);
				    startActivity(inner);
				    
					break;
				default:
					break;
				}
				return true;
			}
		});
		
		//返回按鈕
		backButton = (ImageButton)findViewById(R.id.imgbuttonback);
		backButton.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				switch(arg1.getAction()){
				case MotionEvent.ACTION_CANCEL:
					backButton.setBackgroundColor(Color.TRANSPARENT);
					break;
				case MotionEvent.ACTION_UP:
					backButton.setBackgroundColor(Color.TRANSPARENT);
					// Closes only this screen, unlike the Back key handler below, which can end
					// the process.
					finish();
					break;
				default:
					break;
				
				}
				return true;
			}
			
		});
	}
	
	/**
	 * Time of the last Back press that showed the hint; it starts at 0, so the first press always
	 * shows it.
	 */
	private long mExitTime;  
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	    if (keyCode == KeyEvent.KEYCODE_BACK) {  
	        // Example: a press at 10000 ms shows the hint and records 10000; a press at 11500 is
	        // 1500 ms later, not over 2000, so the process exits.
	        if ((System.currentTimeMillis() - mExitTime) > 2000) {  
	            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();  
	            mExitTime = System.currentTimeMillis();  
	        } else {  
	            System.exit(0);  
	        }  
	        // The Back key is consumed in both branches, so the default finish never runs; other
	        // keys go to the superclass.
	        return true;  
	    }  
	    return super.onKeyDown(keyCode, event);  
	} 
	
	
	
}
