/*
 * Event carrying the ServerResponse parsed from a token reply.
 */
package com.cyvevel.accountshelper.events;

import com.cyvevel.accountshelper.model.ServerResponse;

public class AccessTokenEvent {

    public final ServerResponse serverResponse;

    public AccessTokenEvent(ServerResponse serverResponse) {
        this.serverResponse = serverResponse;
    }
}
