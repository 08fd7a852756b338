/*
 * Hosts a tree-viewing app whose main work is done by native code. The static block loads the
 * shared libraries. onCreate fills the ad ID table, sets up analytics and a progress dialog, then
 * hands control to native code through callFn. The public methods show ads, drive the progress
 * dialog through handler, start a Facebook login, track screen views and report connectivity, and
 * the native methods declared near the end form the bridge. Static lookups go through
 * actualContext, which each onCreate overwrites. Back presses and Facebook login results reach the
 * native side through nativeListener.nativeID, so a listener must be set before a login completes.
 */
package org.quarenia.gw;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.Session;
import com.facebook.SessionState;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import net.ldmobile.adit.AditConstant;
import net.ldmobile.adit.AditView;
import net.ldmobile.adit.AditViewFullBannerListener;
import net.ldmobile.adit.AditViewListener;

import org.quarenia.nativeapp.NativeListener;
import org.quarenia.nativeapp.app.PictureActivity;

import static org.quarenia.nativeapp.app.Activity.AD_ANNIVERSAIRE;
import static org.quarenia.nativeapp.app.Activity.AD_ARBRE;
import static org.quarenia.nativeapp.app.Activity.AD_FICHE;
import static org.quarenia.nativeapp.app.Activity.AD_INTERSTITIEL;
import static org.quarenia.nativeapp.app.Activity.AD_NUMBER;
import static org.quarenia.nativeapp.app.Activity.AD_PARAMETRES;
import static org.quarenia.nativeapp.app.Activity.AD_SMARTPHONE;
import static org.quarenia.nativeapp.app.Activity.AD_TABLETTE;

/**
 * The activity implements these listener interfaces itself, so it receives the ad, list, click,
 * touch, dialog and AditView callbacks directly.
 */
public class MainActivity extends Activity implements AdListener, AdapterView.OnItemSelectedListener,View.OnClickListener,AdapterView.OnItemClickListener,View.OnTouchListener,DialogInterface.OnClickListener,AditViewFullBannerListener,AditViewListener {

    static {
        // Runs once when the class is first loaded, so the native methods below are available
        // before onCreate calls callFn. Keep the listed order: quarenia_tree loads last, after the
        // shared libraries.
        System.loadLibrary("gnustl_shared");
        System.loadLibrary("protobuf");
        System.loadLibrary("zip");
        System.loadLibrary("quarenia_tree");
    }

	/**
	 * Same object as this. showAd reads the screen configuration through it.
	 */
	private final Context context = this;
	ListView lv;
	ArrayList<Integer> values = new ArrayList<Integer>();
    private InterstitialAd interstitial = null;
    /**
     * Set in onCreate to the newest instance. Because it is static, showProgressBarView,
     * getTracker and showAd reach the current activity through it, even from static code.
     */
    private static MainActivity actualContext;
    /**
     * The first index is an AD_ slot below AD_NUMBER. The second must be AD_SMARTPHONE or
     * AD_TABLETTE, because only two columns exist. onCreate fills every row it uses.
     */
    private String[][] adIds = new String[AD_NUMBER][2];
    boolean fullAds = false;
    RelativeLayout rlAd;
    RelativeLayout rlAd2;
    public NativeListener nativeListener;
    boolean showAds = false;
    boolean showAdsInterstitial = false;
    boolean showAdsBanner = false;
    LinearLayout llSearch;
    private boolean searchActivate = false;
    private AdView adView;
    AditView interstitielDA;
    SharedPreferences prefs;
    public static MainActivity getActualContext(){
    	return actualContext;
    }
    private Handler mHandler = new Handler();
    /**
     * Built in onCreate. Message what 0 shows pdialog, what 1 resets its progress and dismisses
     * it, and any other value does nothing.
     */
    public Handler handler;
    /**
     * Static, so it is shared by every instance. Each onCreate finishes all entries and leaves
     * only itself in the list.
     */
    private static ArrayList<Activity> allActivities = new ArrayList<Activity>();
    /**
     * Static flag that the first back press sets. A delayed task clears it 2000 ms later.
     */
    private static boolean doubleBackToExitPressedOnce = false;
    /**
     * Maps a custom dimension index to its value. trackScreenView adds every entry to each screen
     * view it sends.
     */
    private static Map<Integer, String> trackCustomDimensions = new HashMap<Integer, String>();
    public ProgressDialog pdialog;
    /**
     * Goes through actualContext rather than this, so the dialog shown belongs to the newest
     * instance. That instance's onCreate must already have created handler.
     */
    public void showProgressBarView() {
    	MainActivity mainActivity = MainActivity.getActualContext();
    	mainActivity.handler.sendEmptyMessage(0);
    }
    PictureActivity pictureActivity;
    public void setNativeListener(NativeListener nativeListener) {
		this.nativeListener = nativeListener;
	}
    public void setPictureActivity(PictureActivity pictureActivity) {
		this.pictureActivity = pictureActivity;
	}
    public void showAds(String message) {

    }
    /**
     * Only shows the ad when the loaded ad is the interstitial field. Any other AdMob ad reaching
     * this listener is ignored.
     */
    public void onReceiveAd(Ad ad) {
        if (ad == interstitial) {
            interstitial.show();
        }
      }

