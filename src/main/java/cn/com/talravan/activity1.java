/*
 * Generates a shuffled list of 11-digit numbers from one segment and imports them as device
 * contacts, backs up the existing contacts to a serialized file, and deletes all contacts.
 * onCreate loads the segment lines from the haoduan.txt asset and wires the province and city
 * fields to open CitiesActivity, while the chosen segment arrives through setCurrentHaoduan. The
 * handlers that take a View run on the UI thread and pass contact-provider work to three AsyncTask
 * subclasses, each showing its own ProgressDialog and ending with a Toast. Import reads
 * shengcheng, which btn_hqhm fills, and backup reads the cursor field that btn_bfhm opens, so each
 * pair must run in that order.
 */
package cn.com.talravan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class activity1 extends Activity implements DialogInterface.OnClickListener {
	
	/**
	 * Set from outside through setCurrentHaoduan. btn_hqhm needs it to contain ":" followed by at
	 * least 7 digits. A null or shorter value ends in an exception reported there, leaving the
	 * list empty.
	 */
	private static String currentHaoduan;
	
	public static String ifupdate;
	/**
	 * Set in onCreate and used by the tasks for Toasts and by CopyAll2Phone for its resolver, so
	 * it holds the most recently created instance.
	 */
	public static Context mcontx = null;

	/**
	 * Set in onCreate, so getInstance returns the most recently created activity, or null before
	 * the first onCreate.
	 */
	public static activity1 m_instance = null;

	public EditText edit_sheng, edit_shi;
	public EditText btn_hmsl;

	/**
	 * Holds one segment line per element. After onCreate it is a fixed-size Arrays.asList view, so
	 * callers of getAllHaoduan cannot add or remove entries.
	 */
	List<String> lshaoduan = new ArrayList<String>();
	/**
	 * Filled by btn_hqhm and imported by BackDaoruhaoma. It also backs the ListView adapter, which
	 * is why btn_hqhm detaches the adapter before clearing it.
	 */
	List<Long> shengcheng = new ArrayList<Long>();
	private ListView listview1;

	// 创建一个空的列表
	List<String> lstongxunlu = new ArrayList<String>();

	private String strhaoduan;
	public static activity1 getInstance() {
		return m_instance;
	}
	
	public void setSheng(String stretxt) {
		edit_sheng.setText(stretxt);
	}

	public void setShi(String stretxt) {
		edit_shi.setText(stretxt);
	}


	public void setCurrentHaoduan(String stretxt){
		currentHaoduan = stretxt;
	}
	
	public List getAllHaoduan(){
		return lshaoduan;
	}
	
	//读取所有号段
	public static String getString(InputStream in) {
		// Decodes the stream as GBK and rejoins the lines with \n, so every line, the last one
		// included, ends in a newline, and String.split later drops the trailing empty piece. Read
		// errors are printed and whatever was read so far is returned.
		InputStreamReader inputStreamReader = null;
		try {
			inputStreamReader = new InputStreamReader(in, "gbk");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		BufferedReader reader = new BufferedReader(inputStreamReader);
		StringBuffer sb = new StringBuffer("");
		String line;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line);
				sb.append("\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity1);
		mcontx = this;

		// 添加返回按钮监听
		imgbutBack = (ImageButton) findViewById(R.id.imgbuttonback);
		imgbutBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 退出销毁当前页面
				finish();
			}
		});
		
		//获得当前页面实例
		m_instance = this;

		// 显示等待框
		dia = new ProgressDialog(mcontx);
		dia1 = new ProgressDialog(mcontx);
		dia2 = new ProgressDialog(mcontx);

		// 读取所有可用的号段
		try {
			// The asset is read whole before splitting. On an IOException, lshaoduan stays the
			// empty ArrayList it started as.
			InputStream in = getResources().getAssets().open("haoduan.txt");
			strhaoduan = getString(in); // 获取全部号段
			in.close();
			
			// 按行分割，得到号段列表
			lshaoduan = Arrays.asList(strhaoduan.split("\n"));

		} catch (IOException e1) {
			e1.printStackTrace();
		}

		listview1 = (ListView) findViewById(R.id.listView1);

		String s = lshaoduan.get(0);
		String s1 = lshaoduan.get(lshaoduan.size() - 1);

		// 地区监听
		edit_sheng = (EditText) findViewById(R.id.edittext_sheng);

		// One Intent instance serves both fields. Returning false from onTouch lets the EditText
		// still handle the touch itself.
		final Intent intent = new Intent(mcontx, CitiesActivity.class);
		edit_sheng.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP: // 松开
					startActivity(intent);
					break;

				}
				return false;
			}

		});

		edit_shi = (EditText) findViewById(R.id.edittext_shi);
		edit_shi.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP: // 松开
					// 地区监听
					startActivity(intent); // 地区监听
					break;

				}
				return false;
			}

		});

		// 号码数量输入框
		btn_hmsl = (EditText) findViewById(R.id.btn_hmsl);
	}

	
	// 获取内存内所有电话号码
	public List<String> TestContact() throws Exception {

		// Consumes the cursor field that btn_bfhm opened, with one _id column per contact, and
		// closes it at the end, so btn_bfhm must query again before another call. Each contact
		// becomes one string such as "name:A,phone:1,phone:2," in the provider's row order. Emails
		// are skipped, and a contact with no name or phone still adds an empty string.
		lstongxunlu.clear();
		Cursor cr = cursor;
		while (cr.moveToNext()) {
			// 根据游标获取联系人的userId
			int contactId = cr.getInt(0);
			// 创建一个用来拼接联系人数据的字符串
			StringBuilder sb = new StringBuilder("");

			// 根据联系人id
			uri = Uri.parse("content://com.android.contacts/contacts/" + contactId
					+ "/data");
			// 查询指定联系人的数据
			Cursor cursor = resolver.query(uri, new String[] {
					// 数据类型
					ContactsContract.Data.MIMETYPE,
					// 实际数据
					ContactsContract.Data.DATA1,
					ContactsContract.Data.DATA2 }, null, null, null);
			// 遍历查询到的指定联系人的数据
			while (cursor.moveToNext()) {
				// 根据外键，获取data1键所对应的值
				String data1 = cursor.getString(cursor
						.getColumnIndex("data1"));
				// 获取每行数据的类型
				String mimetype = cursor.getString(cursor
						.getColumnIndex("mimetype"));
				if ("vnd.android.cursor.item/name".equals(mimetype)) {
					// 这个数据代表用户名
					sb.append("name:" + data1 + ",");
				} else if ("vnd.android.cursor.item/email_v2"
						.equals(mimetype)) {
					// 这个数据代表email地址，不备份
				} else if ("vnd.android.cursor.item/phone_v2"
						.equals(mimetype)) {
					// 这个数据代表电话号码
					sb.append("phone:" + data1 + ",");
				}
			}
			cursor.close();
			lstongxunlu.add(sb.toString());
		}
		cr.close();
		return lstongxunlu;
	}

	// 通过号码获取联系人名字
	public void testContactNameByNumber() throws Exception {
		String number = "118";
		// 得到ContentResolver对象
		Uri uri = Uri
				.parse("content://com.android.contacts/data/phones/filter/"
						+ number);
		ContentResolver cr = getContentResolver();

		Cursor cursor = cr.query(uri, new String[] { "display_name" },
				null, null, null);

		if (cursor.moveToFirst()) {
			cursor.getString(0);
		}
		cursor.close();
	}

	// 添加联系人
	public void testAddContact(String name, String phoneNum)
			throws Exception {
		Uri uri = Uri.parse("content://com.android.contacts/raw_contacts");
		// 得到ContentResolver对象
		ContentResolver cr = getContentResolver();
		// All four inserts go into one applyBatch. The data rows use
		// withValueBackReference(raw_contact_id, 0) to take the id produced by op0, so op0 must
		// stay first in the list. A data2 value of 2 is the mobile type for the phone row and the
		// work type for the email row.
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		// 添加主要联系人
		ContentProviderOperation op0 = ContentProviderOperation
				.newInsert(uri)
				.withValue("account_name", null)// 向容器中添加Operation对象
				.build();
		operations.add(op0);

		// 添加Data数据
		uri = Uri.parse("content://com.android.contacts/data");
		ContentProviderOperation op1 = ContentProviderOperation
				.newInsert(uri)
				.withValueBackReference("raw_contact_id", 0)
				.withValue("mimetype", "vnd.android.cursor.item/name")
				.withValue("data2", name)
				.build();
		operations.add(op1);

		// 添加数据
		ContentProviderOperation op2 = ContentProviderOperation
				.newInsert(uri)
				.withValueBackReference("raw_contact_id", 0)
				.withValue("mimetype", "vnd.android.cursor.item/phone_v2")
				.withValue("data1", phoneNum).withValue("data2", "2").build();
		operations.add(op2);

		// 添加邮箱
		ContentProviderOperation op3 = ContentProviderOperation
				.newInsert(uri)
				.withValueBackReference("raw_contact_id", 0)
				.withValue("mimetype", "vnd.android.cursor.item/email_v2")
				.withValue("data1", "someone@mail.example")
				.withValue("data2", "2").build();
		operations.add(op3);

		cr.applyBatch("com.android.contacts", operations);
	}

	// 删除联系人
	public void testDelete() throws Exception {
		// Finds raw contacts by exact display name. Only the first match's _id is used for the
		// data delete, while the raw_contacts delete removes every contact with that name.
		String name = "新人2";

		Uri uri = Uri.parse("content://com.android.contacts/raw_contacts");
		// 得到ContentResolver对象
		ContentResolver cr = getContentResolver();
		Cursor cursor = cr.query(uri, new String[] { "_id", "display_name" }, "display_name=?",
				new String[] { name }, null);
		if (!cursor.moveToFirst()) {
			cursor.close();
			return;
		}
		String id = cursor.getString(cursor.getColumnIndex("_id"));
		String username = cursor.getString(cursor.getColumnIndex("display_name"));

		Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id="
				+ id, null, null);
		while (phones.moveToNext()) {
			int columnNoPhone = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
			String phonenumber = phones.getString(columnNoPhone);
		}
		phones.close();

		// 判断联系人
		if (cursor.moveToFirst()) {
			// Column 0 is _id because of the projection order in the query above.
			int contactId = cursor.getInt(0);
			// 根据id删除data中的相应数据
			cr.delete(uri, "display_name=?", new String[] { name });
			uri = Uri.parse("content://com.android.contacts/data");
			cr.delete(uri, "raw_contact_id=?",
					new String[] { contactId + "" });
		}
		cursor.close();
	}

	/****
	 * 删除所有联系人，需权限 <uses-permission
	 * android:name="android.permission.WRITE_CONTACTS"
	 * /><uses-permission android:name="android.permission.READ_CONTACTS"/>
	 * */
	public void deleteAll() throws Exception {
		// The selection _id!=-1 matches every raw contact, so one call removes all of them.
		Uri uri = Uri.parse("content://com.android.contacts/raw_contacts");

		ContentResolver cr = getContentResolver();

		// 此处为删除所有联系人，即不对_id做限制
		cr.delete(uri, "_id!=-1", null);

	}

	/**
	 * These three fields are shared: btn_bfhm sets them, and TestContact, running inside
	 * BackUphaoma, reads them.
	 */
	Uri uri;
	ContentResolver resolver;
	Cursor cursor;

	String txtSearch;

	@Override
	public void onClick(DialogInterface arg0, int arg1) {

	}

	/**
	 * dia serves import, dia1 serves clearing and dia2 serves backup, and each task cancels its
	 * own dialog in onPostExecute.
	 */
	ProgressDialog dia;
	ProgressDialog dia1;
	ProgressDialog dia2;

	AlertDialog.Builder build;

	ImageButton imgbutBack;

	public void btn_hqhm(View v) {
		// 根据所选号段生成号码，显示到列表框
		if (edit_sheng.getText().toString().trim().length() > 0
				&& edit_shi.getText().toString().trim().length() > 0) {
			listview1.setAdapter(null);
			shengcheng.clear();
			// Default count used when the count field is blank.
			String hmsl = "100";
			if (btn_hmsl.getText().toString().trim().length() > 0) {
				hmsl = btn_hmsl.getText().toString().trim();
			}
			// A parse failure, such as a non-numeric count or a malformed segment, is reported
			// and the list stays empty. btn_drhm then refuses to import.
			try {
				// 取号段前7位，补齐为11位号码
				Long baseNumber = Long.parseLong(currentHaoduan.split(":")[1]
						.substring(0, 7) + "0000");
				
				// Example: if the text after the first ':' begins 1234567, the base is
				// 12345670000, and a count of 3 gives 12345670001 to 12345670003 before shuffling.
				// A count of 0 or less leaves the list empty. The count is parsed again on each
				// loop test.
				for (int i = 1; i <= Integer.parseInt(hmsl); i++) {
					shengcheng.add(baseNumber + i);
				}
				//乱序
				Collections.shuffle(shengcheng);
				// The list is shuffled before display, so the order shown is random while the
				// values stay consecutive.
				listview1.setAdapter(new ArrayAdapter<Long>(
						this, android.R.layout.simple_expandable_list_item_1,
						shengcheng));

			} catch (Exception e) {
				Toast.makeText(this, "号码段或数量不正确！", Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(this, "请先选择省市！", Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Builds three inserts per number: a raw contact with no account, then a name row and a mobile
	 * phone row that both refer back to that raw contact by its index in ops.
	 * rawContactInsertIndex is ops.size() before the insert, so the j-th number uses index 3j,
	 * which is 3 for j = 1. The display name is the number itself.
	 */
	public static void CopyAll2Phone(List<Long> lstr, Context ctx) {
		try {
			ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
			for (int j = 0; j < lstr.size(); j++) {
				int rawContactInsertIndex = ops.size();

				ops.add(ContentProviderOperation
						.newInsert(
								ContactsContract.RawContacts.CONTENT_URI)
						.withValue(
								ContactsContract.RawContacts.ACCOUNT_TYPE,
								null)
						.withValue(
								ContactsContract.RawContacts.ACCOUNT_NAME,
								null).withYieldAllowed(true).build());

				// 名字
				ops.add(ContentProviderOperation
						.newInsert(
								ContactsContract.Data.CONTENT_URI)
						.withValueBackReference(
								ContactsContract.Data.RAW_CONTACT_ID,
								rawContactInsertIndex)
						.withValue(
								ContactsContract.Data.MIMETYPE,
								ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
						.withValue(
								ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
								lstr.get(j)).withYieldAllowed(true)
						.build());

				// 电话号码
				ops.add(ContentProviderOperation
						.newInsert(
								ContactsContract.Data.CONTENT_URI)
						.withValueBackReference(
								ContactsContract.Data.RAW_CONTACT_ID,
								rawContactInsertIndex)
						.withValue(
								ContactsContract.Data.MIMETYPE,
								ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
						.withValue(
								ContactsContract.CommonDataKinds.Phone.NUMBER,
								lstr.get(j))
						.withValue(
								ContactsContract.CommonDataKinds.Phone.TYPE,
								ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE).withYieldAllowed(true).build());
			}
			// One batch covers the whole list, which is 300 operations for 100 numbers, and the
			// yield flags mark points where the provider may yield its transaction. Any failure is
			// rethrown unchecked, and BackDaoruhaoma turns it into a failure Toast.
			ctx.getContentResolver().applyBatch(
					ContactsContract.AUTHORITY, ops);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public void btn_drhm(View v) {
		// Only a generated, non-empty list is imported. The dialog cannot be cancelled, and
		// shengcheng is read on the background thread, so it must stay unchanged until
		// onPostExecute.
		if (listview1.getAdapter() != null
				&& listview1.getAdapter().getCount() > 0) {
			dia.setMessage("数据导入中，请稍后...");
			dia.setCancelable(false);
			dia.show();
			new BackDaoruhaoma().execute();
		} else {
			Toast.makeText(this, "请先选择城市，获取号码后再导入！",
					Toast.LENGTH_LONG).show();
		}
	}

	public void btn_bfhm(View v) {
		uri = Uri.parse("content://com.android.contacts/contacts");
		// 得到ContentResolver对象
		resolver = getContentResolver();
		// 查询联系人，得到Cursor
		cursor = resolver.query(uri, new String[] { ContactsContract.Contacts._ID },
				null, null, null);
		// With no contacts, the cursor is closed at once. Otherwise it stays open until the
		// confirmation dialog either starts BackUphaoma, whose TestContact closes it, or closes it
		// on cancel.
		if (cursor.getCount() <= 0) {
			cursor.close();
			Toast.makeText(this, "检测到通讯录没有一个联系人，无需备份！",
					Toast.LENGTH_LONG).show();
		} else {
			AlertDialog.Builder build = new AlertDialog.Builder(mcontx);
			build.setTitle("信息提示");
			build.setMessage("备份之后返回主界面可以一键还原通讯录，避免数据丢失！");

			build.setPositiveButton("确定备份",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.dismiss();

							dia2.setMessage("通讯录正在备份中，请稍后...");
							dia2.show();

							try {
								new BackUphaoma().execute();
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});

			build.setNegativeButton("取消操作",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							cursor.close();
							dialog.dismiss();
						}
					});

			build.create().show();
		}
	}

	/**
	 * 备份到本地文件
	 * */
	private boolean BackUphaoma(List<String> entries) {

		// 创建对象输出流，并封装字节流
		try {
			// The directory from R.string.root is created first. The list is then written with
			// Java serialization to the path in R.string.lstongxunlu, replacing any earlier file,
			// and any exception returns false.
			File pp = new File(getString(R.string.root));
			// 判断目录是否存在，如果不存在则创建
			if (!pp.exists()) {
				pp.mkdirs();
			}

			FileOutputStream fos = new FileOutputStream(
					getString(R.string.lstongxunlu));
			ObjectOutputStream oos = new ObjectOutputStream(
					fos);

			oos.writeObject(entries);
			oos.close();
			fos.close();
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Reads back the list that BackUphaoma(List) serialized. A missing file or any read failure
	 * gives an empty list, and the element type is not checked by the cast.
	 */
	private List<String> getBackUp() {

		List<String> lstr = new ArrayList<String>();
		try {
			File pp = new File(getString(R.string.lstongxunlu));
			// 备份文件不存在则返回空列表
			if (!pp.exists()) {
				return lstr;
			}

			FileInputStream fis = new FileInputStream(
					getString(R.string.lstongxunlu));
			// 创建对象输入流，并封装字节流
			ObjectInputStream ois = new ObjectInputStream(
					fis);
			lstr = (List<String>) ois.readObject();
			ois.close();
			fis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lstr;
	}

	public void btn_qkhm(View v) {
		build = new AlertDialog.Builder(mcontx);
		AlertDialog.Builder build = new AlertDialog.Builder(mcontx);
		build.setTitle("信息提示");
		build.setMessage("确定要清空吗？这将删除通讯录所有电话号码，执行操作前，请先备份！");

		build.setPositiveButton("确定清空",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						dia1.setMessage("数据清空中，请稍后...");
						dia1.show();

						// Clearing runs deleteAll off the UI thread, and dia1 stays up until
						// BackQingkonghaoma finishes.
						new BackQingkonghaoma().execute();

					}
				});

		build.setNegativeButton("取消操作",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		build.create().show();

	}

	/**
	 * Each task's doInBackground returns "" on success and null on failure. onPostExecute then
	 * runs on the UI thread, cancels the task's dialog and picks the Toast by that null check.
	 */
	class BackDaoruhaoma extends AsyncTask<Object, String, String> {
		@Override
		protected String doInBackground(Object... params) {
			try {
				CopyAll2Phone(shengcheng, mcontx);
			} catch (Exception e) {
				return null;
			}
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			dia.cancel();
			Toast.makeText(mcontx, result == null ? "数据导入失败！" : "数据导入成功，请查看手机通讯录！",
					Toast.LENGTH_LONG).show();

			super.onPostExecute(result);
		}
	}

	class BackQingkonghaoma extends AsyncTask<Object, String, String> {
		@Override
		protected String doInBackground(Object... params) {
			try {
				deleteAll();
			} catch (Exception e) {
				return null;
			}
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			dia1.cancel();
			Toast.makeText(mcontx, result == null ? "数据清空失败！" : "数据清空完成！", Toast.LENGTH_LONG).show();
			super.onPostExecute(result);
		}
	}

	class BackUphaoma extends AsyncTask<Object, String, String> {
		@Override
		protected String doInBackground(Object... params) {
			try {
				TestContact();
			} catch (Exception e) {
				return null;
			}
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			// If the read fails before the first contact, lstongxunlu is empty, so the dialog
			// closes with no Toast.
			dia2.cancel();
			// 备份数据到本地
			if (lstongxunlu.size() > 0) {
				// Calls the private method BackUphaoma(List), not the task class of the same name.
				// A failed read writes nothing, so an earlier backup stays.
				if (result != null && BackUphaoma(lstongxunlu)) {
					Toast.makeText(mcontx, "通讯录备份成功，可返回主界面一键恢复！",
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(mcontx, "通讯录备份失败！", Toast.LENGTH_LONG).show();
				}
			}
			super.onPostExecute(result);
		}
	}
	
}
