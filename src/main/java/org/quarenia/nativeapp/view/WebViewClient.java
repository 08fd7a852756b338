/*
 * Intercepts URLs loaded in a WebView and turns special schemes into calls on the current
 * MainActivity, tagged with that activity's listener ID. Any other URL, or one whose handling
 * fails, goes to the default WebViewClient behaviour. Returning true tells the WebView the URL was
 * handled and must not be loaded.
 */
package org.quarenia.nativeapp.view;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import java.net.URLDecoder;

import org.quarenia.gw.MainActivity;
import org.json.JSONObject;

public class WebViewClient extends android.webkit.WebViewClient
{
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        boolean reponse = true;
        if (url.startsWith("person://"))
        {
        	int idpers =  Integer.parseInt(url.replace("person://", ""));
        	MainActivity.getActualContext().showPerson(MainActivity.getActualContext().nativeListener.nativeID, idpers);
        }
        else if (url.startsWith("modification://"))
        {
        	int idpers =  Integer.parseInt(url.replace("modification://", ""));
        	MainActivity.getActualContext().onClick(MainActivity.getActualContext().nativeListener.nativeID, idpers, "modification");
        }
        else if (url.startsWith("backbtnid://"))
        {
        	int idButton =  Integer.parseInt(url.replace("backbtnid://", ""));
        	MainActivity.getActualContext().changeFormBackButtonId(MainActivity.getActualContext().nativeListener.nativeID, idButton);
        	// Along with the back button ID taken from the URL, the OK button ID is always set to
        	// 201.
        	MainActivity.getActualContext().changeFormOkButtonId(MainActivity.getActualContext().nativeListener.nativeID, 201);
        }
        else
        {
            if (url.startsWith("js-message:"))
            {
                try
                {
                    // The payload after the prefix is JSON with "key" and "val"; val arrives
                    // URL-encoded and is decoded as UTF-8, so "a%20b" becomes "a b".
                    JSONObject jsonObject = new JSONObject(url.replace("js-message:",""));
                    MainActivity.getActualContext().sendMessage(MainActivity.getActualContext().nativeListener.nativeID,
                            jsonObject.getString("key"),
                            URLDecoder.decode(jsonObject.getString("val"), "UTF-8"));
                    // On success it returns at once; on a parsing error it falls through to the
                    // default handling below.
                    return reponse;
                }
                catch (Exception ex){}
            }
            else if (url.startsWith("quarenia-connect://"))
            {
            	try
            	{
            		Uri uri = Uri.parse(url);
                    String sourcename = url.replace("quarenia-connect://","");
                    sourcename = sourcename.replaceAll("\\?.*$","");
                    String session = uri.getQueryParameter("sess");
                    Log.d("sourcename\u00a0/ sess", sourcename + " " + session);
                    MainActivity.getActualContext().connect(MainActivity.getActualContext().nativeListener.nativeID, sourcename, session);
                    return reponse;
            	}
            	catch(Exception e) { }
            }
            // The base class result decides whether the WebView loads the URL itself.
            reponse = super.shouldOverrideUrlLoading(view, url);
        }
        return reponse;
    }
}
