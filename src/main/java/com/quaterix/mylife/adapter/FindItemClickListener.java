/*
 * Opens FindListActivity for one discovery entry, passing its category ids and name as intent
 * extras.
 */
package com.quaterix.mylife.adapter;

import android.content.Intent;
import android.view.View;

import com.quaterix.mylife.activity.find.FindListActivity;
import com.quaterix.mylife.bean.IndexClass;

final class FindItemClickListener implements View.OnClickListener {
	final FindGridAdapter adapter;
	private final IndexClass indexClass;

	FindItemClickListener(FindGridAdapter adapter, IndexClass indexClass) {
		this.adapter = adapter;
		this.indexClass = indexClass;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, FindListActivity.class);
		// 根据存入intent类型的不同，接收时要用相应的get（XXX）方法
		intent.putExtra("cateid", String.valueOf(indexClass.getLifecateid()));
		intent.putExtra("cid", String.valueOf(indexClass.getLifecid()));
		intent.putExtra("name", indexClass.getLifename());
		adapter.context.startActivity(intent);
	}
}
