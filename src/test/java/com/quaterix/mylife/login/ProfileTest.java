package com.quaterix.mylife.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.login.AlertUserInfoActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.server.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ProfileTest extends AccountSteps {

	@Test
	public void nicknameAndPickedAvatarAreSaved() throws Exception {
		register("13800000012");
		AlertUserInfoActivity a = start(AlertUserInfoActivity.class);
		tap(a, R.id.alert_photo_image_btn);
		// Item 0 of the photo dialog picks from the gallery.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		// A picked image leads to a crop request, which writes into the file named by
		// EXTRA_OUTPUT.
		Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
		byte[] image = {1, 2, 3, 4};
		File out = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		// The test writes the cropped bytes itself before handing back the crop result.
		try (FileOutputStream os = new FileOutputStream(out)) {
			os.write(image);
		}
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
		type(a, R.id.et_nickname, "小明");
		tap(a, R.id.save_userinfo_btn);
		waitUntil(a::isFinishing);
		Map<String, Object> stored = Store.find(Store.table("account_avatars"), "userid", MyApplication.userId);
		// The uploaded avatar must hold exactly the cropped bytes.
		assertArrayEquals(image, (byte[]) stored.get("bytes"));
		Map<String, Object> user = Store.find(Store.table("users"), "userid", MyApplication.userId);
		// The user row and the app must agree on the avatar and the nickname.
		assertEquals(MyApplication.avatar, user.get("avatar"));
		assertEquals("小明", user.get("username"));
		assertEquals("小明", MyApplication.userName);
	}
}
