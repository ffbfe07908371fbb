/*
 * Holds seven long column values, column0 through column6, and supports duplicating them. The
 * constructor passes the source and mutable flag to the ColumnInfo base constructor, then copies
 * the fields through copy(src, dst). copy(mutable) builds a new
 * io_realm_sync_SubscriptionRealmProxy.SubscriptionColumnInfo from this one.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

final class SubscriptionColumnInfo extends ColumnInfo {

    long column1;
    long column2;
    long column3;
    long column4;
    long column5;
    long column6;
    long column0;

    SubscriptionColumnInfo(ColumnInfo src, boolean mutable) {
        super(src, mutable);
        copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
        return new io_realm_sync_SubscriptionRealmProxy.SubscriptionColumnInfo(this, mutable);
    }

    /**
     * Casts both arguments to the proxy's SubscriptionColumnInfo type, so passing any other
     * ColumnInfo subclass throws ClassCastException.
     */
    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
        final io_realm_sync_SubscriptionRealmProxy.SubscriptionColumnInfo srcInfo = (io_realm_sync_SubscriptionRealmProxy.SubscriptionColumnInfo) src;
        final io_realm_sync_SubscriptionRealmProxy.SubscriptionColumnInfo dstInfo = (io_realm_sync_SubscriptionRealmProxy.SubscriptionColumnInfo) dst;
        dstInfo.column1 = srcInfo.column1;
        dstInfo.column2 = srcInfo.column2;
        dstInfo.column3 = srcInfo.column3;
        dstInfo.column4 = srcInfo.column4;
        dstInfo.column5 = srcInfo.column5;
        dstInfo.column6 = srcInfo.column6;
        dstInfo.column0 = srcInfo.column0;
    }
}
