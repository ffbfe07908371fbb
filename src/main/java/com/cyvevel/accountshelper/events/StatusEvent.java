/*
 * Event carrying only an int status code.
 */
package com.cyvevel.accountshelper.events;

public class StatusEvent {
    public final int status;

    public StatusEvent(int status) {
        this.status = status;
    }

}
