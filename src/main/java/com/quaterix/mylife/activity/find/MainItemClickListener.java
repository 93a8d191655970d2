/*
 * Handles taps in FindMainActivity's live service list. It applies the same five-entry limit for
 * users without a phone as the other FindMainActivity lists. An entry then either opens in
 * BrowserViewActivity or launches the activity whose class name it carries, both with detailurl
 * and titleName extras.
 */
package com.quaterix.mylife.activity.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.quaterix.mylife.activity.browser.BrowserViewActivity;
import com.quaterix.mylife.base.MyApplication;

final class MainItemClickListener implements AdapterView.OnItemClickListener {
    final FindMainActivity activity;

    MainItemClickListener(final FindMainActivity act) {
        this.activity = act;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, with hasPhone false, tapping position 4 proceeds and tapping position 5
        // shows the sign-up toast.
        if (!MyApplication.hasPhone && position >= 5) {
            Toast.makeText(this.activity.context, "请先注册成为随你会员！", Toast.LENGTH_LONG).show();
            return;
        }
        String typeclass = (String) this.activity.liveServiceList.get(position).get("type");
        // Entries with no "type" open in the browser; an entry with a type opens the screen whose
        // class name it holds, with the same extras.
        if (typeclass == null || typeclass.equals("")) {
            String url = (String) this.activity.liveServiceList.get(position).get("typedetail");
            String title = (String) this.activity.liveServiceList.get(position).get("typename");
            Intent intent = new Intent(this.activity.context, BrowserViewActivity.class);
            intent.putExtra("detailurl", url);
            intent.putExtra("titleName", title);
            this.activity.startActivity(intent);
        } else {
            // setClassName treats typeclass as a full class name inside this app's package, so the
            // value must name an activity declared in the manifest, or startActivity throws.
            Intent intent = new Intent().setClassName(this.activity.context, typeclass);
            intent.putExtra("detailurl", (String) this.activity.liveServiceList.get(position).get("typedetail"));
            intent.putExtra("titleName", (String) this.activity.liveServiceList.get(position).get("typename"));
            this.activity.startActivity(intent);
        }
    }
}
