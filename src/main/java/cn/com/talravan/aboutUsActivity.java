/*
 * About screen without a title bar. Its back button darkens while pressed and closes the activity
 * on release, and the activity stores itself in a static context field that onDestroy clears.
 */
package cn.com.talravan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

public class aboutUsActivity extends Activity {
	private ImageButton backButton;
	public static  Context m_contx; 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.aboutus);
		m_contx=this;

		backButton  = (ImageButton)findViewById(R.id.imgbuttonback);

			// The touch listener handles press feedback and the close action itself; returning
			// true consumes every event, so no click or long click fires.
			backButton.setOnTouchListener(new View.OnTouchListener()
		{
            	@Override
            	public boolean  onTouch(View  v,MotionEvent   event)
                {
				 switch(event.getAction())
                 {
				 case  MotionEvent.ACTION_DOWN:                     
                	 // Shows an opaque gray highlight on press down.
                	 backButton.setBackgroundColor(Color.argb(0xff, 0x58,0x58,0x58));  
                     break;
                   // Release closes the screen even if the finger slid off the button before
                   // lifting.
                   case MotionEvent.ACTION_UP:
                     backButton.setBackgroundColor(Color.TRANSPARENT);
                     // Normal view
                     finish();  
                     break;
                   // Cancel only clears the highlight, so a gesture taken over by a parent view
                   // does not close the screen.
                   case MotionEvent.ACTION_CANCEL:
                     backButton.setBackgroundColor(Color.TRANSPARENT);
                     break;
                	default:
                		break;
                	}
				 return true;  
                }
            }
			 );
	}

	@Override
	protected void onDestroy() {
		// Clears the field only if it still points at this instance, so a newer instance stored
		// there is not wiped.
		if (m_contx == this) {
			m_contx = null;
		}
		super.onDestroy();
	}
}
