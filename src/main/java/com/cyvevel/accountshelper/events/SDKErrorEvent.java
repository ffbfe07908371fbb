/*
 * Event wrapping any Throwable so it can be posted instead of thrown.
 */
package com.cyvevel.accountshelper.events;

public class SDKErrorEvent {
    public final Throwable throwable;

    public SDKErrorEvent(Throwable throwable) {
        this.throwable = throwable;
    }
}
