package app.worker;

import java.util.Map;

import checks.ClassLoader;
import inject.EntryPointMarker;

public abstract class MapWorkerFactoryProvider implements EntryPointMarker<MapWorkerFactory> {
    public static MapWorkerFactory create(Map<String, EntryPointMarker<WorkerCreator>> workers) {
        // Builds a factory over the map and passes it through ClassLoader.checkNotNull before
        // returning it.
        return (MapWorkerFactory) ClassLoader.checkNotNull(MapWorkerFactories.create(workers));
    }
}
