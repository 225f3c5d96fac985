/*
 * Displays the xinjian layout and records itself in static fields, so the latest instance and its
 * context can be reached elsewhere. Its dialog click handler is empty.
 */
package cn.com.talravan;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.RelativeLayout;

public class dazhaohu extends Activity implements DialogInterface.OnClickListener 
{
	public static String ifupdate = null;

	public static Context mcontx = null;
	/**
	 * Replaced on each onCreate, so it always points to the newest instance.
	 */
	static dazhaohu m_instance = null;
	String txtSearch;
	RelativeLayout btn_layer;
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.xinjian);

                 mcontx = this;
                 m_instance = this; 

    }
	@Override
	public void onClick(DialogInterface v, int buttonId) {
	}
}
