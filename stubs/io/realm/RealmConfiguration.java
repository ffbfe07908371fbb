// Stand-in for io.realm.RealmConfiguration (Realm 5): names an in-memory store and says which
// model classes (from its modules), schema version and migration it has.
package io.realm;

import io.realm.annotations.RealmModule;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Unlike Realm, no file or directory is involved, and the Builder works without Realm.init having
 * run: name only keys the in-memory store and the per-thread cache, and defaults to default.realm.
 * Modules are checked only when classes() runs, not in modules(), and a missing generated default
 * module then throws IllegalArgumentException.
 */
public class RealmConfiguration {
    final String name;
    final long schemaVersion;
    final RealmMigration migration;
    private final Object[] modules;

    private RealmConfiguration(Builder b) {
        name = b.name;
        schemaVersion = b.schemaVersion;
        migration = b.migration;
        modules = b.modules;
    }

    /** The model classes of all modules; the default module when none was given. */
    Set<Class<?>> classes() {
        Object[] ms = modules != null ? modules : new Object[]{Realm.getDefaultModule()};
        Set<Class<?>> out = new LinkedHashSet<>();
        for (Object m : ms) {
            RealmModule a = m == null ? null : m.getClass().getAnnotation(RealmModule.class);
            if (a == null) {
                throw new IllegalArgumentException(m + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
            out.addAll(Arrays.asList(a.classes()));
        }
        return out;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;
        private Object[] modules;

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) throw new IllegalArgumentException("A non-empty filename must be provided");
            name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) throw new IllegalArgumentException("A non-null migration must be provided");
            this.migration = migration;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules = new Object[additionalModules.length + 1];
            modules[0] = baseModule;
            System.arraycopy(additionalModules, 0, modules, 1, additionalModules.length);
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
