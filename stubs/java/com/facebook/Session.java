/*
 * Stand-in for the Facebook SDK's Session: there is no sign-in service here. openForRead starts the
 * login activity of the request for a result; onActivityResult opens the session only for RESULT_OK
 * with an access token in the result's extras. It signs nobody in by itself.
 */
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class Session {
    public static final int DEFAULT_AUTHORIZE_ACTIVITY_CODE = 0xface;
    public static final String LOGIN_ACTION = "com.facebook.LOGIN";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";

    private static Session activeSession;

    private SessionState state = SessionState.CREATED;
    private String accessToken;
    private OpenRequest request;

    /**
     * The context is ignored in this stub, whereas the Facebook SDK's Session reads the app's
     * application id through it.
     */
    public Session(Context context) {
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    public void openForRead(OpenRequest openRequest) {
        request = openRequest;
        state = SessionState.OPENING;
        Intent login = new Intent(LOGIN_ACTION).putStringArrayListExtra("permissions", new ArrayList<String>(openRequest.permissions));
        openRequest.activity.startActivityForResult(login, DEFAULT_AUTHORIZE_ACTIVITY_CODE);
    }

    /** Returns false for a result that is not this session's login. */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (request == null || state != SessionState.OPENING || requestCode != DEFAULT_AUTHORIZE_ACTIVITY_CODE) {
            return false;
        }
        String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
        Exception exception = null;
        if (resultCode == Activity.RESULT_OK && token != null) {
            accessToken = token;
            state = SessionState.OPENED;
        } else {
            state = SessionState.CLOSED_LOGIN_FAILED;
            exception = new Exception("Login cancelled or failed");
        }
        if (request.callback != null) {
            request.callback.call(this, state, exception);
        }
        return true;
    }

    public boolean isOpened() {
        return state == SessionState.OPENED;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static class OpenRequest {
        final Activity activity;
        List<String> permissions = new ArrayList<String>();
        StatusCallback callback;

        public OpenRequest(Activity activity) {
            this.activity = activity;
        }

        public OpenRequest setPermissions(List<String> permissions) {
            this.permissions = permissions;
            return this;
        }

        public OpenRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }
    }
}
