package app.alarm.db;

import app.model2.User;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface BuyAlarmDao {
	Flow observeAll();

	Object insertInTransaction(User alarm, Continuation continuation);

	Object delete(User alarm, Continuation continuation);

	Object deleteAll(Continuation continuation);

	/** The stored user (the signed-in member's record); suspends until it is read. */
	Object getUser(Continuation<? super User> continuation);

	/** The stored user record (device id, customer number, tokens, login state). */
	Object clearAll(Continuation<? super User> continuation);
}
