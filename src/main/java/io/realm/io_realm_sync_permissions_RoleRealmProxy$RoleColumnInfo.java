/*
 * Stores three long column values, column0 to column2, and copies them between instances. The
 * constructor runs the ColumnInfo base and then copy(src, this). copy(mutable) returns a new
 * io_realm_sync_permissions_RoleRealmProxy.RoleColumnInfo.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

final class RoleColumnInfo extends ColumnInfo {

    long column1;
    long column2;
    long column0;

    RoleColumnInfo(ColumnInfo src, boolean mutable) {
        super(src, mutable);
        copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
        return new io_realm_sync_permissions_RoleRealmProxy.RoleColumnInfo(this, mutable);
    }

    /**
     * Only the three long fields are assigned here; whatever ColumnInfo itself holds is left to
     * its constructor.
     */
    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
        final io_realm_sync_permissions_RoleRealmProxy.RoleColumnInfo srcInfo = (io_realm_sync_permissions_RoleRealmProxy.RoleColumnInfo) src;
        final io_realm_sync_permissions_RoleRealmProxy.RoleColumnInfo dstInfo = (io_realm_sync_permissions_RoleRealmProxy.RoleColumnInfo) dst;
        dstInfo.column1 = srcInfo.column1;
        dstInfo.column2 = srcInfo.column2;
        dstInfo.column0 = srcInfo.column0;
    }
}
