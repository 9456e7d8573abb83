/*
 * Adapts an SQLiteProgram to the i_2 interface by passing each bind call and close straight
 * through. Indexes and value handling therefore follow SQLiteProgram, where parameter positions
 * count from 1.
 */
package p5;

import android.database.sqlite.SQLiteProgram;

import o5.i_2;

public class d_2 implements i_2 {

    /**
     * e_2 holds the same object again, typed as SQLiteStatement.
     */
    public final SQLiteProgram a;

    public d_2(SQLiteProgram sqLiteProgram) {
        this.a = sqLiteProgram;
    }

    @Override
    public void bindBlob(int index, byte[] blob) {
        a.bindBlob(index, blob);
    }

    @Override
    public void bindDouble(int index, double value) {
        a.bindDouble(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        a.bindLong(index, value);
    }

    @Override
    public void bindNull(int index) {
        a.bindNull(index);
    }

    @Override
    public void bindString(int index, String value) {
        a.bindString(index, value);
    }

    @Override
    public void close() {
        a.close();
    }

}
