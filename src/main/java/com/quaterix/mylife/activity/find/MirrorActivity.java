package com.quaterix.mylife.activity.find;

import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.util.camera.CameraController;

import java.io.IOException;

/**
 * 镜子：前摄像头预览，点击画面关闭，img_light 开关闪光灯
 */
public class MirrorActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {

	private SurfaceView surfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mirror_activity);
		// Initialised here, before the surface callbacks call getInstance.
		CameraController.init(getApplicationContext());
		surfaceView = (SurfaceView) findViewById(R.id.sv_mirror);
		surfaceView.getHolder().addCallback(this);
		surfaceView.setOnClickListener(new MirrorClickListener(this));
		findViewById(R.id.img_light).setOnClickListener(this);
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// The camera opens only once the surface exists, because the preview draws into
			// holder.
			CameraController.getInstance().open(holder);
			CameraController.getInstance().startPreview();
		} catch (IOException e) {
			// On failure the screen stays open with no preview.
			showToast("无法打开摄像头");
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Preview stops before release. This runs on every surface teardown, so leaving the screen
		// frees the camera.
		CameraController.getInstance().stopPreview();
		CameraController.getInstance().release();
	}

	@Override
	public void onClick(View v) {
		View light = findViewById(R.id.img_light);
		// The selected state of img_light is the flash state. It is toggled first, then applied.
		light.setSelected(!light.isSelected());
		if (light.isSelected()) {
			CameraController.getInstance().turnOnFlash();
		} else {
			CameraController.getInstance().turnOffFlash();
		}
	}

	/**
	 * The flash is turned off before release, so it is not left on.
	 */
	void closeAndFinish() {
		CameraController.getInstance().turnOffFlash();
		CameraController.getInstance().stopPreview();
		CameraController.getInstance().release();
		finish();
	}
}
