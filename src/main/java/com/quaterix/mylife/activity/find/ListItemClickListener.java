/*
 * Opens an entry from FindMainActivity's queryServiceList in BrowserViewActivity, using its
 * typedetail as the URL and its typename as the title.
 */
package com.quaterix.mylife.activity.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.quaterix.mylife.activity.browser.BrowserViewActivity;
import com.quaterix.mylife.base.MyApplication;

import java.util.Map;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
    final FindMainActivity activity;

    ListItemClickListener(final FindMainActivity act) {
        this.activity = act;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Users without a registered phone may open only the first five entries: positions 0 to 4
        // pass, and position 5 or later shows the sign-up toast instead.
        if (!MyApplication.hasPhone && position >= 5) {
            Toast.makeText(this.activity.context, "请先注册成为随你会员！", Toast.LENGTH_LONG).show();
            return;
        }
        String url = (String) ((Map) this.activity.queryServiceList.get(position)).get("typedetail");
        String title = (String) ((Map) this.activity.queryServiceList.get(position)).get("typename");
        Intent intent = new Intent(this.activity.context, BrowserViewActivity.class);
        intent.putExtra("detailurl", url);
        intent.putExtra("titleName", title);
        this.activity.startActivity(intent);
    }
}
