/*
 * Feedback screen shown without a title bar. Its back button turns gray while pressed and closes
 * the screen on release. Its OK button requires both the title and content fields to be non-blank;
 * if either is blank it shows an error toast, otherwise a success toast followed by closing the
 * screen.
 */
package cn.com.talravan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

public class fankuiActivity extends Activity 
{
	public static Context m_contx;
	
	private EditText txtBiaoti;
	private EditText txtContent;
	private Button btnOk;
	private ImageButton backButton;
	
	@Override  
    public void onCreate(Bundle savedInstanceState) 
    {  
        super.onCreate(savedInstanceState);  
          
        //无标题栏  
        requestWindowFeature(Window.FEATURE_NO_TITLE);  
        // The no-title request above must come before this call, since Android rejects window
        // features requested after content is set.
        setContentView(R.layout.fankui);
    	m_contx = this;
    	
    	txtBiaoti = (EditText)findViewById(R.id.editTextTitle);
    	txtContent = (EditText)findViewById(R.id.editTextContext);

    	backButton = (ImageButton) findViewById(R.id.imgbuttonback);
        backButton.setOnTouchListener(new View.OnTouchListener() 
        {
            public boolean onTouch(View v, MotionEvent event) 
            {
                // Press turns the button gray, release clears it and finishes, and cancel only
                // clears it, so sliding off the button does not close the screen.
                switch (event.getAction()) 
                {
                    case MotionEvent.ACTION_DOWN:
                    	backButton.setBackgroundColor(Color.argb(255, 88, 88, 88));
                        break;
                    case MotionEvent.ACTION_UP:
                    	backButton.setBackgroundColor(Color.TRANSPARENT);
                    	fankuiActivity.this.finish();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    	backButton.setBackgroundColor(Color.TRANSPARENT);
                        break;
                }
                // Returning true claims the gesture; otherwise only ACTION_DOWN would reach this
                // listener and the release branch would never run.
                return true;
            }

        });
    	
    	btnOk = (Button)findViewById(R.id.buttonOk);
    	btnOk.setOnClickListener(new Button.OnClickListener()  
		{  
			public void onClick(View v) 
			{  
				// Trimming means a field containing only spaces, such as "   ", counts as empty
				// and triggers the error toast.
				if(txtBiaoti.getText().toString().trim().length() == 0 || txtContent.getText().toString().trim().length() == 0)
				{
					Toast.makeText(fankuiActivity.m_contx, fankuiActivity.this.getString(R.string.yjjybnwk), 1000).show();
				}
				else
				{
					Toast.makeText(fankuiActivity.m_contx, fankuiActivity.this.getString(R.string.tjcg), 1000).show();
					fankuiActivity.this.finish();
				}
			}
		});
    }
}
