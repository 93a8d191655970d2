package com.quaterix.mylife.activity.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.PhotoUtil;
import com.quaterix.mylife.util.UploadTask;

import java.io.File;

/**
 * Profile: nickname, and an avatar picked from the gallery or the camera, cropped and uploaded
 * before the profile is saved.
 */
public class AlertUserInfoActivity extends BaseActivity implements View.OnClickListener{
	Handler handler = new AlertUserInfoHandler(this);
	String nickname;
	/**
	 * Set only through avatarUploaded; it stays false when no picture was uploaded.
	 */
	boolean avatarChanged = false;
	String userIcon;
	String avatarUrl;
	ProgressDialog progressDialog;
	ImageView headImage;
	EditText nicknameEdit;
	/**
	 * Set by createCameraFile; result code 1 reads it to find the photo that was taken.
	 */
	String cameraPath;
	String cropPath;
	String avatarPath;
	RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alert_userinfo);
		headImage = (ImageView)findViewById(R.id.head_image);
		nicknameEdit = (EditText)findViewById(R.id.et_nickname);
		findViewById(R.id.alert_photo_image_btn).setOnClickListener(this);
		findViewById(R.id.save_userinfo_btn).setOnClickListener(this);
		findViewById(R.id.userinfo_return_button).setOnClickListener(this);
		nicknameEdit.setText(MyApplication.userName);
		avatarUrl = MyApplication.avatar;
		// With no stored avatar URL the default user icon is shown.
		if(!TextUtils.isEmpty(avatarUrl)){
			MyApplication.getInstance().displayImage(avatarUrl, headImage);
		}else{
			headImage.setImageResource(R.drawable.user_icon);
		}
		requestQueue = Volley.newRequestQueue(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.alert_photo_image_btn:
			new AlertDialog.Builder(this)
					.setItems(new String[]{getString(R.string.selectby_gallery), getString(R.string.selectby_photo)}, new AvatarPickerClickListener(this))
					.setNegativeButton(R.string.cancel_text, new DismissClickListener(this)).show();
			break;
		case R.id.save_userinfo_btn:
			nickname = nicknameEdit.getText().toString().trim();
			// An empty or whitespace-only nickname stops here, before the progress dialog opens.
			if(TextUtils.isEmpty(nickname)){
				showToast(getString(R.string.setpwd_nick_empty));
				break;
			}
			// Shown on both paths below and not dismissed in this class.
			progressDialog = ProgressDialog.show(this, null, getString(R.string.saving));
			// A cropped picture is uploaded before the profile is saved; without one the profile
			// is saved straight away.
			if(avatarPath != null){
				// The task gets the file path and the bare file name.
				new UploadTask(new AvatarUploadListener(this)).execute(new String[]{avatarPath, new File(avatarPath).getName()});
			}else{
				submitUserInfo();
			}
			break;
		case R.id.userinfo_return_button:
			finish();
			break;
		}
	}

	void createCameraFile() {
		cameraPath = PhotoUtil.takePhoto(this);
	}

	void submitUserInfo() {
		requestQueue.add(new AlertUserInfoRequest(this, ApiConfig.userEditUrl, new AlertUserInfoResponseListener(this), new AlertUserInfoErrorListener(this)));
	}

	/** After the upload the new icon replaces the old avatar in the saved profile. */
	static void avatarUploaded(AlertUserInfoActivity activity) {
		activity.avatarChanged = true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode != RESULT_OK){
			return;
		}
		switch (requestCode) {
		case 0:
			PhotoUtil.cropImage(this, data.getData(), cropTarget());
			break;
		case 1:
			PhotoUtil.cropImage(this, Uri.fromFile(new File(cameraPath)), cropTarget());
			break;
		case 2:
			// avatarPath changes only after a successful crop, so a save sends the new picture
			// only then.
			avatarPath = cropPath;
			headImage.setImageBitmap(BitmapFactory.decodeFile(avatarPath));
			break;
		}
	}

	/**
	 * Each call makes a new name, Images/avatar_<current millis>.jpg under PhotoUtil.basePath, so
	 * an earlier crop is not overwritten.
	 */
	private Uri cropTarget() {
		cropPath = PhotoUtil.basePath + "Images" + File.separator + "avatar_" + System.currentTimeMillis() + ".jpg";
		return Uri.fromFile(new File(cropPath));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stopping the queue means requests still waiting in it are not sent after the screen is
		// gone.
		requestQueue.stop();
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}
}
