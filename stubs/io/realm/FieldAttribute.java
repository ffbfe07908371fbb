// Stand-in for io.realm.FieldAttribute (Realm 5), as used by schema migrations.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
