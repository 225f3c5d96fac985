package cn.com.talravan;

import android.app.Activity;
import android.os.Bundle;

/**
 * Only shows R.layout.activity2.
 */
public class activity2 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity2);
	}
}
