package cn.com.talravan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * City picker for activity1: lists the provinces of its segment lines ("province,city:segment"),
 * then the chosen province's cities. Choosing a city hands province, city and its line back to
 * activity1 and closes.
 */
public class CitiesActivity extends Activity {
	private List<String> provinces = new ArrayList<String>();
	private List<String> cities = new ArrayList<String>();
	private List<String> cityLines = new ArrayList<String>();
	private String province;
	private ListView listCity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.citys);
		for (Object o : activity1.getInstance().getAllHaoduan()) {
			String line = String.valueOf(o).trim();
			if (line.contains(":") && !provinces.contains(line.split(",")[0])) {
				provinces.add(line.split(",")[0]);
			}
		}
		ListView listProvince = (ListView) findViewById(R.id.id_province);
		listProvince.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, provinces));
		listProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showCities(provinces.get(position));
			}
		});
		listCity = (ListView) findViewById(R.id.id_city);
		listCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				activity1 a = activity1.getInstance();
				a.setSheng(province);
				a.setShi(cities.get(position));
				a.setCurrentHaoduan(cityLines.get(position));
				finish();
			}
		});
	}

	void showCities(String sheng) {
		province = sheng;
		cities.clear();
		cityLines.clear();
		for (Object o : activity1.getInstance().getAllHaoduan()) {
			String line = String.valueOf(o).trim();
			if (line.contains(":") && line.split(",")[0].equals(sheng)) {
				cities.add(line.substring(line.indexOf(',') + 1, line.indexOf(':')));
				cityLines.add(line);
			}
		}
		listCity.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, cities));
	}
}
