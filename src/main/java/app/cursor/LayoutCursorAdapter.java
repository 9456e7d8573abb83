/*
 * Cursor adapter that inflates item and drop-down views from layout resource ids, using an
 * inflater taken from the context in the constructor; it stays abstract and leaves the remaining
 * adapter methods to subclasses.
 */
package app.cursor;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LayoutCursorAdapter extends CursorAdapter {
   public int layoutResource;
   public int dropDownLayoutResource;
   public LayoutInflater inflater;

   public LayoutCursorAdapter(Context context, int layoutResource, Cursor cursor, boolean autoRequery) {
      super(context, cursor, autoRequery);
      this.layoutResource = layoutResource;
      // Drop-down rows reuse the item layout until this public field is reassigned.
      this.dropDownLayoutResource = layoutResource;
      this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
   }

   @Override
   public View newView(Context context, Cursor cursor, ViewGroup parent) {
      // attachToRoot is false, so the parent's layout params apply without the view being added to
      // it.
      return this.inflater.inflate(this.layoutResource, parent, false);
   }

   @Override
   public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
      return this.inflater.inflate(this.dropDownLayoutResource, parent, false);
   }
}
