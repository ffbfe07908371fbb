/*
 * Stores nine long column values, column0 through column8, and copies them between instances. The
 * constructor hands src and the mutable flag to ColumnInfo, then fills these fields through
 * copy(src, this). copy(mutable) builds a new
 * io_realm_sync_permissions_PermissionRealmProxy.PermissionColumnInfo from this object with the
 * requested mutability.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

final class PermissionColumnInfo extends ColumnInfo {

    long column1;
    long column2;
    long column3;
    long column4;
    long column5;
    long column6;
    long column7;
    long column8;
    long column0;

    PermissionColumnInfo(ColumnInfo src, boolean mutable) {
        super(src, mutable);
        copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
        return new io_realm_sync_permissions_PermissionRealmProxy.PermissionColumnInfo(this, mutable);
    }

    /**
     * Both casts throw ClassCastException for any other ColumnInfo type; a new field must also be
     * assigned here, or copies made by the constructor keep it at 0.
     */
    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
        final io_realm_sync_permissions_PermissionRealmProxy.PermissionColumnInfo srcInfo = (io_realm_sync_permissions_PermissionRealmProxy.PermissionColumnInfo) src;
        final io_realm_sync_permissions_PermissionRealmProxy.PermissionColumnInfo dstInfo = (io_realm_sync_permissions_PermissionRealmProxy.PermissionColumnInfo) dst;
        dstInfo.column1 = srcInfo.column1;
        dstInfo.column2 = srcInfo.column2;
        dstInfo.column3 = srcInfo.column3;
        dstInfo.column4 = srcInfo.column4;
        dstInfo.column5 = srcInfo.column5;
        dstInfo.column6 = srcInfo.column6;
        dstInfo.column7 = srcInfo.column7;
        dstInfo.column8 = srcInfo.column8;
        dstInfo.column0 = srcInfo.column0;
    }
}
