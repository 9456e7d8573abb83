/*
 * Builds a FileDataStore from a serializer, a file supplier, migrations, a coroutine scope and a
 * corruption handler, using a RethrowingCorruptionHandler when no handler is given. createDefault
 * picks default arguments from the bits of a mask and then calls create.
 */
package app.datastore2;

import app.datastore3.ProducingCorruptionHandler;
import app.datastore3.RethrowingCorruptionHandler;

import cb0.q_2;

import java.util.List;

import nb0.l0_2;
import nb0.m0_2;
import nb0.s2_2;
import nb0.z0_2;

import pa0.r_2;
import pa0.s_2;

public final class DataStoreFactory {
    public static final DataStoreFactory INSTANCE = new DataStoreFactory();

    public static DataStore createDefault(
            DataStoreFactory dataStoreFactory,
            Serializer serializer,
            ProducingCorruptionHandler producingCorruptionHandler,
            List list,
            l0_2 coroutineScope,
            bb0.a_2 produceFile,
            int mask,
            Object obj
    ) {
        // Bit 2 drops the handler, bit 4 replaces the migration list and bit 8 builds a fresh
        // scope. For example, mask 6 passes a null handler and the default list but keeps the
        // given scope. Serializer and produceFile are always passed through.
        return dataStoreFactory.create(
                serializer,
                (mask & 2) != 0 ? null : producingCorruptionHandler,
                (mask & 4) != 0 ? s_2.l() : list,
                (mask & 8) != 0 ? m0_2.a(z0_2.b().Q(s2_2.b(null, 1, null))) : coroutineScope,
                produceFile
        );
    }

    public final DataStore create(
            Serializer serializer,
            ProducingCorruptionHandler producingCorruptionHandler,
            List migrations,
            l0_2 scope,
            bb0.a_2 produceFile
    ) {
        q_2.h(serializer, "serializer");
        q_2.h(migrations, "migrations");
        q_2.h(scope, "scope");
        q_2.h(produceFile, "produceFile");

        CorruptionHandler corruptionHandler = producingCorruptionHandler == null
                ? new RethrowingCorruptionHandler()
                : producingCorruptionHandler;
        // MigrationInitializer.Companion.create turns the migrations into a single initializer
        // before they reach the store.
        List initializers = r_2.e(MigrationInitializer.Companion.create(migrations));

        bb0.a_2 function0 = produceFile;

        return new FileDataStore(function0, serializer, initializers, corruptionHandler, scope);
    }
}
