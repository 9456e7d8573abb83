/*
 * Lets callers start and stop listening for default-network changes through one
 * register/unregister pair. create() builds a NetworkCallbackTrigger and wraps it in SafeTrigger,
 * so a Throwable from the connectivity service is logged instead of reaching the caller.
 * NetworkCallbackTrigger makes one NetworkStateCallback in its constructor and hands that same
 * object to both calls, so unregister only undoes a registration made through the same trigger
 * instance.
 */
package com.renvivel.perfectlib.internal;

import android.content.Context;
import android.net.ConnectivityManager;

import app.cache.Logger;
import com.google.common.base.Preconditions;
import app.AppContext;

public abstract class ConnectivityTrigger
{
	public abstract void register();

	public abstract void unregister();

	public static ConnectivityTrigger create()
	{
		return new SafeTrigger(new NetworkCallbackTrigger());
	}

	/**
	 * Wraps another trigger and logs its failures instead of throwing them.
	 */
	public static final class SafeTrigger extends ConnectivityTrigger
	{
		public final ConnectivityTrigger delegate;

		public SafeTrigger(final ConnectivityTrigger delegate)
		{
			this.delegate = delegate;
		}

		@Override
		public void register()
		{
			try
			{
				delegate.register();
				Logger.info("SafeTrigger", "register success");
			}
			catch (final Throwable t)
			{
				// Throwable includes Errors too, so a failed register leaves no callback installed
				// and this log line is the only trace of it.
				Logger.error("SafeTrigger", "register failed", t);
			}
		}

		@Override
		public void unregister()
		{
			try
			{
				delegate.unregister();
				Logger.info("SafeTrigger", "unregister success");
			}
			catch (final Throwable t)
			{
				Logger.error("SafeTrigger", "unregister failed", t);
			}
		}
	}

	public static final class NetworkCallbackTrigger extends ConnectivityTrigger
	{
		/**
		 * Stored once because unregisterNetworkCallback has to receive the very object that was
		 * passed to registerDefaultNetworkCallback.
		 */
		public final ConnectivityManager.NetworkCallback callback;

		public NetworkCallbackTrigger()
		{
			Logger.info("NetworkCallbackTrigger", "NetworkCallbackTrigger");
			this.callback = new NetworkStateCallback(this);
		}

		@Override
		public void register()
		{
			final ConnectivityManager manager = Preconditions.checkNotNull((ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE));
			manager.registerDefaultNetworkCallback(callback);
		}

		@Override
		public void unregister()
		{
			final ConnectivityManager manager = Preconditions.checkNotNull((ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE));
			manager.unregisterNetworkCallback(callback);
		}
	}

}
