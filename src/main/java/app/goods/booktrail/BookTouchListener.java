/*
 * Touch listener type that adds no methods to View.OnTouchListener.
 */
package app.goods.booktrail;

import android.view.View;

public interface BookTouchListener extends View.OnTouchListener {
}
