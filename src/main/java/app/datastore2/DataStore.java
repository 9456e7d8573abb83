package app.datastore2;

import bb0.p_2;

/**
 * updateData takes a transform and a continuation. getFlow exposes the stored data.
 */
public interface DataStore {
    qb0.g_2 getFlow();

    Object updateData(p_2 function2, sa0.d_2 continuation);
}
