/*
 * Sends HTTP POST requests to one URL, using headers, form parameters and cookies gathered on the
 * instance beforehand. The private req method builds and runs the url-encoded form request shared
 * by post(), outputStream() and post(filename), while postImage sends a multipart file upload
 * instead. Each request runs with the same cookie store, so cookies received on one call go out on
 * later calls from that instance. Failures turn into an empty string or null rather than
 * exceptions. The file-download variant reports progress to MainActivity's dialog by posting
 * updates to the main looper.
 */
package org.quarenia.nativeapp.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.quarenia.gw.MainActivity;

public class HttpRequest {

    /**
     * Kept in addParam order and sent url-encoded by req; postImage does not send them.
     */
    List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
    List<Header>             headers        = new ArrayList<Header>();
    String                   url;
    /**
     * Handed to every request through the execution context, so Set-Cookie responses are stored
     * here and can be read through getCookieValue.
     */
    CookieStore              cookieStore;

    public HttpRequest(String url) {
        this.url = url;
        cookieStore = new BasicCookieStore();
    }
    
    public void addHeader(String name, String value) {
        headers.add(new BasicHeader(name, value));
    }

    public void addParam(String name, String value) {
        nameValuePairs.add(new BasicNameValuePair(name, value));
    }

    /**
     * Returns the first cookie with that name, or "" when none exists, so a missing cookie looks
     * the same as an empty one.
     */
    public String getCookieValue(String cookieName){
    	List<Cookie> cookies = cookieStore.getCookies();
    	for(Cookie c : cookies){
    		if(c.getName().equals(cookieName)){
    			return c.getValue();
    		}
    	}
    	return "";
    }
    
    public void addCookie(String name, String value){
    	BasicClientCookie cookie = new BasicClientCookie(name, value);
    	// Path "/" plus a leading-dot domain let the cookie be sent to any path on hosts within
    	// that fixed domain.
    	cookie.setPath("/");
    	cookie.setDomain(".example-app.example");
    	cookieStore.addCookie(cookie);
    }
    
    /**
     * Creates a new client for each call and swallows every exception, returning null; callers
     * treat null as a failed request.
     */
    private  HttpResponse req() {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(url);
        HttpResponse response = null;
        try {
            // Add your data
            httppost.setHeaders(headers.toArray(new Header[headers.size()]));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpContext localContext = new BasicHttpContext();
            // Without this binding, the client would neither use nor update the instance's
            // cookies.
            localContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);

            // Execute HTTP Post Request
            response = httpclient.execute(httppost, localContext);

        } catch (Exception e) {
        }
        return response;
    }
    
    /**
     * Reads the whole response body as text; returns "" when there is no response or the body
     * cannot be read.
     */
    public String post() {
        HttpResponse response = req();
        if(response == null){
        	return "";
        }
        HttpEntity entity = response.getEntity();
        try {
            return EntityUtils.toString(entity);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
    
    /**
     * Uploads the file as one multipart field under the given name, with the stored headers and
     * cookies; any failure, such as a missing file, returns "".
     */
    public String postImage(String name, String filename)
    {
    	File f = new File(filename);
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(url);
        try
        {
        	httppost.setHeaders(headers.toArray(new Header[headers.size()]));
        	
        	FileBody fileBody = new FileBody(f);
        	MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        	
        	reqEntity.addPart(name, fileBody);
        	httppost.setEntity(reqEntity);
           
        	HttpContext localContext = new BasicHttpContext();
            localContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
        	
            HttpResponse response = httpclient.execute(httppost, localContext);            
    		HttpEntity entity = response.getEntity();
    		return EntityUtils.toString(entity);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }
    
    /**
     * Returns the raw response body stream for the caller to read and close, or null when the
     * request or getContent fails.
     */
    public InputStream outputStream() {
    	InputStream content = null;
    	 HttpResponse response = req();
        if(response != null){
            HttpEntity entity;
            entity = response.getEntity();
            try {
                content = entity.getContent();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
		return content;
    }
    
    /**
     * Streams the response body into the file at filename. While the shared progress dialog is
     * showing, message 0 goes to the activity handler before the request and message 1 after the
     * file is closed.
     */
    public void post(final String filename) {
    	if(MainActivity.getActualContext().pdialog.isShowing()){
    		MainActivity.getActualContext().handler.sendEmptyMessage(0);
    	}
        HttpResponse response = req();
        if(response != null){
            HttpEntity entity = response.getEntity();
            // The content length is negative when the server does not send one; the length > 0
            // checks then leave the dialog indeterminate and avoid dividing by zero.
            final long length = entity.getContentLength();
            try {
                InputStream is = entity.getContent();
                OutputStream os = new FileOutputStream(new File(filename));
                byte[] buffer = new byte[1024];
                int    bytesRead;
                long   total  = 0;
            	// Switches the dialog to a percentage display once, before reading, and only when
            	// the size is known and the dialog is showing.
            	if(length > 0 && MainActivity.getActualContext().pdialog.isShowing()){
            		Handler refresh = new Handler(Looper.getMainLooper());
            		refresh.post(new Runnable(){      
            			public void run(){
            				MainActivity.getActualContext().pdialog.setIndeterminate(false);
            			}
            		});
            	}
                while ((bytesRead = is.read(buffer)) != -1) {
                	total += bytesRead;
                	if(length > 0 && MainActivity.getActualContext().pdialog.isShowing()){
                    	Handler refresh = new Handler(Looper.getMainLooper());
                		// Each posted runnable gets its own copy of the running total, because the
                		// loop variable keeps changing; multiplying before dividing keeps small
                		// fractions, for example 512 of 2048 bytes gives 100*512/2048 = 25.
                		class ProgressRunnable implements Runnable{
                			ProgressRunnable(long total, long length){
                				this.total = total;
                				this.length = length;
                			}
                			private long total = 0;
                			private long length = 0;
                			public void run(){
                    			MainActivity.getActualContext().pdialog.setProgress((int)((100*total)/length));
                    		}
                		}
                    	refresh.post(new ProgressRunnable(total, length));
                    }
               		os.write(buffer, 0, bytesRead);
                }
                is.close();
                os.flush();
                os.close();
            	// Message 1 goes out only after both streams are closed, so the file is complete;
            	// an IOException skips it.
            	if(MainActivity.getActualContext().pdialog.isShowing()){
            		MainActivity.getActualContext().handler.sendEmptyMessage(1);
            	}
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
