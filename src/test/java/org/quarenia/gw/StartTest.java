/*
 * appStarts checks the start through the core's first logged call and the order of the content
 * root's children, then dumps what it sees.
 */
package org.quarenia.gw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app starts; run alone, it also prints the screen's views and writes target/screenshot.png. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void appStarts() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The first quarenia_tree message must be a callFn call, whatever its argument.
        assertTrue(ShadowLog.getLogsForTag("quarenia_tree").get(0).msg.startsWith("callFn("));
        assertNotNull(activity.nativeListener);
        ViewGroup screen = (ViewGroup) activity.findViewById(android.R.id.content);
        // The content frame's first child is the layout the activity set, and its first two
        // children are checked by position.
        ViewGroup root = (ViewGroup) screen.getChildAt(0);
        assertTrue(root.getChildAt(0) instanceof RelativeLayout);
        assertTrue(root.getChildAt(1) instanceof WebView);

        printViews(screen, "");
        View decor = activity.getWindow().getDecorView();
        // Relies on setup having laid out the decor, as createBitmap throws for a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory and needs an existing target folder.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Prints depth first, two more spaces per level, each line giving the class name and laid-out
     * size.
     */
    private static void printViews(View view, String indent) {
        System.out.println(indent + view.getClass().getName() + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printViews(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
