/*
 * Handles a corrupt store by passing the CorruptionException to produceNewData and returning its
 * result directly as the replacement data. A null function is refused at construction by
 * Intrinsics.checkNotNullParameter.
 */
package app.datastore3;

import androidx.datastore.core.CorruptionException;

import app.coroutine.Continuation;
import app.datastore2.CorruptionHandler;
import app.intrinsics.Intrinsics;
import app.lambda.Function1;

public final class ProducingCorruptionHandler implements CorruptionHandler {
  public final Function1 produceNewData;

  public ProducingCorruptionHandler(final Function1 produceNewData) {
    Intrinsics.checkNotNullParameter(produceNewData, "produceNewData");
    this.produceNewData = produceNewData;
  }

  @Override
  public Object handleCorruption(final CorruptionException exception, final Continuation continuation) {
    return produceNewData.invoke(exception);
  }
}
