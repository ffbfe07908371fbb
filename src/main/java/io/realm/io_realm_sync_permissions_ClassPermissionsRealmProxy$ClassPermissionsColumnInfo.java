/*
 * Carries three long column values, column0 to column2, copied field by field from another
 * column-info object. Construction runs the base ColumnInfo constructor and then copy(src, this).
 * copy(mutable) returns a fresh
 * io_realm_sync_permissions_ClassPermissionsRealmProxy.ClassPermissionsColumnInfo built from this
 * instance.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

final class ClassPermissionsColumnInfo extends ColumnInfo {

    long column1;
    long column2;
    long column0;

    ClassPermissionsColumnInfo(ColumnInfo src, boolean mutable) {
        super(src, mutable);
        copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
        return new io_realm_sync_permissions_ClassPermissionsRealmProxy.ClassPermissionsColumnInfo(this, mutable);
    }

    /**
     * Plain field assignments with no validation or transformation of the values.
     */
    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
        final io_realm_sync_permissions_ClassPermissionsRealmProxy.ClassPermissionsColumnInfo srcInfo = (io_realm_sync_permissions_ClassPermissionsRealmProxy.ClassPermissionsColumnInfo) src;
        final io_realm_sync_permissions_ClassPermissionsRealmProxy.ClassPermissionsColumnInfo dstInfo = (io_realm_sync_permissions_ClassPermissionsRealmProxy.ClassPermissionsColumnInfo) dst;
        dstInfo.column1 = srcInfo.column1;
        dstInfo.column2 = srcInfo.column2;
        dstInfo.column0 = srcInfo.column0;
    }
}
