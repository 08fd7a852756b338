/* Stand-in for the Facebook SDK's SessionState: the states that the stand-in Session goes through. */
package com.facebook;

public enum SessionState {
    /**
     * The SDK's SessionState also has CREATED_TOKEN_LOADED, OPENED_TOKEN_UPDATED and CLOSED, which
     * this stub lacks.
     */
    CREATED, OPENING, OPENED, CLOSED_LOGIN_FAILED
}
