package sheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet;

/**
 * A bottom sheet whose content is one vertical list. Subclasses give the adapter; the list is the
 * view with id recyclerView in the content layout.
 */
public abstract class RecyclerBottomSheet<VH extends RecyclerView.ViewHolder> extends BasicBottomSheet {

    public RecyclerBottomSheet() {
        super();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bottom_sheet_recycler_content;
    }

    /** Sets up the list: a vertical LinearLayoutManager and the subclass's adapter. */
    @Override
    public void bindContent(View contentView, ViewGroup container) {
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(contentView.getContext()));
        recyclerView.setAdapter(createAdapter());
    }

    /** The view with the given id in this sheet's view, or null before the view exists. */
    public View findCachedViewById(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    public abstract RecyclerView.Adapter<VH> createAdapter();
}
