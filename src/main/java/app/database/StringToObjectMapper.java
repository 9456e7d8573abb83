/*
 * Stateless Guava function that passes a string to BaseDao.toEqualsClause; INSTANCE is the single
 * shared object.
 */
package app.database;

import com.google.common.base.Function;

/**
 * Maps a string through {@link BaseDao#toEqualsClause}.
 */
public final class StringToObjectMapper implements Function {

  public static final StringToObjectMapper INSTANCE = new StringToObjectMapper();

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object result) {
    // A non-String argument throws ClassCastException.
    return BaseDao.toEqualsClause((String) result);
  }
}
