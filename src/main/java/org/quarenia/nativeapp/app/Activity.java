/*
 * Base activity that holds numeric ad-slot and device-type identifiers, plus a helper that hides
 * the soft keyboard.
 */
package org.quarenia.nativeapp.app;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class Activity extends android.app.Activity
{
	// Identifiants de publicité
    public final static int	AD_ARBRE			= 0;
    public final static int	AD_FICHE			= 1;
    public final static int	AD_PARAMETRES		= 2;
    public final static int	AD_ANNIVERSAIRE		= 3;
    public final static int AD_INTERSTITIEL		= 4;

    /**
     * Count of the ad identifiers above (0 to 4), usable as an array size.
     */
    public final static int AD_NUMBER			= 5;
    
    public final static int AD_SMARTPHONE		= 0;
    public final static int AD_TABLETTE			= 1;
    
    //Masque le clavier
	public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Uses the focused view's window token, so nothing happens when no view has focus;
        // HIDE_NOT_ALWAYS leaves open a keyboard that the user opened explicitly.
        if(getCurrentFocus() != null) inputManager.hideSoftInputFromWindow((null == getCurrentFocus()) ? null : getCurrentFocus()
                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }	
}
