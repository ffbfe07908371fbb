/*
 * Keeps three long column values, column0 to column2. Its constructor lets ColumnInfo process src
 * and the mutable flag, then copies the three fields with copy(src, this). copy(mutable) returns a
 * new io_realm_sync_permissions_PermissionUserRealmProxy.PermissionUserColumnInfo made from this
 * instance.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

final class PermissionUserColumnInfo extends ColumnInfo {

    long column1;
    long column2;
    long column0;

    PermissionUserColumnInfo(ColumnInfo src, boolean mutable) {
        super(src, mutable);
        copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
        return new io_realm_sync_permissions_PermissionUserRealmProxy.PermissionUserColumnInfo(this, mutable);
    }

    /**
     * Copies every declared field; the order of the assignments does not matter because each is
     * independent.
     */
    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
        final io_realm_sync_permissions_PermissionUserRealmProxy.PermissionUserColumnInfo srcInfo = (io_realm_sync_permissions_PermissionUserRealmProxy.PermissionUserColumnInfo) src;
        final io_realm_sync_permissions_PermissionUserRealmProxy.PermissionUserColumnInfo dstInfo = (io_realm_sync_permissions_PermissionUserRealmProxy.PermissionUserColumnInfo) dst;
        dstInfo.column1 = srcInfo.column1;
        dstInfo.column2 = srcInfo.column2;
        dstInfo.column0 = srcInfo.column0;
    }
}
