/*
 * A tracking event made Parcelable so it can travel as an intent extra. The parcel holds eventId,
 * eventAction, eventLabel, attribute, a count, and then that many key and value string pairs. The
 * Parcel constructor reads these in exactly that order.
 */
package com.jalderio.android.ubt;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class UBT_Event implements Parcelable {
	public String	eventId, eventAction, eventLabel;
	public int				attribute;
	public Map<String, String>	params;

	public UBT_Event(Parcel in){
		eventId = in.readString();
		eventAction = in.readString();
		eventLabel = in.readString();
		attribute = in.readInt();
		int paramsZize = in.readInt();
		for(int i = 0; i < paramsZize; i++){
			// The map is created only when the count is above zero, so an empty map that is
			// written arrives as null params.
			if(params == null) params = new HashMap<String, String>();
			String key = in.readString();
			String val = in.readString();
			params.put(key, val);
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<UBT_Event> CREATOR = new Parcelable.Creator<UBT_Event>() {
		public UBT_Event createFromParcel(Parcel in) {
	        return new UBT_Event(in);
	    }

	    public UBT_Event[] newArray(int size) {
	        return new UBT_Event[size];
	    }
	};

	@Override
	public void writeToParcel(Parcel out, int arg1) {
		out.writeString(eventId);
		out.writeString(eventAction);
		out.writeString(eventLabel);
		out.writeInt(attribute);
		// A null map is written as a count of 0, the same as an empty one.
		out.writeInt(params != null? params.size() : 0);
		if(params != null){
			for(String key : params.keySet()){
				out.writeString(key);
				out.writeString(params.get(key));
			}
		}
	}
	
	@Override
	public String toString(){
		// eventAction and eventLabel are left out, and null params print as an empty string.
		return String.format("ID: %s, attr: %d, params: %s", eventId, attribute, params != null? params.toString() :"");
	}
}
