/*
 * Adapter for an image list whose views come from native code. setNbElements sets the item count
 * and setNativeListener supplies the id that native code uses to build each view; getItem and
 * getItemId return fixed values.
 */
package org.quarenia.nativeapp.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import org.quarenia.nativeapp.NativeListener;

public class ImageAdapter extends BaseAdapter {
	private Context mContext;
        /**
         * Starts at 0, so the list shows no items until setNbElements is called.
         */
        private int count=0;
        public NativeListener nativeListener;

	public ImageAdapter(Context c) {
		mContext = c;
	}

	public int getCount() {
		return count;
	}

        public void setNbElements(int nbElements) {
            this.count = nbElements;
        }

        public void setNativeListener(NativeListener nativeListener) {
            this.nativeListener = nativeListener;
        }

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// setNativeListener must be called before the list asks for views, and convertView is not
		// passed on.
		return nativeGetView(nativeListener.nativeID, position);
	}

	public native View nativeGetView(int nativeId, int position);
}
