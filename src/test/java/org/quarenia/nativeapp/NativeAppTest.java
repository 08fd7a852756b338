/*
 * Robolectric tests of the nativeapp bridge classes, each run against a freshly set up
 * MainActivity. Every bridge object gets the same NativeListener, and each test then checks the
 * calls the core heard, which appear as quarenia_tree log messages that coreLog joins. Beside the
 * core calls, tests watch data arrive through a local HTTP server, cache-folder files, assets and
 * main looper idling. The log always opens with the activity's own callFn(false), which is why
 * whole-log checks start with it.
 */
package org.quarenia.nativeapp;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.quarenia.gw.MainActivityTest.coreHeard;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.quarenia.gw.MainActivity;
import org.quarenia.nativeapp.content.res.AssetManager;
import org.quarenia.nativeapp.content.res.ColorStateList;
import org.quarenia.nativeapp.graphics.drawable.Drawable;
import org.quarenia.nativeapp.graphics.drawable.StateListDrawable;
import org.quarenia.nativeapp.http.HttpRequest;
import org.quarenia.nativeapp.lang.Thread;
import org.quarenia.nativeapp.os.AsyncTask;
import org.quarenia.nativeapp.view.OnClickListener;
import org.quarenia.nativeapp.view.OnDialogClickListener;
import org.quarenia.nativeapp.view.OnSwitchChangedListener;
import org.quarenia.nativeapp.view.OnTextChangedListener;
import org.quarenia.nativeapp.view.OnTouchListener;
import org.quarenia.nativeapp.view.View;
import org.quarenia.nativeapp.view.WebViewClient;
import org.quarenia.nativeapp.widget.HorizontalScrollView;
import org.quarenia.nativeapp.widget.ImageAdapter;
import org.quarenia.nativeapp.widget.ImageView;
import org.quarenia.nativeapp.widget.ListViewAdapter;
import org.quarenia.nativeapp.widget.ScrollView;
import org.quarenia.nativeapp.widget.Switch;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NativeAppTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Id 5 and name n are what the core calls carry, as in onNativeClick(5, …) or onRun(5, "n").
     */
    private final NativeListener listener = new NativeListener(5, "n");

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String coreLog() {
        // Messages in log order, one per line, so a test can check a whole sequence with one
        // string.
        return ShadowLog.getLogsForTag("quarenia_tree").stream().map(log -> log.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void webViewClientRoutesLinksToTheCore() {
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        WebView web = (WebView) screen.getChildAt(1);
        WebViewClient client = (WebViewClient) shadowOf(web).getWebViewClient();
        // True means the client handled the link itself; false lets the WebView load it.
        assertTrue(client.shouldOverrideUrlLoading(web, "person://12"));
        assertTrue(client.shouldOverrideUrlLoading(web, "modification://7"));
        assertTrue(client.shouldOverrideUrlLoading(web, "backbtnid://5"));
        // The JSON value is URL-decoded before it reaches the core, so a%20b becomes a b.
        assertTrue(client.shouldOverrideUrlLoading(web, "js-message:{\"key\":\"k\",\"val\":\"a%20b\"}"));
        assertTrue(client.shouldOverrideUrlLoading(web, "quarenia-connect://src?sess=abc"));
        assertFalse(client.shouldOverrideUrlLoading(web, "https://www.example.org/"));
        // Each handled link gives one core call, except backbtnid, which gives both a back and an
        // ok button change; the web link gives none.
        assertEquals("callFn(false)\nshowPerson(1, 12)\nonClick(1, 7, \"modification\")\nchangeFormBackButtonId(1, 5)\n"
                + "changeFormOkButtonId(1, 201)\nsendMessage(1, \"k\", \"a b\")\nconnect(1, \"src\", \"abc\")", coreLog());
    }

    @Test
    public void httpRequestTalksToAServer() throws Exception {
        // Port 0 lets the system pick a free port, read back for the request URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler echoes the X-Tree header, the Cookie header and the body joined by bars, and
        // always sets cookie sid=42.
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            byte[] reply = (exchange.getRequestHeaders().getFirst("X-Tree") + "|"
                    + exchange.getRequestHeaders().getFirst("Cookie") + "|" + body).getBytes(UTF_8);
            exchange.getResponseHeaders().add("Set-Cookie", "sid=42; Path=/");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            HttpRequest request = new HttpRequest("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            request.addHeader("X-Tree", "t");
            request.addParam("name", "a b");
            // The first post has no cookie yet, so the echo shows null; form encoding turns the
            // space into a plus.
            assertEquals("t|null|name=a+b", request.post());
            assertEquals("42", request.getCookieValue("sid"));
            // The second request sends back the cookie saved from the first answer.
            assertEquals("t|sid=42|name=a+b", new String(request.outputStream().readAllBytes(), UTF_8));

            File picture = new File(activity.getCacheDir(), "p.jpg");
            Files.write(picture.toPath(), "JPEG".getBytes(UTF_8));
            String multipart = request.postImage("photo", picture.getPath());
            assertTrue(multipart.contains("name=\"photo\"; filename=\"p.jpg\""));
            assertTrue(multipart.contains("JPEG"));

            // The dialog is shown first so its progress and dismissal can be checked after the
            // download.
            activity.pdialog.show();
            idle();
            File out = new File(activity.getCacheDir(), "out.txt");
            request.post(out.getPath());
            assertEquals("t|sid=42|name=a+b", new String(Files.readAllBytes(out.toPath()), UTF_8));
            // Running three queued main looper tasks one by one brings the dialog to 100; the idle
            // after them lets the remaining work dismiss it.
            shadowOf(Looper.getMainLooper()).runOneTask();
            shadowOf(Looper.getMainLooper()).runOneTask();
            shadowOf(Looper.getMainLooper()).runOneTask();
            assertEquals(100, activity.pdialog.getProgress());
            idle();
            assertFalse(activity.pdialog.isShowing());
        } finally {
            server.stop(0);
        }
        // Port 1 has no server, so a post gives an empty string and outputStream gives null
        // instead of throwing.
        HttpRequest unanswered = new HttpRequest("http://127.0.0.1:1/");
        assertEquals("", unanswered.post());
        assertNull(unanswered.outputStream());
    }

    @Test
    public void fileListsDeletesAndSaves() throws Exception {
        File folder = new File(activity.getCacheDir(), "tree");
        new File(folder, "branch").mkdirs();
        Files.write(new File(folder, "leaf.txt").toPath(), new byte[] {1});
        String path = folder.getPath();
        // The count includes both the subfolder and the file.
        assertEquals(2, org.quarenia.nativeapp.io.File.getNbFiles(path));
        assertArrayEquals(new String[] {new File(folder, "branch").getAbsolutePath()},
                org.quarenia.nativeapp.io.File.getSubdirectoriesPath(path));
        assertArrayEquals(new String[] {new File(folder, "leaf.txt").getAbsolutePath()},
                org.quarenia.nativeapp.io.File.getFiles(path));
        // Deleting removes the folder with its contents; counting or listing a missing folder then
        // gives 0 and an empty array.
        org.quarenia.nativeapp.io.File.deleteFile(path);
        assertFalse(folder.exists());
        assertEquals(0, org.quarenia.nativeapp.io.File.getNbFiles(path));
        assertEquals(0, org.quarenia.nativeapp.io.File.getFiles(path).length);

        File jpeg = new File(folder, "photos/p.jpg");
        // saveBitmap creates the missing photos folder and writes JPEG, checked by the FF D8
        // start-of-image marker.
        org.quarenia.nativeapp.io.File.saveBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), jpeg.getPath());
        byte[] bytes = Files.readAllBytes(jpeg.toPath());
        assertEquals((byte) 0xff, bytes[0]);
        assertEquals((byte) 0xd8, bytes[1]);
    }

    @Test
    public void assetManagerLoadsScalesAndSaves() throws Exception {
        AssetManager assets = AssetManager.getAssets(activity);
        // The density argument is set on the loaded bitmap; a missing asset gives null.
        BitmapDrawable drawable = (BitmapDrawable) assets.getDrawable("tile.png", 240);
        assertEquals(240, drawable.getBitmap().getDensity());
        assertNull(assets.getDrawable("missing.png", 240));

        Bitmap scaled = assets.getBitmapDrawable("tile.png", 80).getBitmap();
        // Loading at density 80 rescales the tile, here to 6 by 4.
        assertEquals(6, scaled.getWidth());
        assertEquals(4, scaled.getHeight());

        File png = new File(activity.getCacheDir(), "tile.png");
        assets.saveBitmap(scaled, png.getPath());
        // Bytes 1 to 3 of a PNG file spell PNG, which shows this saveBitmap writes PNG and not
        // JPEG.
        assertEquals("PNG", new String(Arrays.copyOfRange(Files.readAllBytes(png.toPath()), 1, 4), UTF_8));
    }

    @Test
    public void statesGetTheirColourOrDrawable() {
        int pressed = android.R.attr.state_pressed;
        int[] focused = {android.R.attr.state_focused};
        ColorStateList colors = new ColorStateList();
        colors.addState(pressed, Color.RED);
        // State 0 stands for any other state set, so focused falls back to blue.
        colors.addState(0, Color.BLUE);
        assertEquals(Color.RED, colors.getColorStateList().getColorForState(new int[] {pressed}, 0));
        assertEquals(Color.BLUE, colors.getColorStateList().getColorForState(focused, 0));

        ColorDrawable red = new ColorDrawable(Color.RED);
        ColorDrawable blue = new ColorDrawable(Color.BLUE);
        StateListDrawable drawables = new StateListDrawable();
        drawables.addState(pressed, red);
        drawables.addState(0, blue);
        // The drawable list picks the same way: pressed gives red, anything else the state 0
        // entry.
        drawables.setState(new int[] {pressed});
        assertSame(red, drawables.getCurrent());
        drawables.setState(focused);
        assertSame(blue, drawables.getCurrent());
    }

    @Test
    public void listenersReachTheCore() {
        CheckBox box = new CheckBox(activity);
        box.setTag("box");
        box.setId(9);

        OnClickListener click = new OnClickListener();
        click.setNativeListener(listener);
        box.setOnClickListener(click);
        // performClick also checks the box, so the later setChecked(false) is a real change and
        // fires the switch listener.
        box.performClick();
        assertTrue(coreHeard("onNativeClick(5, \"box\", 9)"));

        OnDialogClickListener dialog = new OnDialogClickListener();
        dialog.setNativeListener(listener);
        // The dialog listener passes the button value unchanged, here -1.
        dialog.onClick(null, -1);
        assertTrue(coreHeard("onNativeDialogClick(5, -1)"));

        OnSwitchChangedListener checked = new OnSwitchChangedListener();
        checked.setNativeListener(listener);
        box.setOnCheckedChangeListener(checked);
        box.setChecked(false);
        assertTrue(coreHeard("onNativeSwitch(5, \"box\", 9, false)"));

        OnTextChangedListener text = new OnTextChangedListener();
        text.setNativeListener(listener);
        EditText edit = new EditText(activity);
        edit.addTextChangedListener(text);
        edit.setText("ab");
        // The text call carries the new text, start 0, before 0 and count 2, from the first text
        // change.
        assertTrue(coreHeard("onNativeTextChanged(5, \"ab\", 0, 0, 2)"));

        OnTouchListener touch = new OnTouchListener();
        touch.setNativeListener(listener);
        // Returning false leaves the touch event to the view's own handling.
        assertFalse(touch.onTouch(box, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 2, 0)));
        assertTrue(coreLog().contains("onNativeTouch(5, 9, \"box\", MotionEvent { action=ACTION_DOWN"));
    }

    @Test
    public void drawingReachesTheCoreOnlyWithAListener() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        View view = new View(activity);
        ImageView image = new ImageView(activity);
        Drawable drawable = new Drawable();
        view.draw(canvas);
        image.draw(canvas);
        drawable.draw(canvas);
        // Without a listener, drawing never reaches the core, so the log holds only the start
        // call.
        assertEquals("callFn(false)", coreLog());

        view.setNativeListener(listener);
        image.setNativeListener(listener);
        drawable.setNativeListener(listener);
        view.draw(canvas);
        image.draw(canvas);
        drawable.draw(canvas);
        // With a listener, each class reports its own way: View through the generic nativeListener
        // call, the others through named draw calls with id and name.
        assertEquals("callFn(false)\nnativeListener(5)\nImageView.onNativeDraw(5, \"n\")\nDrawable.onNativeDraw(5, \"n\")", coreLog());
    }

    @Test
    public void adaptersHandViewsToTheCore() {
        ListViewAdapter list = new ListViewAdapter(activity);
        list.setNativeListener(listener);
        list.setNbElements(3);
        assertEquals(3, list.getCount());
        // Both the item and its id equal the position.
        assertEquals(2, list.getItem(2));
        assertEquals(2, list.getItemId(2));
        LinearLayout row = (LinearLayout) list.getView(2, null, null);
        // The row's first child is a TextView showing the position.
        assertEquals("2", ((android.widget.TextView) row.getChildAt(0)).getText().toString());

        ImageAdapter images = new ImageAdapter(activity);
        images.setNativeListener(listener);
        assertTrue(images.getView(1, null, null) instanceof ImageView);
        // The image adapter asks the core for the view at position 1 and hands back an ImageView.
        assertTrue(coreHeard("ImageAdapter.nativeGetView(5, 1)"));
    }

    @Test
    public void threadAndAsyncTaskRunTheirSteps() throws Exception {
        Thread thread = new Thread();
        thread.setNativeListener(listener);
        thread.start();
        // join waits for the thread, so onRun has been heard before the check.
        thread.join();
        assertTrue(coreHeard("onRun(5, \"n\")"));

        AsyncTask task = new AsyncTask();
        task.setNativeListener(listener);
        task.execute();
        // get waits for the background step; idle then runs the post-execute step on the main
        // looper, completing the pre, background, post order.
        task.get();
        idle();
        assertTrue(coreLog().endsWith("onNativePreExecute(5, \"n\")\ndoInBackgroundNative(5, \"n\")\nonNativePostExecute(5, \"n\")"));
    }

    @Test
    public void scrollViewsScrollByTheOffsetOnceLaidOut() {
        android.view.View tall = new android.view.View(activity);
        tall.setMinimumHeight(1000);
        ScrollView vertical = new ScrollView(activity);
        vertical.addView(tall);
        android.view.View wide = new android.view.View(activity);
        wide.setMinimumWidth(1000);
        HorizontalScrollView horizontal = new HorizontalScrollView(activity);
        horizontal.addView(wide);
        LinearLayout screen = new LinearLayout(activity);
        screen.addView(vertical, new LinearLayout.LayoutParams(100, 100));
        screen.addView(horizontal, new LinearLayout.LayoutParams(100, 100));
        activity.setContentView(screen);
        // Offsets are requested before layout; the idle runs the layout, after which they apply,
        // with 1000-pixel content inside 100-pixel frames leaving room to scroll.
        vertical.initScrollTo(0, 30);
        horizontal.initScrollTo(40, 0);
        idle();
        assertEquals(30, vertical.getScrollY());
        assertEquals(40, horizontal.getScrollX());
    }

    @Test
    public void switchLabelsAndToggleReachTheCore() {
        Switch toggle = new Switch(activity);
        // A new Switch carries Yes and No labels without any setup.
        assertEquals("Yes", toggle.getTextOn().toString());
        assertEquals("No", toggle.getTextOff().toString());
        OnSwitchChangedListener changed = new OnSwitchChangedListener();
        changed.setNativeListener(listener);
        toggle.addSwitchChangedListener(changed);
        toggle.toggle();
        // With no tag or id set, the core gets an empty tag and id -1; toggling from off gives
        // true.
        assertTrue(coreHeard("onNativeSwitch(5, \"\", -1, true)"));
    }
}
