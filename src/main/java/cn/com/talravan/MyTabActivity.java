package cn.com.talravan;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TabHost;

/**
 * Main screen: four tabs on layout main, switched by the radio buttons of main_tab_group.
 */
public class MyTabActivity extends TabActivity implements RadioGroup.OnCheckedChangeListener {
	private TabHost mHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		mHost = getTabHost();
		addTab("home", MainActivityHome1.class);
		addTab("search", T2ActivityWeixueyuan.class);
		addTab("car", MainActivityHome3.class);
		addTab("more", shezhiActivity.class);
		((RadioGroup) findViewById(R.id.main_tab_group)).setOnCheckedChangeListener(this);
	}

	private void addTab(String tag, Class<?> cls) {
		mHost.addTab(mHost.newTabSpec(tag).setIndicator(tag).setContent(new Intent(this, cls)));
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.main_tab_home:
			mHost.setCurrentTabByTag("home");
			break;
		case R.id.main_tab_search:
			mHost.setCurrentTabByTag("search");
			break;
		case R.id.main_tab_car:
			mHost.setCurrentTabByTag("car");
			break;
		case R.id.main_tab_more:
			mHost.setCurrentTabByTag("more");
			break;
		}
	}
}
