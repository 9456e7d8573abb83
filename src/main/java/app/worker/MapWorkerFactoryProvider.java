package app.worker;

import java.util.Map;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class MapWorkerFactoryProvider implements Provider<MapWorkerFactory> {
    public static MapWorkerFactory create(Map<String, Provider<WorkerCreator>> workers) {
        // Builds a factory over the map and passes it through Preconditions.checkNotNullFromProvides before
        // returning it.
        return (MapWorkerFactory) Preconditions.checkNotNullFromProvides(MapWorkerFactories.create(workers));
    }
}
