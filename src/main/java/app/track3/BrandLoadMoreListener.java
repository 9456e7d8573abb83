package app.track3;

import scroll.EndlessScrollListener;

// Scroll listener that asks for more brand goods
public final class BrandLoadMoreListener extends EndlessScrollListener {
   /**
    * Wires the holder's callback into the endless scroll listener with the argument 3.
    */
   public BrandLoadMoreListener(BrandLoadMoreCallback callback) {
      super(callback, 3);
   }
}
