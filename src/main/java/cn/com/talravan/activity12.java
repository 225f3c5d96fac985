package cn.com.talravan;

import android.app.Activity;
import android.os.Bundle;

/**
 * Only shows R.layout.activity12.
 */
public class activity12 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity12);
	}
}
