/*
 * Wraps one string key in a DatabasePreferences store. Reads return the stored string, with an
 * empty default, and writes store the new value and then run every trigger registered when the
 * preference was built. PreferenceBuilder collects the store, key and triggers, and the trigger
 * list is frozen when build is called. TimestampTrigger, the one trigger type here, records the
 * current time under a companion key each time the value is set.
 */
package prefs;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.common.base.Preconditions;

import com.google.common.collect.ImmutableList;

import app.cache.DatabasePreferences;

public final class StringPreference
{
    public final DatabasePreferences store;
    public final String key;
    public final List<Trigger> triggers;

    public StringPreference(PreferenceBuilder builder)
    {
        this.store = PreferenceBuilder.getStore( builder );
        this.key = PreferenceBuilder.getKey( builder );
        this.triggers = PreferenceBuilder.getTriggers( builder ).build();
    }

    public String fire()
    {
        return this.store.getString( this.key, "" );
    }

    /**
     * Triggers run on every call, whatever putStringIfChanged does when the new value equals the
     * stored one.
     */
    public void setValue( String newValue )
    {
        this.store.putStringIfChanged( this.key, newValue );
        this.notifyTriggers();
    }

    public void notifyTriggers(){
        for ( Trigger trigger : triggers )
        {
            trigger.fire();
        }
    }

    public static final class PreferenceBuilder
    {
        public final DatabasePreferences store;
        public final String key;
        /**
         * Each builder has its own list. build copies it into an immutable list, so triggers added
         * after build don't reach that StringPreference.
         */
        public final ImmutableList.Builder< Trigger > triggers = ImmutableList.builder();

        public PreferenceBuilder( DatabasePreferences preferences, String primaryKey )
        {
            this.store = (DatabasePreferences) Preconditions.checkNotNull( preferences, "preferences can't be null" );
            this.key = (String) Preconditions.checkNotNull( primaryKey, "primaryKey can't be null" );
        }

        public static DatabasePreferences getStore( PreferenceBuilder builder ) {
            return builder.store;
        }

        public static String getKey( PreferenceBuilder builder ) {
            return builder.key;
        }

        public static ImmutableList.Builder getTriggers( PreferenceBuilder builder ) {
            return builder.triggers;
        }



        /**
         * The trigger stores timestampMillis in its timestamp field, while its fire method writes
         * System.currentTimeMillis() under the companion key.
         */
        public PreferenceBuilder addTimestampTrigger( long timestampMillis )
        {
            this.triggers.add( new TimestampTrigger( store, key, timestampMillis ) );
            return this;
        }

        /**
         * Converts with TimeUnit.toMillis, so 2 MINUTES becomes 120000 ms; values too large for a
         * long saturate at Long.MAX_VALUE.
         */
        public PreferenceBuilder addTimestampTrigger( long timestamp, TimeUnit unit )
        {
            return addTimestampTrigger( unit.toMillis( timestamp ) );
        }

        public StringPreference build()
        {
            return new StringPreference( this );
        }
    }

    public abstract static class Trigger
    {
        public final DatabasePreferences store;
        public final String key;

        public Trigger( DatabasePreferences preferences, String key )
        {
            this.store = preferences;
            this.key = key;
        }

        public abstract void fire();
    }

    public static final class TimestampTrigger
        extends Trigger
    {
        public final long timestamp;

        public TimestampTrigger( DatabasePreferences store, String primaryKey, long timestamp )
        {
            // The stored key is the preference key plus _TIMESTAMP, so key LAST_SYNC gives
            // LAST_SYNC_TIMESTAMP, and the time sits beside the value in the same store.
            super( store, primaryKey + "_TIMESTAMP" );
            this.timestamp = timestamp;
        }

        @Override
        public void fire()
        {
            store.putLongIfChanged( key, System.currentTimeMillis() );
        }
    }
}
