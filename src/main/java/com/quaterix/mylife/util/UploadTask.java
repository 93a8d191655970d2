/*
 * Uploads a local image to the avatar endpoint as a multipart POST on a worker thread, then
 * reports to a Callback on the UI thread. doInBackground passes the parameters to upload, which
 * returns a map from a success flag to the server reply or an error text. onPostExecute turns that
 * map into callback calls. After a successful upload, the local file is moved into
 * PhotoUtil.basePath under the given name.
 */
package com.quaterix.mylife.util;

import android.os.AsyncTask;

import com.quaterix.mylife.base.MyApplication;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 上传头像或其他图片的异步任务
 */
public final class UploadTask extends AsyncTask {

	public interface Callback {
		void onResult(boolean success, String resultInfo);
	}

	private UploadTask.Callback callback = null;
	private String fileName;

	public UploadTask(UploadTask.Callback callback) {
		this.callback = callback;
	}

	@Override
	protected Map<Boolean, String> doInBackground(Object... params) {
		// The runtime array must be a String[], such as execute(new String[]{path, name}); any
		// other array type makes this cast throw.
		String[] param = (String[]) params;
		return upload(param);
	}

	@Override
	protected void onPostExecute(Object result) {
		Map<Boolean, String> resultMap = (Map<Boolean, String>) result;
		super.onPostExecute(resultMap);
		// A null result gives a network-error callback, while an empty map, returned when
		// parameters are missing, produces no callback at all.
		if(resultMap!=null){
			for (Boolean bs : resultMap.keySet()) {
				if (callback != null) {
					callback.onResult(bs, resultMap.get(bs));
				}
			}
		}else {
			if (callback != null) {
				callback.onResult(false, "网络出错");
			}
		}
	}

	/**
	 * 上传头像
	 * params[0] 为本地文件路径，params[1] 为文件名
     */
	private Map<Boolean, String> upload(String... params) {
		String end = "\r\n";
		String twoHyphens = "--";
		String boundary = "*****";
		Map<Boolean, String> resultMap = new HashMap<Boolean, String>();
		// Both the path and the name must be non-empty; otherwise an empty map is returned and no
		// request is made.
		if(params==null || params.length<=1 || StringUtil.isEmpty(params[0]) || StringUtil.isEmpty(params[1])){
			return resultMap;
		}
		fileName = params[1];
		try {
			// The user id travels three times: as a query parameter, as a request header and as
			// the first form field.
			URL url = new URL(ApiConfig.avatarUrl + "?userid=" + MyApplication.userId);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setDoInput(true);
			con.setDoOutput(true);
			con.setUseCaches(false);
			con.setRequestMethod("POST");
			con.setRequestProperty("Connection", "Keep-Alive");
			con.setRequestProperty("Charset", "UTF-8");
			con.setRequestProperty("userid", MyApplication.userId);
			//上传的头像
			con.setRequestProperty("Content-Type", "multipart/form-data;"
					+ "boundary=" + boundary);
			DataOutputStream ds = new DataOutputStream(con.getOutputStream());
			ds.writeBytes(twoHyphens + boundary + end);
			ds.writeBytes("Content-Disposition: form-data;"
					+ "name=\"userid" + "\""+ end);
			// The blank line ends the part headers before the URL-encoded user id value.
			ds.writeBytes(end + URLEncoder.encode(MyApplication.userId)
					+ end);

			ds.writeBytes(twoHyphens + boundary + end);
			ds.writeBytes("Content-Disposition: form-data;" + "name=\"file\";"
					+ "filename=\"" + params[1] + "\"" + end);
			ds.writeBytes(end);

			FileInputStream fStream = new FileInputStream(params[0]);
			int bufferSize = 1024;
			byte[] buffer = new byte[bufferSize];
			int length = -1;
			while ((length = fStream.read(buffer)) != -1) {
				ds.write(buffer, 0, length);
			}
			ds.writeBytes(end);
			// The closing boundary carries trailing hyphens, which ends the multipart body.
			ds.writeBytes(twoHyphens + boundary + twoHyphens + end);
			fStream.close();
			ds.flush();
			// getInputStream throws on an HTTP error status, which leads to the catch and a
			// failure result.
			InputStream resultInputStream = con.getInputStream();
			StringBuffer sb = new StringBuffer();
			int ss;
			// Each byte is appended as one char, so only single-byte text comes through unchanged.
			while((ss = resultInputStream.read())!=-1){
				sb.append((char)ss);
			}
			resultMap.put(true, sb.toString());
			File oldfile = new File(params[0]);
			File file = new File(PhotoUtil.basePath + File.separator + params[1]);
			// renameTo reports a failed move only through its return value, which does not change
			// the result map.
			oldfile.renameTo(file);
			ds.close();
		} catch (Exception e) {
			e.printStackTrace();
			resultMap.put(false, "上传文件失败");
		}
		return resultMap;
	}
}
