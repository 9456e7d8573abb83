package app.worker;

import java.util.Map;

import inject.EntryPointMarker;

public abstract class MapWorkerFactories {
    /**
     * Static factory; the map is stored as given, not copied.
     */
    public static MapWorkerFactory create(Map<String, EntryPointMarker<WorkerCreator>> workers) {
        return new MapWorkerFactory(workers);
    }
}
