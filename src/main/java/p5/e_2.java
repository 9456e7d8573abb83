/*
 * Adds statement execution to the bind adapter. The same SQLiteStatement is kept in a second typed
 * field, so the insert and update/delete calls need no cast.
 */
package p5;

import android.database.sqlite.SQLiteStatement;

import o5.k_2;

public class e_2 extends d_2 implements k_2 {

    public final SQLiteStatement b;

    public e_2(SQLiteStatement sqLiteStatement) {
        super(sqLiteStatement);
        b = sqLiteStatement;
    }

    @Override
    public long executeInsert() {
        // Returns the new row ID, or -1 if the insert failed, as SQLiteStatement.executeInsert
        // does.
        return b.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        return b.executeUpdateDelete();
    }

}
