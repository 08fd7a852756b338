/*
 * Loads images from the app's assets as drawables at a requested density, and writes bitmaps to
 * files as PNG. getAssets lazily builds one shared instance and reuses its asset manager and
 * resources for every later call. getDrawable keeps the decoded pixels and only retags their
 * density, choosing a nine-patch drawable when the bitmap carries a chunk. getBitmapDrawable
 * instead rescales the pixels.
 */
package org.quarenia.nativeapp.content.res;

import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetManager {

	protected android.content.res.AssetManager assetManager;
	protected android.content.res.Resources resources;
	protected static AssetManager instance;

	/*
	 * Renvoi le singleton AssetManager
	 */
	public static AssetManager getAssets(ContextWrapper cw) {
		// Only the first caller's context supplies the assets and resources; ContextWrapper
		// arguments on later calls are ignored.
		if (instance == null) {
			instance = new AssetManager();
			instance.assetManager = cw.getAssets();
			instance.resources    = cw.getResources();
		}
		return instance;
	}

	/*
	 * Renvoi un Drawable associée au nom de fichier img dans les assets
	 */
	public Drawable getDrawable(String img, int iPix) {
		Drawable d = null;
		InputStream istr;
		try {
			istr = assetManager.open(img);
		} catch (IOException e) {
			// An asset that cannot be opened yields null instead of an exception.
			return d;
		}
		Bitmap bitmap = BitmapFactory.decodeStream(istr);
		try {
			istr.close();
		} catch (IOException e) {
		}
		int iPixBitmap = bitmap.getDensity();
		if(iPixBitmap != iPix){
			bitmap.setDensity(iPix);
		}
		bitmap.setDensity(iPix);
		byte[] chunk = bitmap.getNinePatchChunk();
		// When the bitmap carries a valid chunk it stretches by that chunk, with empty padding;
		// otherwise it becomes a plain bitmap drawable.
		if(NinePatch.isNinePatchChunk(chunk)){
			d = new NinePatchDrawable(resources, bitmap, chunk, new Rect(), null);
		}
		else{
			d = new BitmapDrawable(resources, bitmap);
		}
		return d;
	}
	
	public Bitmap saveBitmap(Bitmap bitmap, String img){

		try {
			FileOutputStream out = new FileOutputStream(img);
			// PNG is lossless, so the quality value 90 has no effect; the same bitmap is returned
			// whether or not the write succeeded.
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		} 
		return bitmap;
	}

	/*
	 * Renvoi un Drawable associée au nom de fichier img dans les assets
	 */
	public BitmapDrawable getBitmapDrawable(String img, int iPix) {
		BitmapDrawable d = null;
		InputStream istr;
		try {
			istr = assetManager.open(img);
		} catch (IOException e) {
			return d;
		}
		Bitmap bitmap = BitmapFactory.decodeStream(istr);
		try {
			istr.close();
		} catch (IOException e) {
		}
		int iPixBitmap = bitmap.getDensity();
		if(iPixBitmap != iPix){
			bitmap.setDensity(iPix);
			// Each side is scaled by source density over target density and clamped to at least 1
			// pixel, for example 100 px at 320 requested at 160 gives 100*320/160 = 200 px.
			bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth()*iPixBitmap/iPix > 0 ? bitmap.getWidth()*iPixBitmap/iPix : 1, bitmap.getHeight()*iPixBitmap/iPix > 0 ? bitmap.getHeight()*iPixBitmap/iPix : 1, false); 
		}
		
		d = new BitmapDrawable(resources,bitmap);
		return d;
	}
}
