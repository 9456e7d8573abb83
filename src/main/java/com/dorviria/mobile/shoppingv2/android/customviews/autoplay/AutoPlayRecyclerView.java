/*
 * Tracks one current item position in a list and binds or recycles its view holder as the list
 * scrolls. A scroll listener and a fling listener, added and removed together by
 * enableUserScrollDetection, choose that item. During ordinary scrolling the item is picked again
 * on every frame. A fling faster than 2500 along the layout axis sets isUserScrolling, which stops
 * the current item and waits for the list to go idle before forcing a rebind. An item counts only
 * when it is a BaseEnvelopeViewHolder with at least half its size on screen, and every lookup
 * needs an AutoPlayLayoutManager.
 */
package com.dorviria.mobile.shoppingv2.android.customviews.autoplay;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import caltavia.BaseEnvelopeViewHolder;

public final class AutoPlayRecyclerView extends RecyclerView {
    public static final Companion Companion = new Companion();
    public static final int $stable = 8;
    public boolean autoPlay;
    /**
     * -1 means no current item; stopVideo leaves it unchanged, so only resetCurrentPosition and
     * the setter clear it.
     */
    public int currentPlayingPosition;
    public final RecyclerView.OnFlingListener flingListener;
    public boolean isUserScrolling;
    public final RecyclerView.OnScrollListener scrollListener;
    /**
     * Set on every scroll frame and cleared at idle, so a fling that ends without moving the list
     * does not force a rebind.
     */
    public boolean scrolledSinceIdle;
    /**
     * Share of the item's width (horizontal) or height (vertical) that must be on screen for
     * isViewVisible to accept it.
     */
    public final float visibleRatio;

