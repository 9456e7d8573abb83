/*
 * A one-argument callback that writes a captured FCM token onto the User it receives; onNewToken
 * passes it to SessionManager.registerCallback.
 */
package com.dorviria.mobile.shoppingv2.android.fcm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.model2.User;

public final class SetTokenAction extends Lambda<Unit> implements Function1<User, Unit> {
    public final String token;

    public SetTokenAction(String token) {
        super(1);
        this.token = token;
    }

    @Override
    public Unit invoke(final User user) {
        user.setFcmToken(token);
        return Unit.INSTANCE;
    }
}
