/*
 * Holds three long column values, column0 to column2. The constructor defers to ColumnInfo and
 * then copies them with copy(src, this). copy(mutable) produces a new
 * io_realm_sync_permissions_RealmPermissionsRealmProxy.RealmPermissionsColumnInfo from this one.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

final class RealmPermissionsColumnInfo extends ColumnInfo {

    long column1;
    long column2;
    long column0;

    /**
     * src must be of the proxy's RealmPermissionsColumnInfo type, since copy casts it; mutable
     * goes to ColumnInfo unchanged.
     */
    RealmPermissionsColumnInfo(ColumnInfo src, boolean mutable) {
        super(src, mutable);
        copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
        return new io_realm_sync_permissions_RealmPermissionsRealmProxy.RealmPermissionsColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
        final io_realm_sync_permissions_RealmPermissionsRealmProxy.RealmPermissionsColumnInfo srcInfo = (io_realm_sync_permissions_RealmPermissionsRealmProxy.RealmPermissionsColumnInfo) src;
        final io_realm_sync_permissions_RealmPermissionsRealmProxy.RealmPermissionsColumnInfo dstInfo = (io_realm_sync_permissions_RealmPermissionsRealmProxy.RealmPermissionsColumnInfo) dst;
        dstInfo.column1 = srcInfo.column1;
        dstInfo.column2 = srcInfo.column2;
        dstInfo.column0 = srcInfo.column0;
    }
}
