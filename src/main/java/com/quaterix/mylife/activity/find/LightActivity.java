/*
 * Runs a full-screen torch. The first press of the single button opens the camera and sets torch
 * flash mode, and a second press turns the flash off and releases the camera. The static flashOff
 * flag tracks whether a camera is held, and the click listener, back-key handler and onDestroy all
 * read it to decide whether to release. While this screen is up, the window stays on and shows
 * over the keyguard.
 */
package com.quaterix.mylife.activity.find;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;

public class LightActivity extends BaseActivity {

    /**
     * Static, so it outlives the activity and is shared by every instance; true means no camera is
     * held, and camera and cameraParams are valid only while it is false.
     */
    public static boolean flashOff = true;
    private Button lightButton = null;
    private Camera camera = null;
    private Camera.Parameters cameraParams = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature has to run before setContentView, which comes later in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.light_activity);
        lightButton = (Button) findViewById(R.id.onebutton);
        lightButton.setOnClickListener(new FlashClickListener());
    }

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}
	
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving without the back key (a turn, the system) also releases the torch's camera.
        if (!flashOff) {
            camera.release();
            flashOff = true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back always finishes; if the torch is on, it is switched off and the camera released
            // first.
            if (flashOff) {
                finish();
            } else if (!flashOff) {
                lightButton.setBackgroundResource(R.drawable.bg_light);
                // Flash mode is set off and applied before release, since a released Camera cannot
                // take parameters.
                cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(cameraParams);
                flashOff = true;
                camera.release();
                finish();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    final class FlashClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View v) {
            if (flashOff) {
                lightButton.setBackgroundResource(R.drawable.bg_light1);
                // If Camera.open throws, flashOff stays true, because it is set only after the
                // parameters are applied.
                camera = Camera.open();
                cameraParams = camera.getParameters();
                cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);

                camera.setParameters(cameraParams);

                flashOff = false;
            } else {
                lightButton.setBackgroundResource(R.drawable.bg_light);
                cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(cameraParams);
                flashOff = true;
                camera.release();
            }
        }

    }

}
