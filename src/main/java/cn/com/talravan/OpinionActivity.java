/*
 * Feedback form with title and content fields. Tapping OK validates both and, when neither is
 * empty, shows a thank-you toast and closes the screen.
 */
package cn.com.talravan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

//意见返回
public class OpinionActivity extends Activity
{
	private EditText txTitle = null;
	private EditText txContext = null;
	private Button btnOK = null;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus_opinion);
		txTitle = (EditText) findViewById(R.id.editTextTitle);
		txContext = (EditText) findViewById(R.id.editTextContext);
		
		btnOK = (Button)findViewById(R.id.buttonOk);
		btnOK.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(infication())
				{
				    thanks();
				}
			}
		});
	}
	
	void thanks()
	{
		Toast.makeText(this, "感谢您的反馈!", Toast.LENGTH_LONG).show();
		finish();
	}
	
	/**
	 * Checks the title before the content, so only the first empty field is reported; returns true
	 * only when both fields have text.
	 */
	boolean infication(){
		boolean isOK = true;
		if (txTitle.getText() == null || txTitle.length() <=0)
		{
			Toast.makeText(this, "标题不能为空", Toast.LENGTH_LONG).show();
			isOK = false;
		}else if (txContext.getText() == null || txContext.getText().length() <=0)
		{
			Toast.makeText(this, "内容不能为空", Toast.LENGTH_LONG).show();
			isOK = false;
		}
		
		return isOK;
	}

}
