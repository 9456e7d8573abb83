/*
 * Static factory that wraps a worker-name-to-creator provider map in a new MapWorkerFactory.
 */
package app.worker;

import java.util.Map;

import javax.inject.Provider;

public abstract class MapWorkerFactories {
    public static MapWorkerFactory create(Map<String, Provider<WorkerCreator>> workers) {
        return new MapWorkerFactory(workers);
    }
}
