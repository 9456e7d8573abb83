/*
 * Carries user-behaviour tracking signals through Android broadcasts. sendEventBroadcast turns an
 * EventType into an intent with a fixed action, one boolean extra naming the kind of signal and an
 * optional UBT_Event. onReceive turns such an intent back into calls on the UBT singleton. Event
 * begin and end need an event object and do nothing without one, while session begin and end use
 * only the receiving context. The extras are checked in the order event begin, event end, session
 * begin, session end, so only the first one set to true takes effect.
 */
package com.jalderio.android.ubt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import ubtcore.LogConfig;
import ubtcore.UBT;

import logutil.LogUtils;

public class UBTEventBroadcastReciever extends BroadcastReceiver{
	public enum EventType{
		StartSession,
		EndSession,
		BeginEvent,
		EndEvent,
	}
	
	public final static String TAG = LogUtils.formatTag(UBTEventBroadcastReciever.class.getSimpleName());
	/**
	 * Taken from LogConfig.ENABLED; it only decides whether onReceive builds its debug string.
	 */
	public final static boolean DEBUG = LogConfig.ENABLED;
	/**
	 * The sender and the receiver share this action, and onReceive ignores intents with any other
	 * action.
	 */
	final static String UBT_EVENT_BROADCAST_ACTION = "com.jalderio.livehouse.ubt.EVENT_BROADCAST";
	final static String UBT_SESSION_BEGIN = "UBT_SESSION_BEGIN";
	final static String UBT_SESSION_END = "UBT_SESSION_END";
	final static String UBT_EVENT_BEGIN = "UBT_EVENT_BEGIN";
	final static String UBT_EVENT_END = "UBT_EVENT_END";
	final static String UBT_EVENT_OBJ = "UBT_EVENT_OBJ"; // ubt event object
	
	/**
	 * Won't work if context is null
	 * */
	public static void sendEventBroadcast(Context context, EventType evType, UBT_Event event){
		if(context == null){
			return;
		}
		
		String broadcastAct = UBT_EVENT_BROADCAST_ACTION;
		
		// Map the event type to the boolean extra that marks it.
		String eventTypeAction;
		switch(evType){
			case StartSession:
				eventTypeAction = UBT_SESSION_BEGIN;
				break;
			case EndSession:
				eventTypeAction = UBT_SESSION_END;
				break;
			case BeginEvent:
				eventTypeAction = UBT_EVENT_BEGIN;
				break;
			case EndEvent:
				eventTypeAction = UBT_EVENT_END;
				break;
				
			default:
				Log.wtf(TAG, "unknonw ubt event type:" + evType);
				return;
		}
		
        Intent intent = new Intent(broadcastAct);
        if(event != null){
        	intent.putExtra(UBT_EVENT_OBJ, event);
        }
        
        // Only this type's extra is set to true; the receiver reads the other missing extras as
        // false.
        intent.putExtra(eventTypeAction, true);
        context.sendBroadcast(intent);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
        if (UBT_EVENT_BROADCAST_ACTION.equals(intent.getAction())) {
            // debug message is built but not logged
            if(DEBUG)	new StringBuilder().append("onReceive(), Extra :").append(intent.getExtras() != null? (Object) intent.getExtras() : "empty");
            
            // Read before the type checks; null when the sender passed no event.
            UBT_Event event = intent.getParcelableExtra(UBT_EVENT_OBJ);
            if(intent.getBooleanExtra(UBT_EVENT_BEGIN, false)){
            	// An event-begin signal without an event object is dropped.
            	if(event != null)	UBT.getInstance().beginEvent(event, 0);
            }
            else if(intent.getBooleanExtra(UBT_EVENT_END, false)) {
            	if(event != null)	UBT.getInstance().endEvent(event, 0);
            }
            else if(intent.getBooleanExtra(UBT_SESSION_BEGIN, false)) {
            	// Session calls use the context of the receiver, not the context of the sender.
            	UBT.getInstance().beginSession(context, 0);
            }
            else if(intent.getBooleanExtra(UBT_SESSION_END, false)) {
            	UBT.getInstance().endSession(context, 0);
            }
        }
	}

}
