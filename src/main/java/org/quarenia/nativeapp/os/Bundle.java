/*
 * Holds a single static Android Bundle, set by setBundle, and reads values from it with defaults
 * instead of nulls. Because the holder is static, all callers share the same bundle until it is
 * replaced.
 */
package org.quarenia.nativeapp.os;

/**
 * Android Bundle class in multiplatform API
 */
public class Bundle
{
    protected static android.os.Bundle bundle;

    public static void setBundle(android.os.Bundle b)
    {
        bundle = b;
    }

    /**
     * Get a string for a key in the Bundle
     * @param key the key to look for
     * @return the string
     */
    public static String getString(String key)
    {
        String toret = "";

        // A missing bundle or a missing key both end as an empty string.
        if (bundle != null) toret = bundle.getString(key);

        if(toret == null) toret = "";

        return toret;
    }

    /**
     * Get an int for a key in the Bundle
     * @param key the key to look for
     * @return the int, or -1
     */
    public static int getInt(String key)
    {
        int toret = -1;
        try
        {
            // The int is parsed from a string entry, so a missing key, a non-numeric value or a
            // missing bundle all return -1; for example "42" gives 42 and "abc" gives -1.
            if (bundle != null) toret = Integer.parseInt(bundle.getString(key));
        }
        catch (Exception e)
        {
        }

        return toret;
    }
    /**
     * Delete the bundle
     */
    public static void clear()
    {
        try
        {
            if (bundle != null) bundle.clear();
        }
        catch (Exception e)
        {
        }
    }
}
