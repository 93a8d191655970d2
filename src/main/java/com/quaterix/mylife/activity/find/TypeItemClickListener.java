/*
 * Handles taps in FindMainActivity's daily use list, whose first entries are the fixed
 * ToolConfig.typeList items that FindDataResponseListener places ahead of the server items. After
 * the five-entry limit for users without a phone, an entry with a URL opens in
 * BrowserViewActivity, and one without a URL starts a local activity.
 */
package com.quaterix.mylife.activity.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.quaterix.mylife.activity.browser.BrowserViewActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.ToolConfig;

import java.util.Map;

final class TypeItemClickListener implements AdapterView.OnItemClickListener {
    final FindMainActivity activity;

    TypeItemClickListener(final FindMainActivity act) {
        this.activity = act;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!MyApplication.hasPhone && position >= 5) {
            Toast.makeText(this.activity.context, "请先注册成为随你会员！", Toast.LENGTH_LONG).show();
            return;
        }
        String url = (String) ((Map) this.activity.dayUseList.get(position)).get("typedetail");
        String title = (String) ((Map) this.activity.dayUseList.get(position)).get("typename");
        // entries without a URL open a local activity looked up by their name
        if (url == null || url.equals("")) {
            // The class comes from ToolConfig.typeClassMap keyed by typename, so the entry's name
            // must match a key in that map exactly.
            Intent intent = new Intent(this.activity.context, ToolConfig.typeClassMap.get(title));
            this.activity.startActivity(intent);
            return;
        }
        Intent intent = new Intent(this.activity.context, BrowserViewActivity.class);
        intent.putExtra("detailurl", url);
        intent.putExtra("titleName", title);
        this.activity.startActivity(intent);
    }
}
