/*
 * Adapter over String items that reports zero items and no item ids. getView returns the recycled
 * view it was given, which may be null.
 */
package com.ralrorix.imagespickers.adapter;

import android.view.View;
import android.view.ViewGroup;

public class StringImageAdapter extends ImageAdapterBase<String> {

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public String getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
