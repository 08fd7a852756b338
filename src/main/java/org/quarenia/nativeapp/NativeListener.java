/*
 * Wraps a native-side id and name; callListener hands that id back to the native nativeListener
 * method.
 */
package org.quarenia.nativeapp;

public class NativeListener {
	public NativeListener(int nativeID, String name) {
		this.nativeID = nativeID;
		this.name = name;
	}

	public void callListener() {
		nativeListener(nativeID);
	}

	private static int lastNativeId = 0;
	public int nativeID = 0;
	public String name = "";

	public native void nativeListener(int nativeID);
}
