/*
 * Singleton wrapper around the legacy android.hardware.Camera for the front-facing camera. Call
 * init once with a Context and then getInstance, which returns null before init. open picks the
 * first front camera, binds it to the SurfaceHolder and sets orientation and preview size.
 * startPreview and stopPreview act only on the camera that open stored, and release frees it so a
 * later open reopens it.
 */
package com.quaterix.mylife.util.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.quaterix.mylife.util.DensityUtil;

import java.io.IOException;

/**
 * 获取前摄像头实例，开启预览；闪光灯控制；释放资源等方法
 */
public final class CameraController {
	private Context context;
	private static CameraController instance;
	private Camera camera;
	private Point previewSize;
	private boolean previewSizeSet;
	boolean flashOn = false;
	private static final String TAG = CameraController.class.getSimpleName();
	
	private CameraController(Context context) {
		this.context = context;
	}
	
	public static void init(Context context) {
		if (instance == null) {
			// Only the first Context is kept; later init calls are ignored.
			instance = new CameraController(context);
		}
	}
	
	public static CameraController getInstance() {
		return instance;
	}
	
	/**
	 * 获取前置Camera实例
	 */
	public final void open(SurfaceHolder holder) throws IOException {
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		 int cameraIndex = -1;
		
	    int numberCameras = Camera.getNumberOfCameras();
	    // Stops at the first camera that reports CAMERA_FACING_FRONT; cameraIndex stays -1 when
	    // none does.
	    for (int i = 0; i < numberCameras; i++) {
	    	Camera.getCameraInfo(i, cameraInfo);
	        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
	        	cameraIndex = i;
	        	break;
	        }
	    }
	    // Only a toast is shown here, and nothing is opened.
	    if (cameraIndex == -1) {   //前摄像头不存在
	    	Toast.makeText(context, "前摄像头不存在！", Toast.LENGTH_LONG).show();
	    	return;
	    }
		
		// A camera that is already open is left untouched, so a second open without release does
		// not rebind it to a new holder.
		if (camera == null) {
			camera = Camera.open(cameraIndex);
			if(camera == null) {
				throw new IOException();
			}
			camera.setPreviewDisplay(holder);
			
			if (!previewSizeSet) {
				previewSizeSet = true;
				// The target size is computed once from DensityUtil.dipToPx of 640 and 360 and
				// reused on every later open.
				previewSize = new Point(DensityUtil.dipToPx(context, 640.0F), DensityUtil.dipToPx(context, 360.0F));
			}
			
			camera.setDisplayOrientation(90);
			Camera.Parameters param = camera.getParameters();
			// A size the camera doesn't list is not set; the camera's own preview size stays.
			if (param.getSupportedPreviewSizes().contains(camera.new Size(previewSize.x, previewSize.y))) {
				param.setPreviewSize(previewSize.x, previewSize.y);
			}
			camera.setParameters(param); 
		}
	}
	
	public final void release() {
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}
	
	public final void startPreview() {
		if (camera != null) {
			camera.startPreview();
		}
	}
	
	public final void stopPreview() {
		if (camera != null) {
			camera.stopPreview();
		}
	}
	
	public final void turnOnFlash() {
		// flashOn flips before the parameters are applied, and any exception, including one from a
		// null camera before open, is swallowed.
		if(!flashOn) {
			flashOn = true;
			try {
				Camera.Parameters p = camera.getParameters();
				p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				camera.setParameters(p);
			} catch(Exception exception) {
			}
		}
	}

	public final void turnOffFlash() {
		if(flashOn) {
			flashOn = false;
			try {
				Camera.Parameters p = camera.getParameters();
				p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				camera.setParameters(p);
			} catch(Exception exception) {
			}
		}
	}
}
