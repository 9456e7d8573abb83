package app.datastore2;

import bb0.p_2;

/**
 * Takes a function and a continuation. Lists of these go to DataStoreFactory.create.
 */
public interface Migration {
    Object migrate(p_2 function2, sa0.d_2 continuation);
}
