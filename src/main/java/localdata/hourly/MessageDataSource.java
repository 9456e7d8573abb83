/*
 * Declares suspending insert of a Search, two forms of String-keyed deletion, and a Flow of Search
 * lists selected by a String.
 */
package localdata.hourly;

import app.model2.Search;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface MessageDataSource {
    public  Object deleteMessage(String str, Continuation continuation);

    public  Object deleteMessageByKey(String str, Continuation continuation);

    public  Object insertMessage(Search search, Continuation continuation);

    public  Flow<java.util.List<Search>> observeMessages(String str);
}