    /**
     * Pushes queued analytics hits now instead of waiting for the 20 second dispatch period set in
     * onCreate.
     */
    protected void onStop() {
      super.onStop();
      GAServiceManager.getInstance().dispatchLocalHits();
    }

    /**
     * Looks up a string resource by its name. For an unknown name, getIdentifier returns 0 and
     * getString throws, and the catch keeps the fallback. For example, getMsg("gw_update") gives
     * the resource text if that resource exists, otherwise "gw_update" itself.
     */
    protected String getMsg(String key){
		String msg = key;
		try {
			msg = getString(getResources().getIdentifier(key, "string",
					getPackageName()));
		} catch (Exception e) {
		}
		return msg;
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	 // Finish any previous instance so only one activity remains
		for(int i = 0; i < allActivities.size(); i ++){
			allActivities.get(i).finish();
		}
		// The list is cleared after the finish calls so it holds no finished activities. This
		// instance is then added, so the next onCreate finishes it.
		allActivities.clear();
		allActivities.add(this);

        // The row is the ad slot passed to showAd as i. Column AD_SMARTPHONE is for normal screens
        // and column AD_TABLETTE for large ones. Row AD_INTERSTITIEL feeds the full-screen banner.
        adIds[AD_ARBRE][AD_SMARTPHONE] = "10829";
        adIds[AD_ARBRE][AD_TABLETTE] = "10835";
        adIds[AD_FICHE][AD_SMARTPHONE] = "10830";
        adIds[AD_FICHE][AD_TABLETTE] = "10836";
        adIds[AD_ANNIVERSAIRE][AD_SMARTPHONE] = "10831";
        adIds[AD_ANNIVERSAIRE][AD_TABLETTE] = "10837";
        adIds[AD_PARAMETRES][AD_SMARTPHONE] = "10832";
        adIds[AD_PARAMETRES][AD_TABLETTE] = "10838";
        adIds[AD_INTERSTITIEL][AD_SMARTPHONE] = "10833";
        adIds[AD_INTERSTITIEL][AD_TABLETTE] = "10839";
        // SCREENLAYOUT_SIZE_LARGE or XLARGE gives AD_TABLETTE, which picks that column of adIds.
        // Small and normal screens give AD_SMARTPHONE.
        int isLarge = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE ? AD_TABLETTE : AD_SMARTPHONE;
      	// Uses the interstitial ID for the current screen size. This activity receives both the
      	// display and full-banner callbacks, and fullBannerReadyToBeHidden hides the view.
      	interstitielDA = new AditView(this,AditConstant.BannerType.FULL_BANNER,adIds[AD_INTERSTITIEL][isLarge]);
    	interstitielDA.setAditViewFullBannerListener(this);
		interstitielDA.setAditViewListener(this);
        // Passes the launch extras to the nativeapp Bundle holder before callFn runs.
        org.quarenia.nativeapp.os.Bundle.setBundle(getIntent().getExtras());
        // Always false here, so callFn receives false as its fromNotif argument.
        boolean withNotif = false;
        EasyTracker.getInstance(this);
        // Hits are sent every 20 seconds, and onStop flushes whatever is left.
        GAServiceManager.getInstance().setLocalDispatchPeriod(20);
        // Assigned before super.onCreate and callFn, so static lookups during startup already
        // return this instance.
        actualContext = this;
        super.onCreate(savedInstanceState);
        // The dialog cannot be cancelled by touch or by the back key. Only handler message 1
        // dismisses it.
        pdialog = new ProgressDialog(MainActivity.this);
		pdialog.setTitle(getMsg("gw_update"));
		pdialog.setMessage(getMsg("gw_loading_tree_progress"));
		pdialog.setIndeterminate(true);
		pdialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pdialog.setMax(100);
		pdialog.setCanceledOnTouchOutside(false);
		pdialog.setCancelable(false);
		handler = new Handler()
		{
		    public void handleMessage(Message msg)
		    {
		    	// A final copy is needed because the anonymous Runnable below captures it.
		    	final Message messageParent = msg;
		        runOnUiThread(new Runnable()
		        {
		            @Override
		            public void run()
		            {
		                if (messageParent.what == 0) {
	                    	pdialog.show();
	                    } else if (messageParent.what == 1) {
	                    	pdialog.setProgress(0);
	            			pdialog.dismiss();
	                    }
		            }
		        });
		    }
		};
    	// Runs last, after handler and pdialog exist, so a showProgressBarView call made during it
    	// finds both.
    	callFn(withNotif);
    }
    /**
     * Writes each byte as two lowercase hex digits, high nibble first. The & 0x0f drops sign
     * extension: byte 0xA5 (-91) >> 4 gives -6, and -6 & 0x0f gives 10, so the pair is "a5". An
     * empty array gives "".
     */
    public static String bytesToHex(byte[] b) {
        char hexDigit[] = {
          '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
          'c', 'd', 'e', 'f'
          };
        StringBuffer buf = new StringBuffer();
        for (int j=0; j<b.length; j++) {
           buf.append(hexDigit[(b[j] >> 4) & 0x0f]);
           buf.append(hexDigit[b[j] & 0x0f]);
        }
        return buf.toString();
     }
    /**
     * i selects the adIds row and must be one of the AD_ slots, below AD_NUMBER. French locales
     * get an AditView sized from the screen. Other locales get an AdMob smart banner.
     */
    public void showAd(RelativeLayout rl,int i){
    	// Same size test as in onCreate, as a boolean that picks the adIds column.
    	boolean isLarge = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)>=Configuration.SCREENLAYOUT_SIZE_LARGE;
    	rl.setVisibility(RelativeLayout.VISIBLE);
    	Locale loc = this.getResources().getConfiguration().locale;
    	// Matches any language code starting with "fr".
    	if(loc.getLanguage().startsWith("fr")){
    		AditView aditView = new AditView(MainActivity.getActualContext(),AditConstant.BannerType.TOP_BANNER,adIds[i][isLarge ? AD_TABLETTE:AD_SMARTPHONE]);
    		aditView.setAditViewListener(this);
    		Display display = getWindowManager().getDefaultDisplay();
			Point size = new Point();
			size.set(display.getWidth(), display.getHeight());
			int w = size.x;
			// w becomes the shorter side of the display.
			if(size.x>size.y){
				w = size.y;
			}
			// Integer height of one sixth of the shorter side, for example 1080 * 256 / 1536 =
			// 180. Since w is never larger than size.x, wo always equals the display width.
			// Portrait 1080x1920 gives 1080x180, and landscape 1920x1080 gives 1920x180.
			int h = (w*256)/1536;
			int wo = Math.max(w,size.x);
			aditView.setShowLog(true);
    		aditView.showAd();
    		// Slots AD_PARAMETRES and AD_ANNIVERSAIRE get LinearLayout params and the others get
    		// RelativeLayout params. The params type must match the parent of rl.
    		if(i==AD_PARAMETRES||i==AD_ANNIVERSAIRE){
    			LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(wo, h);
    			rl.setLayoutParams(layoutParams1);
    		}
    		else{
    			RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(wo, h);
    			rl.setLayoutParams(layoutParams1);
    		}
    		// Each call adds a new child view to rl. Calling twice on the same rl leaves two ad
    		// views in it.
    		rl.addView(aditView);
    		rl.setGravity(Gravity.CENTER_HORIZONTAL);
    	}else{
	        // Smart banner at wrap-content size, aligned to the top of rl and centred
	        // horizontally.
	        adView = new AdView(MainActivity.getActualContext(), AdSize.SMART_BANNER, "ca-app-pub-0000000000000000/0000000000");
	        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AdView.LayoutParams.WRAP_CONTENT, AdView.LayoutParams.WRAP_CONTENT);
	        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
	        adView.setLayoutParams(layoutParams);
	        // Same slot rule as the French branch: the params type must match the parent of rl.
	        if(i==AD_PARAMETRES||i==AD_ANNIVERSAIRE){
				LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(layoutParams.width, layoutParams.height);
				rl.setLayoutParams(layoutParams1);
			}else{
				RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(layoutParams.width, layoutParams.height);
				rl.setLayoutParams(layoutParams1);
			}
	        rl.addView(adView);
	        AdRequest request = new AdRequest();
	        // Starts the request. The empty AdRequest adds no targeting.
	        adView.loadAd(request);
    	}
    }
	public void hideSearch(){
			
	}
	public void showSearch(RelativeLayout rl,boolean always){
		
	}
	/**
	 * The window token comes from the focused view, so nothing happens when no view has focus.
	 */
	public void hideKeyboard(){
		InputMethodManager inputManager =
		(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (getCurrentFocus() != null)
			inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
			    InputMethodManager.HIDE_NOT_ALWAYS);
	}
	/**
	 * Shows the keyboard for the passed view, but only when some view in the window currently has
	 * focus.
	 */
	public void showKeyboard(View view){
		InputMethodManager inputManager =
		(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (getCurrentFocus() != null)
			inputManager.showSoftInput(view,InputMethodManager.SHOW_IMPLICIT);
	}
	public boolean hasKeyboard(){
		InputMethodManager inputManager =
		(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Reports whether any view is active in the input method, not whether a keyboard is
		// visible.
		return inputManager.isActive();
	}
  
  public boolean onCreateOptionsMenu(Menu menu) {
	  return false;
	  }
  
	  public void onItemSelected(AdapterView<?> parent, View v, int position,long id) {
		  }

	  public void onNothingSelected(AdapterView<?> parent) {
		    	
		    }
	  public void onClick(View v) {
		    }

	  public void onItemClick(AdapterView<?> parent, View v, int position,long id) {
		  // The clicked row must be a TextView, or this cast throws ClassCastException.
		  TextView tv = (TextView)v;
		  String[] person = tv.getText().toString().split(" ");
		  hideKeyboard();
	  }
	  public boolean onTouch(View v, MotionEvent event) {
		  return false;
	  }
	 
	  public void onBackPressed() {
	        if (nativeListener != null) {
                // The native side handles the event first; stop here if it returns false
                boolean ret = onNativeBackPressed(nativeListener.nativeID);
                if (!ret) {
                    return;
                }
            }
	        // The first press only arms the flag. A second press within 2000 ms falls through to
	        // the default handling, which finishes the activity.
	        if (doubleBackToExitPressedOnce) {
	            super.onBackPressed();
	        } else {
	            doubleBackToExitPressedOnce = true;

	            Handler handler = new Handler();
	            handler.postDelayed(new Runnable() {
	                @Override
	                public void run() {
	                    doubleBackToExitPressedOnce = false;
	                }
	            }, 2000); // User has 2s to push again the back button

	        }
	  }
	  public void loginToFacebook() {
		  // The session is made active before opening, so onActivityResult can forward the login
		  // result to it. Read permissions for email and user_relationships are requested, and
		  // state changes go to sessionStatusCallback.
		  Session session = new Session(this);
		  Session.setActiveSession(session);
		  List<String> permissions = new ArrayList<String>();
	      permissions.add("email");
		  permissions.add("user_relationships");
	      Session.OpenRequest openRequest = new Session.OpenRequest(this).
					  setPermissions(permissions).setCallback(sessionStatusCallback);
	      session.openForRead(openRequest);
	  }
	  private class SessionStatusCallback implements Session.StatusCallback {
		   public void call(Session session, SessionState state, Exception exception) {
			   // Acts only once the session is open. It saves the token under "access_token" in
			   // this activity's private preferences and notifies the native side. It then clears
			   // the active session so later activity results are not forwarded to it.
			   if (session.isOpened()) {
				   //Write to preferences the current access token
				   SharedPreferences mPrefs = getPreferences(MODE_PRIVATE);
				   SharedPreferences.Editor editor = mPrefs.edit();
				   editor.putString("access_token", session.getAccessToken());
				   editor.commit();
				   nativeCompleteFacebook(nativeListener.nativeID);
				   Session.setActiveSession(null);
			   }
		   }
	  }
	  /**
	   * Initialised at construction, so it exists before loginToFacebook can use it.
	   */
	  SessionStatusCallback sessionStatusCallback = new SessionStatusCallback();
	  public boolean isOnline() {
		    ConnectivityManager cm =
		        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		    // With no active network, getActiveNetworkInfo is null and the result is false. A
		    // network that is still connecting counts as online.
		    return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
		}
	  public boolean hasWifi() {
		    WifiManager manager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		    WifiInfo info = manager.getConnectionInfo();
		    Log.d("WIFI", "test"+info.getBSSID());
		    // The BSSID is non-null only while the device is associated with an access point.
		    return info.getBSSID() != null;
		}
	  @Override
	  public void onActivityResult(int requestCode, int resultCode, Intent data) {
		  // While pictureActivity is in use it takes every result. Otherwise the result goes to
		  // the active Facebook session, if a login is in progress.
		  if (pictureActivity != null && pictureActivity.isInUse()) {
			  pictureActivity.onActivityResult(requestCode, resultCode, data);
		  } else {
			  super.onActivityResult(requestCode, resultCode, data);
			  if (Session.getActiveSession() != null)
				  Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
		  }
	  }
	  @Override
	  public void onDismissScreen(Ad ad) {
	  }
	  @Override
	  public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
	  }
	  @Override
	  public void onLeaveApplication(Ad ad) {
	  }
	  @Override
	  public void onPresentScreen(Ad ad) {
	  }
	  /** native interface **/
public native void connect(int argc,String hostname,String dbName);
public native void hideNotes();
public native void showPerson(int nativeID, int index);
public native void onClick(int nativeID, int tag,String tagVal);
public native void nativeCompleteFacebook(int nativeID);
public native void sendMessage(int nativeID, String message, String receipient);
private native int[] nameLower(String prefix);
public native void callFn(boolean fromNotif);
public native void changeFormOkButtonId(int oldRID, int nRID);
public native void changeFormBackButtonId(int oldRID, int nRID);
private native boolean onNativeBackPressed(int nativeID);
/**
 * Returns null when the file is missing or cannot be decoded, or when decoding throws. Callers
 * must check for null.
 */
public static Bitmap getBitmap(String picture){
	Bitmap bitmap = null;
	try {
		bitmap = BitmapFactory.decodeFile(picture);
	} catch (Exception e) {
	}
	return bitmap;
}
/**
 * Resolves through actualContext, so an onCreate must have run first.
 */
public static EasyTracker getTracker() {
    return EasyTracker.getInstance(MainActivity.getActualContext());
  }
  public static void trackScreenView(String screenName) {
    EasyTracker t = getTracker();

    // Set screen name.
    t.set("&cd", screenName);
    MapBuilder mapBuilder = MapBuilder.createAppView();
    if(!trackCustomDimensions.isEmpty()) {
        Iterator<Entry<Integer, String>> iterator = trackCustomDimensions.entrySet().iterator();
        while (iterator.hasNext()) {
          Map.Entry<Integer, String> customDimension = iterator.next();
          mapBuilder.set(Fields.customDimension(customDimension.getKey()), customDimension.getValue());
        }
      }
    // Send a screen view.
    t.send(mapBuilder.build());
  }
  /**
   * Keyed by index: a new value for the same index replaces the old one.
   */
  public static void trackCustomDimension(Integer pos, String value) {
      // Stored and sent with each following screen view.
	  trackCustomDimensions.put(pos, value);
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
	@Override
	public void onDestroy() {
		// adView is null if showAd never ran or only took the French branch. It is destroyed
		// before super.onDestroy.
		if (adView != null) {
			adView.destroy();
		}
	    super.onDestroy();
	}
	@Override
	public void didDisplayAd(AditView aditView) {
		Log.d("DigitalAdvert", "didDisplayAd");
	}
	@Override
	public void didFailToReceiveAd(AditView aditView) {
		SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Uses the same activity-private preference file as the Facebook token. The last AditView
        // event wins, whether it came from a banner or the full banner.
        editor.putInt("ads_available", 0);
        editor.commit();
		Log.d("DigitalAdvert", "didFailToReceiveAd");
	}
	@Override
	public void didReceiveAd(AditView aditView) {
		SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Set to 1 on any AditView success, overwriting an earlier 0.
        editor.putInt("ads_available", 1);
        editor.commit();
		Log.d("DigitalAdvert", "didReceiveAd");
	}
	@Override
	public void requestDidStart(AditView aditView) {
		Log.d("DigitalAdvert", "requestDidStart");
	}
	@Override
	public void fullBannerReadyToBeHidden() {
		Log.d("DigitalAdvert", "fullBannerReadyToBeHidden");
		// Hides the full banner view built in onCreate once the AditView library signals it can
		// go.
		interstitielDA.setVisibility(View.GONE);
	}
}
