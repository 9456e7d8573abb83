/*
 * Hosts a vertical RecyclerView whose adapter is built from six boolean flags and an item name
 * read from the fragment arguments, and it tracks scrolling that the adapter reports back through
 * the selection callback. newInstance packs the flags into a Bundle. On its first call only,
 * onCreateView inflates the binding, then readArguments copies the Bundle into fields, then
 * setupRecyclerView builds the layout manager and the AdvancedSearchSection adapter from those
 * fields, so the read must come first. onSelectionChanged adds the translation distance of each
 * position seen for the first time to viewHeight and scrollDistance. When more height remains than
 * has been scrolled, it passes the difference to the adapter.
 */
package app.evsario;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import advancedsearch.AdvancedSearchSection;
import app.binding.EvsaRioBinding;
import app.selection.SelectionListener;
import app.ui.BaseFragment;

@Deprecated
public class EvsaRioFragment extends BaseFragment implements SelectionListener {


    /**
     * Raw list of positions already reported to onSelectionChanged. Each position is stored once,
     * as a boxed Integer, and read back with an int cast.
     */
    public List positions = new ArrayList<>();
    public boolean isScrollable = true;
    /**
     * Starts as the RecyclerView's laid-out height, assigned by the runnable posted in
     * setupRecyclerView, and grows by every counted translation whose needs flag is true.
     */
    public int viewHeight;
    /**
     * Sum of the translation distances for every position counted in onSelectionChanged, whatever
     * its needs flag.
     */
    public int scrollDistance;

    /**
     * Default only; readArguments overwrites it with the Bundle value.
     */
    public boolean needOverScroll = true;
    public boolean isLastPageItem = false;

    public String lastPageItemName;
    public EvsaRioBinding binding;
    public RecyclerView recyclerView;
    public boolean isSetGoods = false;
    public boolean isSpeedArrive = false;
    public boolean isSimGoods = false;
    public boolean isFrom5H = false;
    public AdvancedSearchSection evsaRioAdapter;
    public SmoothScrollLinearLayoutManager layoutManager;


    /**
     * Each flag goes under its own key, and readArguments reads the same keys back into the fields
     * of the same names.
     */
    public static EvsaRioFragment newInstance(boolean isSetGoods, boolean isSimGoods,
                                                   boolean isSpeedArrive, boolean isNeedOverScroll,
                                                   boolean isLastPageItem, boolean isFrom5H) {
        Bundle args = new Bundle();
        args.putBoolean("bundle_return_notice_is_set_goods", isSetGoods);
        args.putBoolean("bundle_return_notice_is_sim_goods", isSimGoods);
        args.putBoolean("bundle_return_notice_is_speed_arrive", isSpeedArrive);
        args.putBoolean("bundle_return_notice_is_need_over_scroll", isNeedOverScroll);
        args.putBoolean("bundle_return_notice_is_last_page_item", isLastPageItem);
        args.putBoolean("bundle_return_notice_is_from_5H", isFrom5H);

        EvsaRioFragment fragment = new EvsaRioFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //Setup RecyclerView
    public final void setupRecyclerView() {
        // Vertical and not reversed, so position 0 is at the top.
        layoutManager = new SmoothScrollLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerEvsaRio.setLayoutManager(layoutManager);
        binding.recyclerEvsaRio.setHasFixedSize(false);
        // The adapter takes the flag fields as they are now, so readArguments must have run before
        // this method.
        evsaRioAdapter = new AdvancedSearchSection(isSetGoods, isSimGoods, isSpeedArrive, isLastPageItem, lastPageItemName, this, isFrom5H);
        binding.recyclerEvsaRio.setAdapter(evsaRioAdapter);
        // Items are built after setAdapter, so the adapter is already attached to the RecyclerView
        // when it fills itself.
        evsaRioAdapter.buildItems();

        recyclerView = binding.recyclerEvsaRio;

        // getHeight is 0 before layout, so the read is deferred to a later pass of the main-thread
        // queue, after the view has normally been laid out. A selection report handled before this
        // runnable adds to a height that the runnable then overwrites.
        recyclerView.post(new Runnable() {
            @Override public void run() {
                viewHeight = binding.recyclerEvsaRio.getHeight();
            }
        });
    }

    public final void readArguments() {
        // getArguments() must be non-null, as newInstance arranges. A fragment created without
        // arguments throws a NullPointerException on this line.
        lastPageItemName = getArguments().getString("bundle_return_notice_last_page_item_name");
        isSetGoods = getArguments().getBoolean("bundle_return_notice_is_set_goods");
        isSimGoods = getArguments().getBoolean("bundle_return_notice_is_sim_goods");
        isSpeedArrive = getArguments().getBoolean("bundle_return_notice_is_speed_arrive");
        needOverScroll = getArguments().getBoolean("bundle_return_notice_is_need_over_scroll");
        isLastPageItem = getArguments().getBoolean("bundle_return_notice_is_last_page_item");
        isFrom5H = getArguments().getBoolean("bundle_return_notice_is_from_5H");
    }

    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView outlives view recreation. On later calls the existing view and its adapter are
        // reused, and the arguments are not read again.
        if (rootView == null) {
            binding = EvsaRioBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();


            readArguments();

            setupRecyclerView();


        }


        // A reused rootView may still be attached to its former parent. It is detached first
        // because a view that already has a parent cannot be added to the new container.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }


        return rootView;
    }


    /**
     * Worked example, starting with positions empty and viewHeight 1000. (3, 200, true) stores 3,
     * raises viewHeight to 1200 and scrollDistance to 200, and since 200 < 1200 calls
     * updateItemValue(3, 1000). A second call for position 3 changes nothing. Then (5, 50, false)
     * only raises scrollDistance to 250.
     */
    @Override public void onSelectionChanged(int position, int translationDistance, boolean needs) {

        int size = positions.size();
        // Only the first report for a position changes the distances
        boolean flag1 = false;
        if (size > 0) {
            boolean isEquel = false;
            // The scan does not stop at the first match; it only records whether any entry equals
            // position.
            for (int i = 0; i < positions.size(); i++) {

                if (((int) positions.get(i)) == position) {
                    isEquel = true;
                }
            }
            if (!isEquel) {
                positions.add(position);
            }
            // flag1 is true exactly when the position had been seen before, and that skips all the
            // distance updates below.
            flag1 = isEquel;

        } else {
            positions.add(position);
        }
        if (!flag1) {

            if (needs) {
                viewHeight += translationDistance;
                scrollDistance += translationDistance;

                // The adapter gets the remaining gap only while the scrolled total is still below
                // the grown height. Once scrollDistance reaches viewHeight, no update is sent.
                if (scrollDistance < viewHeight) {
                    evsaRioAdapter.updateItemValue(position, viewHeight - scrollDistance);
                }
            } else {
                scrollDistance += translationDistance;
            }
        }


    }
}
