/*
 * Adapter for a list whose row contents are built in native code. The count comes from
 * setNbElements, each row is an empty LinearLayout that native code fills, and the position serves
 * as both the item and the item id.
 */
package org.quarenia.nativeapp.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import org.quarenia.nativeapp.NativeListener;

public class ListViewAdapter extends BaseAdapter {
	int nbElements = 0;
	Context activity;
	public NativeListener nativeListener;

	public ListViewAdapter(Context activity) {
		this.activity = activity;
	}

        public void setNbElements(int nbElements) {
            this.nbElements = nbElements;
        }

        public void setNativeListener(NativeListener nativeListener) {
            this.nativeListener = nativeListener;
        }

	public int getCount() {
		return this.nbElements ;
	}

	public Object getItem(int position) {
		// The position is boxed as the item, so item 3 is the Integer 3 and its id is 3L.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * A new layout is made on every call and convertView is ignored; nativeListener must already
	 * be set.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
	
		LinearLayout layout = new LinearLayout(activity);
		
		// Native code fills the layout in place, keyed by the listener id and the row position.
		nativeGetView(nativeListener.nativeID, position, layout);

		return layout;
	}

	public native void nativeGetView(int nativeId, int position, View layout);
}
