package app.member.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.n_2;

import app.member.MemberCenterAdapter;

import bb0.p_2;

import cb0.q_2;

public final class MemberCenterRvState {
    public final n_2 itemTouchHelper;

    
    public static final class DragCallback extends n_2.e_2 {

        final bb0.a_2 $onMoveDone;
        final p_2 $onMove;

        public DragCallback(p_2 $onMove, bb0.a_2 $onMoveDone) {
            this.$onMove = $onMove;
            this.$onMoveDone = $onMoveDone;
        }

        @Override
        public void B(RecyclerView.e0_2 viewHolder, int actionState) {
            // Action state 0 means the drag has ended
            if (actionState == 0) {
                this.$onMoveDone.invoke();
            }
        }

        @Override
        public boolean s() {
            return false;
        }

        @Override
        public void C(RecyclerView.e0_2 viewHolder, int direction) {
            q_2.h(viewHolder, "viewHolder");
        }

        @Override
        public int l(RecyclerView recyclerView, RecyclerView.e0_2 viewHolder) {
            q_2.h(recyclerView, "recyclerView");
            q_2.h(viewHolder, "viewHolder");
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                return n_2.e_2.u(3, 0);
            }
            RecyclerView.p_2 layoutManager = recyclerView.getLayoutManager();
            StaggeredGridLayoutManager staggeredGridLayoutManager = layoutManager instanceof StaggeredGridLayoutManager ? (StaggeredGridLayoutManager) layoutManager : null;
            if (staggeredGridLayoutManager == null || staggeredGridLayoutManager.f() != 1) {
                return n_2.e_2.u(51, 0);
            }
            return n_2.e_2.u(3, 0);
        }

        @Override
        public boolean z(RecyclerView recyclerView, RecyclerView.e0_2 viewHolder, RecyclerView.e0_2 target) {
            q_2.h(recyclerView, "recyclerView");
            q_2.h(viewHolder, "viewHolder");
            q_2.h(target, "target");
            boolean z = false;
            if (target.t() instanceof MemberCenterAdapter) {
                this.$onMove.invoke(Integer.valueOf(viewHolder.u()), Integer.valueOf(target.u()));
                z = true;
            }
            return z;
        }
    }

    public MemberCenterRvState(p_2 onMove, bb0.a_2 onMoveDone) {
        q_2.h(onMove, "onMove");
        q_2.h(onMoveDone, "onMoveDone");
        this.itemTouchHelper = new n_2(new DragCallback(onMove, onMoveDone));
    }

    public final n_2 getItemTouchHelper() {
        return this.itemTouchHelper;
    }
}
