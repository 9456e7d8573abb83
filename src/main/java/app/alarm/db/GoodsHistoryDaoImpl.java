package app.alarm.db;

import android.database.Cursor;

import app.model2.GoodsHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import k5.a0_2;
import k5.d0_2;
import k5.g0_2;
import k5.n_2;
import k5.r_2;
import k5.s_2;
import k5.z_2;

import m5.b_2;
import m5.c_2;

import o5.k_2;

import oa0.v_2;

import sa0.d_2;

public final class GoodsHistoryDaoImpl implements MemberDataSource {
    public final DateConverter converters;
    public final z_2 database;
    public final s_2<GoodsHistory> insertionAdapter;
    public final r_2<GoodsHistory> deletionAdapter;

    public final g0_2 deleteAllAdapter;

    public final g0_2 deleteByCodeAdapter;

    public GoodsHistoryDaoImpl(z_2 database) {
        this.database = database;
        this.converters = new DateConverter();
        this.insertionAdapter = new s_2<GoodsHistory>(database) {
            
            
            @Override
            public String d() {
                return "INSERT OR ABORT INTO `GOODS_HISTORY` (`_id`,`GOODS_CODE`,`NAME`,`SUB_TITLE`,`PICTURE`,`ORIGINAL_PRICE`,`PROMO_PRICE`,`HISTORY_DATE`) VALUES (?,?,?,?,?,?,?,?)";
            }

            public void g(k_2 statement, GoodsHistory entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId().longValue());
                }
                if (entity.getGoodsCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getGoodsCode());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getSubTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getSubTitle());
                }
                if (entity.getPicture() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPicture());
                }
                statement.bindLong(6, entity.getOriginalPrice());
                statement.bindLong(7, entity.getPromoPrice());
                Long saveRate = GoodsHistoryDaoImpl.this.converters.dateToTimestamp(entity.getHistoryDate());
                if (saveRate == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, saveRate.longValue());
                }
            }
        };
        this.deletionAdapter = new r_2<GoodsHistory>(database) {
            
            
            @Override
            public String d() {
                return "DELETE FROM `GOODS_HISTORY` WHERE `_id` = ?";
            }

            public void g(k_2 statement, GoodsHistory entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId().longValue());
                }
            }
        };
        this.deleteAllAdapter = new g0_2(database) {
            
            
            @Override
            public String d() {
                return "DELETE FROM goods_history";
            }
        };
        this.deleteByCodeAdapter = new g0_2(database) {
            
            
            @Override
            public String d() {
                return "DELETE FROM goods_history where GOODS_CODE == ?";
            }
        };
    }

    public Object saveEntry(final GoodsHistory entity, d_2 continuation) {
        return n_2.c(this.database, true, new Callable() {
            @Override
            public v_2 call() {
                database.e();
                try {
                    insertionAdapter.h(entity);
                    database.E();
                    return v_2.a;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    public qb0.g_2 observeEntries(boolean sortAsc) {
        final d0_2 _statement = d0_2.f("SELECT * FROM goods_history ORDER BY \nCASE WHEN ? = 1 THEN HISTORY_DATE END ASC, \nCASE WHEN ? = 0 THEN HISTORY_DATE END DESC", 2);
        _statement.bindLong(1, sortAsc ? 1L : 0L);
        _statement.bindLong(2, sortAsc ? 1L : 0L);
        return n_2.a(this.database, false, new String[0], new Callable() {
            @Override
            public List<GoodsHistory> call() {
                Cursor _cursor = c_2.c(database, _statement, false, null);
                try {
                    int _cursorIndexOfId = b_2.e(_cursor, "");
                    int _cursorIndexOfGoodsCode = b_2.e(_cursor, "GOODS_CODE");
                    int _cursorIndexOfName = b_2.e(_cursor, "NAME");
                    int _cursorIndexOfSubTitle = b_2.e(_cursor, "SUB_TITLE");
                    int _cursorIndexOfPicture = b_2.e(_cursor, "PICTURE");
                    int _cursorIndexOfOriginalPrice = b_2.e(_cursor, "ORIGINAL_PRICE");
                    int _cursorIndexOfPromoPrice = b_2.e(_cursor, "PROMO_PRICE");
                    int _cursorIndexOfHistoryDate = b_2.e(_cursor, "HISTORY_DATE");
                    List _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                        }

                        String _tmpGoodsCode;
                        if (_cursor.isNull(_cursorIndexOfGoodsCode)) {
                            _tmpGoodsCode = null;
                        } else {
                            _tmpGoodsCode = _cursor.getString(_cursorIndexOfGoodsCode);
                        }

                        String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }

                        String _tmpSubTitle;
                        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                            _tmpSubTitle = null;
                        } else {
                            _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
                        }

                        String _tmpPicture;
                        if (_cursor.isNull(_cursorIndexOfPicture)) {
                            _tmpPicture = null;
                        } else {
                            _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
                        }

                        int _tmpOriginalPrice = _cursor.getInt(_cursorIndexOfOriginalPrice);
                        int _tmpPromoPrice = _cursor.getInt(_cursorIndexOfPromoPrice);
                        Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfHistoryDate)) {
                            _tmp = null;
                        } else {
                            _tmp = Long.valueOf(_cursor.getLong(_cursorIndexOfHistoryDate));
                        }

                        Date _tmpHistoryDate = converters.timestampToDate(_tmp);
                        _result.add(new GoodsHistory(_tmpId, _tmpGoodsCode, _tmpName, _tmpSubTitle, _tmpPicture, _tmpOriginalPrice, _tmpPromoPrice, _tmpHistoryDate));
                    }

                    List list = _result;
                    return list;
                } finally {
                    _cursor.close();
                }

            }

            @Override
            public void finalize() {
                _statement.k();
            }
        });
    }

    
    @Override
    public Object deleteEntry(GoodsHistory entity, d_2 continuation) {
        return a0_2.d(this.database, cont -> insertDefault(entity, (d_2) cont), continuation);
    }

    // Runs the interface's default implementation; called inside a transaction
    private Object insertDefault(GoodsHistory entity, d_2 continuation) {
        return MemberDataSource.DefaultImpls.deleteEntry(this, entity, continuation);
    }

    
    @Override
    public Object loadByKey(final String goodsCode, d_2 continuation) {
        return n_2.c(this.database, true, new Callable() {
            @Override
            public v_2 call() {
                k_2 _stmt = deleteByCodeAdapter.a();
                if (goodsCode == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, goodsCode);
                }
                database.e();
                try {
                    _stmt.executeUpdateDelete();
                    database.E();
                    return v_2.a;
                } finally {
                    database.i();
                    deleteByCodeAdapter.f(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateEntry(final GoodsHistory entity, d_2 continuation) {
        return n_2.c(this.database, true, new Callable() {
            @Override
            public v_2 call() {
                database.e();
                try {
                    deletionAdapter.h(entity);
                    database.E();
                    return v_2.a;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearEntries(d_2 continuation) {
        return n_2.c(this.database, true, new Callable() {
            @Override
            public v_2 call() {
                k_2 _stmt = deleteAllAdapter.a();
                database.e();
                try {
                    _stmt.executeUpdateDelete();
                    database.E();
                    return v_2.a;
                } finally {
                    database.i();
                    deleteAllAdapter.f(_stmt);
                }
            }
        }, continuation);
    }

    public static List emptyList() {
        return Collections.emptyList();
    }
}
