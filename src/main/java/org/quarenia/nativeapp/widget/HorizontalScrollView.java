/*
 * Horizontal scroll view that moves to an initial offset by posting a smooth scroll to its own
 * message queue.
 */
package org.quarenia.nativeapp.widget;

import android.content.Context;

public class HorizontalScrollView extends android.widget.HorizontalScrollView {
	public int initX;
	public int initY;

	public HorizontalScrollView(Context context) {
		super(context);
	}

	public void initScrollTo(int x, int y) {
		initX = x;
		initY = y;
		Runnable runnable = new Runnable() {
			public void run() {
				// The scroll is relative to the current position and reads the fields when it
				// runs, so a later initScrollTo call changes the offset used.
				smoothScrollBy(initX, initY);

			}
		};
		post(runnable);
	}
}
