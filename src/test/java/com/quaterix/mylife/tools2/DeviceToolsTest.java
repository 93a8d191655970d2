package com.quaterix.mylife.tools2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quaterix.mylife.AppTest;
import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.find.BatteryManagerActivity;
import com.quaterix.mylife.activity.find.CompassActivity;
import com.quaterix.mylife.activity.find.LightActivity;
import com.quaterix.mylife.activity.find.MirrorActivity;
import com.quaterix.mylife.server.StubServer;
import com.quaterix.mylife.util.camera.CameraController;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

public class DeviceToolsTest extends AppTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	@Test
	public void batteryBroadcastShowsInPercentageIconAndRows() {
		BatteryManagerActivity a = Robolectric.setupActivity(BatteryManagerActivity.class);
		a.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("status", 2).putExtra("health", 2)
				.putExtra("plugged", 1).putExtra("present", true).putExtra("level", 45).putExtra("scale", 100)
				.putExtra("voltage", 3800).putExtra("temperature", 253).putExtra("technology", "Li-ion"));
		waitUntil(() -> "45%".equals(((TextView) a.findViewById(R.id.tv_batter_count)).getText().toString()));
		assertEquals(View.VISIBLE, a.findViewById(R.id.iv_shandian).getVisibility());
		ListView rows = a.findViewById(R.id.lv_express_state);
		String[] values = {"状态良好", "45", "100", "3800mV", "25.3°C", "Li-ion"};
		for (int i = 0; i < values.length; i++) {
			assertEquals(values[i], ((Map<?, ?>) rows.getAdapter().getItem(i)).get("vulue"));
		}
	}

	@Test
	public void flashlightTogglesTorchAndBackTurnsItOff() throws Exception {
		LightActivity a = Robolectric.setupActivity(LightActivity.class);
		a.findViewById(R.id.onebutton).performClick();
		Camera camera = (Camera) field(a, "camera");
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
		a.findViewById(R.id.onebutton).performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
		assertTrue(shadowOf(camera).isReleased());
		a.findViewById(R.id.onebutton).performClick();
		camera = (Camera) field(a, "camera");
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
		assertTrue(shadowOf(camera).isReleased());
		assertTrue(LightActivity.flashOff && a.isFinishing());
	}

	@Test
	public void mirrorPreviewsFrontCameraAndTapClosesIt() throws Exception {
		Camera.CameraInfo back = new Camera.CameraInfo();
		Camera.CameraInfo front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		ShadowCamera.addCameraInfo(0, back);
		ShadowCamera.addCameraInfo(1, front);
		MirrorActivity a = Robolectric.setupActivity(MirrorActivity.class);
		SurfaceView surface = a.findViewById(R.id.sv_mirror);
		for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
			c.surfaceCreated(surface.getHolder());
		}
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		Camera camera = (Camera) field(CameraController.getInstance(), "camera");
		assertTrue(shadowOf(camera).isPreviewing());
		assertEquals(90, shadowOf(camera).getDisplayOrientation());
		surface.performClick();
		assertFalse(shadowOf(camera).isPreviewing());
		assertTrue(shadowOf(camera).isReleased() && a.isFinishing());
	}

	@Test
	public void compassTurnsWithTheSensorAndNamesTheHeading() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager shadow = shadowOf(sensors);
		Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		shadow.addSensor(orientation);
		CompassActivity a = Robolectric.setupActivity(CompassActivity.class);
		shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[] {93f, 0f, 0f}).build());
		assertEquals(-93f, a.findViewById(R.id.ivCompass).getRotation(), 0.01f);
		assertEquals("东", ((TextView) a.findViewById(R.id.OrientText)).getText().toString());
		assertEquals("93°", ((TextView) a.findViewById(R.id.OrientValue)).getText().toString());
		shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[] {350f, 0f, 0f}).build());
		assertEquals("北", ((TextView) a.findViewById(R.id.OrientText)).getText().toString());
	}
}
