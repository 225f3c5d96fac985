/*
 * Tests the number screen activity1 together with the CitiesActivity picker: choosing a province
 * and city, generating numbers for that city, importing them into contacts, backing them up and
 * clearing them. pick() chains the two screens by building the picker from the intent activity1
 * starts, clicks list items by their label, and returns activity1 for its fields to be read.
 * count() measures the contacts table through the contacts content URI after each import or clear.
 */
package cn.com.talravan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J4 numbers into contacts and J5 city picker. */
public class ContactsTest extends AppCase {
	/**
	 * Queried by count(); the number of rows is the number of stored contacts.
	 */
	static final Uri CONTACTS = Uri.parse("content://com.android.contacts/contacts");

	/** Picks province and city in CitiesActivity, as opened from activity1's province field. */
	static activity1 pick(String province, String city) {
		activity1 a = Robolectric.setupActivity(activity1.class);
		// Tapping the province field opens the picker rather than taking typed text.
		tap(a.edit_sheng);
		Intent picker = shadowOf(a).getNextStartedActivity();
		assertEquals(CitiesActivity.class.getName(), picker.getComponent().getClassName());
		// Built from the captured intent, so the picker receives whatever activity1 put into it.
		CitiesActivity c = Robolectric.buildActivity(CitiesActivity.class, picker).setup().get();
		click((ListView) c.findViewById(R.id.id_province), province);
		click((ListView) c.findViewById(R.id.id_city), city);
		assertTrue(c.isFinishing());
		return a;
	}

	static void click(ListView list, String item) {
		// Items are compared with equals against the label, so they must be strings; the first
		// match is clicked.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (item.equals(list.getAdapter().getItem(i))) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		// An absent label fails the test here instead of leaving the picker open.
		throw new AssertionError(item + " not listed");
	}

	static int count(activity1 a) {
		Cursor c = a.getContentResolver().query(CONTACTS, new String[] { "_id" }, null, null, null);
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void cityPickedGivesShuffledNumbersOfItsSegment() {
		activity1 a = pick("广东", "深圳");
		assertEquals("广东", a.edit_sheng.getText().toString());
		assertEquals("深圳", a.edit_shi.getText().toString());
		// For this city the test expects 100 numbers, 13802750001 through 13802750100.
		a.findViewById(R.id.btn_hqhm).performClick();
		ListView list = (ListView) a.findViewById(R.id.listView1);
		Set<Long> numbers = new HashSet<Long>();
		List<Long> order = new ArrayList<Long>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			numbers.add((Long) list.getAdapter().getItem(i));
			order.add((Long) list.getAdapter().getItem(i));
		}
		// 100 distinct values, and each of the 100 values in the range is present.
		assertEquals(100, numbers.size());
		for (long n = 13802750001L; n <= 13802750100L; n++) {
			assertTrue(numbers.contains(n));
		}
		// Compared with the same numbers sorted, to show the list is shuffled and not ascending.
		assertTrue(!order.equals(new ArrayList<Long>(new TreeSet<Long>(numbers))));
	}

	@Test
	public void numbersNeedACityAndAList() {
		activity1 a = Robolectric.setupActivity(activity1.class);
		// With no city chosen, each of the three buttons answers only with its own toast.
		a.findViewById(R.id.btn_hqhm).performClick();
		assertEquals("请先选择省市！", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.btn_drhm).performClick();
		assertEquals("请先选择城市，获取号码后再导入！", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.btn_bfhm).performClick();
		assertEquals("检测到通讯录没有一个联系人，无需备份！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void importBackUpAndClearContacts() throws Exception {
		activity1 a = pick("北京", "北京");
		// btn_hmsl holds how many numbers to make; 3 gives 13801000001 to 13801000003, as the
		// backup check below shows.
		a.btn_hmsl.setText("3");
		a.findViewById(R.id.btn_hqhm).performClick();
		a.findViewById(R.id.btn_drhm).performClick();
		waitFor(() -> "数据导入成功，请查看手机通讯录！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(3, count(a));

		// The backup path comes from a string resource.
		File backup = new File(a.getString(R.string.lstongxunlu));
		backup.delete();
		backup.mkdirs(); // a folder where the file goes: the backup can't be written
		a.findViewById(R.id.btn_bfhm).performClick();
		// Backup first asks for confirmation.
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> "通讯录备份失败！".equals(ShadowToast.getTextOfLatestToast()));
		backup.delete();
		a.findViewById(R.id.btn_bfhm).performClick();
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> "通讯录备份成功，可返回主界面一键恢复！".equals(ShadowToast.getTextOfLatestToast()));
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(backup));
		// The backup is a serialized List<String> with one "name:...,phone:...," entry per
		// contact; an imported number serves as both name and phone.
		List<String> saved = (List<String>) in.readObject();
		in.close();
		backup.delete();
		// Removes the emptied folder as well.
		backup.getParentFile().delete();
		assertEquals(3, saved.size());
		assertTrue(saved.get(0).matches("name:1380100000[1-3],phone:1380100000[1-3],"));

		// Clearing also asks for confirmation, and afterwards no contacts remain.
		a.findViewById(R.id.btn_qkhm).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		press(confirm, DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> "数据清空完成！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, count(a));
	}
}
