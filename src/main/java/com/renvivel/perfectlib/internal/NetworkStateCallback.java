/*
 * Network callback that asks the shared API client to loadFuture whenever the system reports a
 * network available; losing the network is only logged.
 */
package com.renvivel.perfectlib.internal;

import android.net.ConnectivityManager;
import android.net.Network;

import app.cache.Logger;
import init.Singletons;

public class NetworkStateCallback extends ConnectivityManager.NetworkCallback
{
	public final ConnectivityTrigger.NetworkCallbackTrigger trigger;

	public NetworkStateCallback(ConnectivityTrigger.NetworkCallbackTrigger trigger)
	{
		this.trigger = trigger;
	}

	@Override
	public void onAvailable(Network network)
	{
		Logger.info("NetworkCallbackTrigger","onAvailable");
		Singletons.getApiClient().loadFuture();
	}

	@Override
	public void onLost(Network network)
	{
		Logger.info("NetworkCallbackTrigger","onLost");
	}
}
