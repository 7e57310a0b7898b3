/*
 * Adds an item type parameter to BaseAdapter and declares no members of its own.
 */
package com.ralrorix.imagespickers.adapter;

import android.widget.BaseAdapter;

public abstract class ImageAdapterBase<T> extends BaseAdapter {

}
