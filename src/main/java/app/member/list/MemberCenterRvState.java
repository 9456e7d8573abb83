/*
 * Sets up drag-to-reorder for a RecyclerView by wrapping one ItemTouchHelper around a callback
 * that forwards events to two caller-supplied functions. Each accepted move passes the from and to
 * adapter positions to onMove, and onMoveDone runs when the helper reports the idle state. Swiping
 * is disabled, and the allowed drag directions depend on the list's layout manager.
 */
package app.member.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.member.MemberCenterAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class MemberCenterRvState {
    public final ItemTouchHelper itemTouchHelper;

    
    /**
     * Holds both callbacks for the lifetime of its ItemTouchHelper and does not reorder any data
     * itself; onMove has to apply the change.
     */
    public static final class DragCallback extends ItemTouchHelper.Callback {

        final Function0 $onMoveDone;
        final Function2 $onMove;

        public DragCallback(Function2 onMove, Function0 onMoveDone) {
            this.$onMove = onMove;
            this.$onMoveDone = onMoveDone;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Action state 0 means the drag has ended
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                this.$onMoveDone.invoke();
            }
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // With long-press dragging off, a drag starts only when code calls startDrag on the
            // helper, for example from a handle view.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The movement flags below never allow swiping, so this only checks its argument and
            // does nothing else.
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            // The flag value 3 is UP plus DOWN. Any LinearLayoutManager, including
            // GridLayoutManager as a subclass, gets vertical dragging only.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
            }
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            StaggeredGridLayoutManager staggeredGridLayoutManager = layoutManager instanceof StaggeredGridLayoutManager ? (StaggeredGridLayoutManager) layoutManager : null;
            // A StaggeredGridLayoutManager with one span also falls through to vertical-only
            // dragging. Multiple spans, another manager type or no manager get 51, which is UP,
            // DOWN, START and END.
            if (staggeredGridLayoutManager == null || staggeredGridLayoutManager.getSpanCount() != 1) {
                return ItemTouchHelper.Callback.makeMovementFlags(51, 0);
            }
            return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            Intrinsics.checkNotNullParameter(target, "target");
            boolean moved = false;
            // The move is reported and true returned only when the target row is bound by
            // MemberCenterAdapter; any other target returns false, so the helper does not treat it
            // as moved. The positions passed on can be NO_POSITION (-1) if a holder is no longer
            // bound.
            if (target.getBindingAdapter() instanceof MemberCenterAdapter) {
                this.$onMove.invoke(Integer.valueOf(viewHolder.getBindingAdapterPosition()), Integer.valueOf(target.getBindingAdapterPosition()));
                moved = true;
            }
            return moved;
        }
    }

    public MemberCenterRvState(Function2 onMove, Function0 onMoveDone) {
        Intrinsics.checkNotNullParameter(onMove, "onMove");
        Intrinsics.checkNotNullParameter(onMoveDone, "onMoveDone");
        // One helper is created per state object, so keeping the state across recompositions also
        // keeps the same helper and callbacks.
        this.itemTouchHelper = new ItemTouchHelper(new DragCallback(onMove, onMoveDone));
    }

    public final ItemTouchHelper getItemTouchHelper() {
        return this.itemTouchHelper;
    }
}
