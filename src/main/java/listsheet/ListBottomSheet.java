package listsheet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet;

import sheet.RecyclerBottomSheet;

/**
 * The list bottom sheet under the names its list sheets use: findView for the view lookup and
 * getArgumentParam for the param from the fragment arguments.
 */
public abstract class ListBottomSheet<VH extends RecyclerView.ViewHolder> extends RecyclerBottomSheet<VH> {

    public ListBottomSheet() {
        super();
    }

    public View findView(int viewId) {
        return findCachedViewById(viewId);
    }

    public final BasicBottomSheet.Param getArgumentParam() {
        return getBasicParam();
    }
}
