// Stand-in for io.realm.exceptions.RealmException (Realm 5).
package io.realm.exceptions;

/**
 * Realm also has a constructor that takes a cause; this stub has only the message one.
 */
public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
