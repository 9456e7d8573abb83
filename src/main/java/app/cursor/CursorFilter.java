/*
 * Adapts android.widget.Filter to a FilterClient. performFiltering runs the client's query for the
 * constraint off the UI thread and wraps the resulting cursor with its row count. publishResults
 * then hands that cursor back to the client to swap in, and result-to-text conversion also goes
 * through the client.
 */
package app.cursor;

import android.database.Cursor;
import android.widget.Filter;

public class CursorFilter extends Filter {
   public CursorFilter.FilterClient client;

   public CursorFilter(CursorFilter.FilterClient client) {
      this.client = client;
   }

   @Override
   public CharSequence convertResultToString(Object resultValue) {
      return this.client.convertToString((Cursor)resultValue);
   }

   @Override
   public Filter.FilterResults performFiltering(CharSequence constraint) {
      Cursor cursor = this.client.runQuery(constraint);
      Filter.FilterResults results = new Filter.FilterResults();
      if (cursor != null) {
         results.count = cursor.getCount();
         results.values = cursor;
      } else {
         results.count = 0;
         results.values = null;
      }

      return results;
   }

   @Override
   public void publishResults(CharSequence constraint, Filter.FilterResults results) {
      Cursor oldCursor = this.client.getCursor();
      // A null query result leaves the current cursor in place, and the same cursor is never
      // re-set, so changeCursor only receives a different cursor.
      if (results.values != null && results.values != oldCursor) {
         this.client.changeCursor((Cursor)results.values);
      }

   }

   public interface FilterClient {
      void changeCursor(Cursor cursor);

      CharSequence convertToString(Cursor cursor);

      Cursor runQuery(CharSequence constraint);

      Cursor getCursor();
   }
}
