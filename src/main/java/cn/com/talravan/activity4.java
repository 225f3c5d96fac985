/*
 * Displays the activity4 layout and stores itself in static fields, so the newest instance and its
 * context stay reachable. Its dialog click handler does nothing.
 */
package cn.com.talravan;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class activity4 extends Activity implements DialogInterface.OnClickListener{
	
	public static String ifupdate = null;

	public static Context mcontx = null;
	/**
	 * Overwritten on every onCreate, so it refers to the last instance created.
	 */
	static activity4 m_instance = null;
	String txtSearch;
	
	@Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity4);

                     mcontx = this;
                     m_instance = this; 
        }

      @Override
      public void onClick(DialogInterface v, int buttonId) {
      }
	 
}