    public static final class Companion {
        public Companion() {
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView
    public BaseEnvelopeViewHolder findViewHolderForAdapterPosition(int i) {
        RecyclerView.ViewHolder viewHolder = super.findViewHolderForAdapterPosition(i);
        return viewHolder instanceof BaseEnvelopeViewHolder ? (BaseEnvelopeViewHolder) viewHolder : null;
    }

    public AutoPlayRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPlayRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.currentPlayingPosition = -1;
        this.autoPlay = true;
        this.visibleRatio = 0.5f;
        // A fast fling defers playback until the scroll settles.
        this.flingListener = new RecyclerView.OnFlingListener() {
            @Override // androidx.recyclerview.widget.RecyclerView.OnFlingListener
            public boolean onFling(int velocityX, int velocityY) {
                if (AutoPlayRecyclerView.this.getAutoPlayLayoutManager().getOrientation() == RecyclerView.HORIZONTAL) {
                    if (Math.abs(velocityX) > 2500) {
                        AutoPlayRecyclerView.this.isUserScrolling = true;
                    }
                } else if (Math.abs(velocityY) > 2500) {
                    AutoPlayRecyclerView.this.isUserScrolling = true;
                }
                // Returning false leaves the fling to RecyclerView's own handling; this listener
                // only records it.
                return false;
            }
        };
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The forced rebind is needed because onScrolled recycled the current holder
                    // during the fling, even if the same position is still the visible one.
                    if (AutoPlayRecyclerView.this.isUserScrolling) {
                        if (AutoPlayRecyclerView.this.scrolledSinceIdle) {
                            AutoPlayRecyclerView.this.playVisibleItem(true);
                        }
                        AutoPlayRecyclerView.this.isUserScrolling = false;
                    }
                    AutoPlayRecyclerView.this.scrolledSinceIdle = false;
                }
            }

            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                AutoPlayRecyclerView.this.scrolledSinceIdle = true;
                // Outside a fling each frame picks again; playVisibleItem does nothing when the
                // first qualifying item is already current.
                if (!AutoPlayRecyclerView.this.isUserScrolling) {
                    AutoPlayRecyclerView.playVisibleItem$default(AutoPlayRecyclerView.this, false, 1, null);
                }
                if (AutoPlayRecyclerView.this.isUserScrolling) {
                    AutoPlayRecyclerView.this.stopVideo();
                }
            }
        };
        enableUserScrollDetection(true);
    }

    /**
     * Throws IllegalStateException when no layout manager or another type is set; the listeners,
     * playVisibleItem and isViewVisible all reach it.
     */
    private final AutoPlayLayoutManager getAutoPlayLayoutManager() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        AutoPlayLayoutManager autoPlayLayoutManager = layoutManager instanceof AutoPlayLayoutManager ? (AutoPlayLayoutManager) layoutManager : null;
        if (autoPlayLayoutManager != null) {
            return autoPlayLayoutManager;
        }
        throw new IllegalStateException("AutoPlayRecyclerView only support AutoPlayLayoutManager.");
    }

    /**
     * Bit 0 of the mask selects the default false for forceRebind.
     */
    public static /* synthetic */ void playVisibleItem$default(AutoPlayRecyclerView autoPlayRecyclerView, boolean forceRebind, int i, Object obj) {
        if ((i & 1) != 0) {
            forceRebind = false;
        }
        autoPlayRecyclerView.playVisibleItem(forceRebind);
    }

    /**
     * Picks the first item in the visible range that passes isViewVisible. A null holder along the
     * way clears the position and stops the search. With autoPlay off, the position is still
     * recorded but nothing is bound. forceRebind forces a rebind of the same position.
     */
    public final void playVisibleItem(boolean forceRebind) {
        int findFirstVisibleItemPosition = getAutoPlayLayoutManager().findFirstVisibleItemPosition();
        int findLastVisibleItemPosition = getAutoPlayLayoutManager().findLastVisibleItemPosition();
        // Either finder returns -1 when no items are laid out.
        if (findFirstVisibleItemPosition == -1 || findLastVisibleItemPosition == -1) {
            resetCurrentPosition();
            return;
        }
        for (int position = findFirstVisibleItemPosition; position <= findLastVisibleItemPosition; position++) {
            BaseEnvelopeViewHolder findViewHolderForAdapterPosition = findViewHolderForAdapterPosition(position);
            if (findViewHolderForAdapterPosition == null) {
                resetCurrentPosition();
                return;
            } else if (isViewVisible(findViewHolderForAdapterPosition.getRootView())) {
                // The old holder is recycled before the new position is stored, because stopVideo
                // looks it up through currentPlayingPosition.
                if (this.currentPlayingPosition != position || forceRebind) {
                    stopVideo();
                    this.currentPlayingPosition = position;
                    if (this.autoPlay) {
                        findViewHolderForAdapterPosition.bind();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Example for a vertical list: a 400 px tall item with 190 px on screen fails, since 190 < 400
     * * 0.5; a rect whose top is above zero on screen also fails.
     */
    public final boolean isViewVisible(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        if (getAutoPlayLayoutManager().getOrientation() == RecyclerView.HORIZONTAL) {
            if (rect.left < 0 || rect.right < 0 || rect.width() < view.getWidth() * this.visibleRatio) {
                return false;
            }
        } else if (rect.top < 0 || rect.bottom < 0 || rect.height() < view.getHeight() * this.visibleRatio) {
            return false;
        }
        return true;
    }

    public final void resetCurrentPosition() {
        this.currentPlayingPosition = -1;
    }

    public final void enableUserScrollDetection(boolean enabled) {
        if (enabled) {
            setOnFlingListener(this.flingListener);
            addOnScrollListener(this.scrollListener);
            return;
        }
        setOnFlingListener(null);
        removeOnScrollListener(this.scrollListener);
    }

    public final boolean getAutoPlay() {
        return this.autoPlay;
    }

    public final int getCurrentPlayingPosition() {
        return this.currentPlayingPosition;
    }

    /**
     * Does nothing when no position is set or autoPlay is off; a position whose holder is not
     * attached is skipped without error.
     */
    public final void playVideo() {
        int position = this.currentPlayingPosition;
        if (position != -1 && this.autoPlay) {
            BaseEnvelopeViewHolder findViewHolderForAdapterPosition = findViewHolderForAdapterPosition(position);
            if (findViewHolderForAdapterPosition != null) {
                findViewHolderForAdapterPosition.bind();
            }
        }
    }

    /**
     * Jumps without animation. Detection stays off until the next layout pass, so scroll callbacks
     * from the jump can't pick another item. The one-shot layout listener removes itself first,
     * then makes the target current, binds it and restores detection.
     */
    public final void scrollToPositionAndPlay(final int position) {
        stopVideo();
        enableUserScrollDetection(false);
        addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override // android.view.View.OnLayoutChangeListener
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                view.removeOnLayoutChangeListener(this);
                AutoPlayRecyclerView.this.setCurrentPlayingPosition(position);
                AutoPlayRecyclerView.this.playVideo();
                AutoPlayRecyclerView.this.enableUserScrollDetection(true);
            }
        });
        scrollToPosition(position);
    }

    /**
     * Only affects later binding; an item that is already bound is not recycled here.
     */
    public final void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public final void setCurrentPlayingPosition(int currentPlayingPosition) {
        this.currentPlayingPosition = currentPlayingPosition;
    }

    /**
     * Recycles the current holder but keeps currentPlayingPosition, so playVideo can bind the same
     * position again later.
     */
    public final void stopVideo() {
        int position = this.currentPlayingPosition;
        if (position != -1) {
            BaseEnvelopeViewHolder findViewHolderForAdapterPosition = findViewHolderForAdapterPosition(position);
            if (findViewHolderForAdapterPosition != null) {
                findViewHolderForAdapterPosition.recycle();
            }
        }
    }
}
