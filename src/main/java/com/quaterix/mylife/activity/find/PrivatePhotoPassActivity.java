/*
 * Runs a four-digit keypad that either unlocks the private photo screen or sets its password for
 * the first time. Each key tap in onClick appends a digit to input, and the rating bar is then
 * redrawn to show how many digits are in. At the fourth digit the entry is checked against the
 * stored photo password. If no password was stored at creation, the entry is instead handled as
 * one of two entries of a new password, selected by mode. Outcomes that need a pause go to the
 * handler as delayed messages 1 or 2.
 */
package com.quaterix.mylife.activity.find;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.util.PrefUtils;

public class PrivatePhotoPassActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shows one star per digit entered, from 0 to 4.
     */
    RatingBar ratingBar;
	private Button backButton,digitButton1,digitButton2,digitButton3,digitButton4,digitButton5,
    				digitButton6,digitButton7,digitButton8,digitButton9,digitButton10;
	private TextView clearView;
	
	/**
	 * Digits entered so far. It never grows beyond four characters, and tapping the clear text
	 * resets it to empty.
	 */
	String input="";
	
	private String secondPassword;
	String firstPassword;
	
	/**
	 * Set false in onCreate when the stored photo password is empty, which switches the
	 * fourth-digit step from checking a password to setting one.
	 */
	boolean  hasPassword = true;
	private Handler handler = new PrivatePhotoPassHandler(this);

	// Step of setting a new password: 0 first entry, 1 confirmation
	int mode = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.private_photo_pass_activity);
		
        ratingBar=(RatingBar)findViewById(R.id.ratingBar1);
        
        backButton=(Button)findViewById(R.id.button_back);
        clearView=(TextView)findViewById(R.id.textView2);
        
        digitButton1=(Button)findViewById(R.id.number1);
        digitButton2=(Button)findViewById(R.id.number2);
        digitButton3=(Button)findViewById(R.id.number3);
        digitButton4=(Button)findViewById(R.id.number4);
        digitButton5=(Button)findViewById(R.id.number5);
        digitButton6=(Button)findViewById(R.id.number6);
        digitButton7=(Button)findViewById(R.id.number7);
        digitButton8=(Button)findViewById(R.id.number8);
        digitButton9=(Button)findViewById(R.id.number9);
        digitButton10=(Button)findViewById(R.id.number10);
        
        digitButton1.setOnClickListener(this);
        digitButton2.setOnClickListener(this);
        digitButton3.setOnClickListener(this);
        digitButton4.setOnClickListener(this);
        digitButton5.setOnClickListener(this);
        digitButton6.setOnClickListener(this);
        digitButton7.setOnClickListener(this);
        digitButton8.setOnClickListener(this);
        digitButton9.setOnClickListener(this);
        digitButton10.setOnClickListener(this);
        backButton.setOnClickListener(this);
        clearView.setOnClickListener(this);
        
//      判断是否含有密码
        
        if(PrefUtils.getPhotoPwd(this).equals("")){
        	
        	showToast("请设置您的密码！");
        	hasPassword = false;
        }
        
         
    }

	/**
	 * Clears only the confirmation entry; input and the rating bar are left as they are.
	 */
	void resetInput() {
		secondPassword = "";
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.button_back:
			finish();
			break;
		case R.id.textView2:
			input="";
			ratingBar.setRating(0);
			break;
		case R.id.number1:
			// Once four digits are held, further taps are ignored: with input "1234" a tap on 5
			// leaves it "1234". The length switch below still sees 4, so the fourth-digit logic
			// runs again.
			if(input.length()<4){
				input=input+"1";
			}
			break;
		case R.id.number2:
			if(input.length()<4){
				input=input+"2";
			}
			break;
		case R.id.number3:
			if(input.length()<4){
				input=input+"3";
			}
			break;
		case R.id.number4:
			if(input.length()<4){
				input=input+"4";
			}
			break;
		case R.id.number5:
			if(input.length()<4){
				input=input+"5";
			}
			break;
		case R.id.number6:
			if(input.length()<4){
				input=input+"6";
			}
			break;
		case R.id.number7:
			if(input.length()<4){
				input=input+"7";
			}
			break;
		case R.id.number8:
			if(input.length()<4){
				input=input+"8";
			}
			break;
		case R.id.number9:
			if(input.length()<4){
				input=input+"9";
			}
			break;
		// The tenth key enters the digit 0.
		case R.id.number10:
			if(input.length()<4){
				input=input+"0";
			}
			break;
		}
		// Runs after every click, including clear and back, so the stars always match input's
		// length. Only a length of four reaches the password logic.
		switch (input.length()) {
		case 0:
			ratingBar.setRating(0);
			break;
		case 1:
			ratingBar.setRating(1);
			break;
		case 2:
			ratingBar.setRating(2);
			break;
		case 3:
			ratingBar.setRating(3);
			break;
		case 4:
			ratingBar.setRating(4);
			
			if(hasPassword){
				String pwd = PrefUtils.getPhotoPwd(this);
				
        		// With a stored "1234" and typed "1234", PrivatePhotoActivity opens and this
        		// screen closes. Any other four digits show an error toast and send message 2
        		// after 500 ms.
        		if (pwd.equals(input)) {
        			startActivity(new Intent(this, PrivatePhotoActivity.class));
        			finish();
        		} else {
        			showToast("密码不对哦！");
        			handler.sendEmptyMessageDelayed(2, 500);
        			return;
        		}

			}else{
				
				// In the first-entry step nothing is saved here; only message 2 is sent after 500
				// ms.
				if (mode == 0) {
					
					handler.sendEmptyMessageDelayed(2, 500);
				} else if (mode == 1) {
					secondPassword = input;

					// firstPassword must hold the first entry by the time mode is 1, since equals
					// is called on it.
					if (firstPassword.equals(secondPassword)) {
						showToast("设置成功！");
						
						String pwd = secondPassword;
						// The new password is written to the "photopwd" preferences file under the
						// key "photopwd". commit writes synchronously before the photo screen is
						// opened.
						SharedPreferences.Editor editor = getSharedPreferences("photopwd", MODE_PRIVATE).edit();
						editor.putString("photopwd", pwd);
						editor.commit();
						startActivity(new Intent(this, PrivatePhotoActivity.class));
						finish();
						
					} else {
						// Two different entries send message 1 after 500 ms rather than saving.
						handler.sendEmptyMessageDelayed(1, 500);
					}
				}
				
			}
			
			break;
		}
		
	}
}
