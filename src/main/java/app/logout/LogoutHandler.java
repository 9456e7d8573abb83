/*
 * Three calls, each taking a Continuation and returning Object, that DefaultLogoutHandler
 * implements.
 */
package app.logout;

import kotlin.coroutines.Continuation;

public interface LogoutHandler {
    Object logout(Continuation continuation);

    Object pushLogout(Continuation continuation);

    Object closeXiaoiConnect(Continuation continuation);
}
