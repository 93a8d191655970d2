/*
 * Opens BusinessDetailedActivity for the shop row tapped in FindListActivity, passing the shop's
 * id and small image URL as the "shopid" and "minimgurl" extras.
 */
package com.quaterix.mylife.activity.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quaterix.mylife.activity.index.BusinessDetailedActivity;

import java.util.Map;

final class FindItemClickListener implements AdapterView.OnItemClickListener {
    final FindListActivity activity;

    FindItemClickListener(final FindListActivity act) {
        this.activity = act;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List rows run one ahead of shopList, so the index is decremented first. With three
        // shops, rows 1 to 3 open shops 0 to 2, and row 4 gives 3, which equals the size and is
        // ignored.
        position--;
        if (this.activity.shopList.size() == position) {
            return;
        }
        Map<String, Object> mMap = (Map) this.activity.shopList.get(position);
        Intent mIntent = new Intent(this.activity, BusinessDetailedActivity.class);
        mIntent.putExtra("shopid", String.valueOf(mMap.get("shopid")));
        mIntent.putExtra("minimgurl", String.valueOf(mMap.get("imgurl")));
        this.activity.startActivity(mIntent);
        new StringBuilder(FindListActivity.TAG).append("小图片地址：").append(String.valueOf(mMap.get("imgurl")));
    }
}
