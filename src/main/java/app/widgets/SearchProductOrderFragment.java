/*
 * Lists the products for records passed in the arguments, fetching them from getAskProduct in
 * batches of twenty and showing them in a RecyclerView in mode 1. On view creation checkRecords
 * starts a token refresh when AppPrefs holds none, then requests the first batch or shows the
 * empty view. Every answered batch joins productResult, the whole accumulation is redrawn in a new
 * adapter, and the sent records are removed from records before the next request. setRecords swaps
 * in a new list and starts over, and onPhotoSelected sends the pending head again.
 */
package app.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.request.ApiRequests;
import app.zenrarel.ui.ZenraRelRecordAdapter;
import app.net.DisposableHolder;
import app.net.NoOpObserver;
import app.prefs2.AppPrefs;

import io.reactivex.rxjava3.disposables.Disposable;

import com.dorviria.mobile.domain.data.model.zenrarel.RecordProductResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.base.ui.MoMoErrorView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class SearchProductOrderFragment extends Fragment implements OnPhotoSelectedListener {
    /**
     * Pending records; the argument list is mutated in place as each batch is answered.
     */
    public List records;
    public ZenraRelRecordAdapter adapter;
    public DisposableHolder subscriptions = new DisposableHolder();
    public String keyword;
    public RecyclerView recyclerView;
    public MoMoErrorView errorView;
    /**
     * Products gathered across batches since creation or the last setRecords; it is the list every
     * showProducts call displays.
     */
    public RecordProductResult productResult = new RecordProductResult();
    public OnPhotoSelectedListener listener;

    public final String orderKey = "identify_get_search_product_order";

    public static SearchProductOrderFragment newInstance(List records) {
        SearchProductOrderFragment searchProductOrderFragment = new SearchProductOrderFragment();
        Bundle bundle = new Bundle();
        // The list comes back under key "AA" in onViewCreated; the cast needs an ArrayList of
        // Parcelable items.
        bundle.putParcelableArrayList("AA", (ArrayList) records);
        searchProductOrderFragment.setArguments(bundle);
        return searchProductOrderFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_zenrarel_recyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView           = view.findViewById(R.id.recyclerView);
        errorView              = view.findViewById(R.id.cry_layout);

        records = getArguments().getParcelableArrayList("AA");

        listener = this;

        checkRecords();

        setupLayoutManager();
    }

    public final void showProducts(RecordProductResult result){

        // Rebuilds the adapter in mode 1 from the full list on each call, replacing the one
        // attached before.
        adapter = new ZenraRelRecordAdapter(getContext(), result.getRtnData(), 1);
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();


    }

    public static Unit retryAction(){
        return Unit.INSTANCE;
    }
    /**
     * Do-nothing callback used by setRecords' error view; retryAction serves the same role for
     * checkRecords.
     */
    public static Unit noOpAction(){
        return Unit.INSTANCE;
    }

    public final void fetchProducts(List records) {
        subscriptions.add((Disposable) ApiRequests.getAskProduct(records).subscribeWith(new NoOpObserver() {

            @Override
            public void onNext(Object result) {
                handleResult((RecordProductResult) result);
            }

            public void handleResult(RecordProductResult r1) {
                if (r1 == null) {
                    return;
                }
                RecordProductResult result = r1;
                // Refresh token
                if (result.getResultCode().equals("201")) {
                    // On "201" the batch is discarded without trimming records, so the same
                    // records are requested again once onPhotoSelected runs.
                    PhotoUtils.refreshTokenAndNotify(getContext(), listener, orderKey);
                } else {
                    productResult.getRtnData().addAll(result.getRtnData());
                    showProducts(productResult);
                    // drop the records already sent, then request the next batch
                    List records = SearchProductOrderFragment.this.records;
                    // Trace with 30 records: twenty are sent; 30 > 20 removes twenty leaving 10,
                    // which are sent whole; that response finds 10 < 20 and removes all ten.
                    if (records.size() > 20) {
                        for (int i = 0; i < 20; i++) {
                            records.remove(0);
                        }
                        fetchFirstBatch();
                    } else if(records.size() < 20 && records.size() > 0) {
                        for(int i = records.size() - 1; i >= 0; i --) {
                            records.remove(i);
                        }

                        fetchFirstBatch();
                    }
                }
            }
        }));
    }

    public final void fetchFirstBatch() {
        List baseRecords = records;
        // Below twenty, the live list is passed as is, and an empty list sends nothing.
        if(records.size() < 20) {
            if(records.size() > 0)
                fetchProducts(baseRecords);
        } else {
            // Copies the first twenty references into a new list; the queue is trimmed only after
            // the response.
            List firstRecords = new ArrayList();

            for(int i = 0; i < 20; i++) {
                firstRecords.add(baseRecords.get(i));
            }

            fetchProducts(firstRecords);
        }
    }

    public final void checkRecords() {
        keyword = AppPrefs.getZenraRelTokenB();
        // A missing or empty token starts a refresh with an empty key, and loading continues
        // without waiting for it.
        if(keyword == null || keyword.isEmpty()) {
            PhotoUtils.refreshTokenAndNotify(getContext(), listener, "");
        }

        // A non-empty list starts fetching; an empty list shows the nothing-found error with
        // retryAction.
        if(records.size() != 0) {
            fetchFirstBatch();

            // hide error view
            errorView.setVisibility(View.GONE);
        } else {
            // show error view
            errorView.setError(getString(R.string.search_nothing_txt), "", R.drawable.icon_search_result_error, 14.0F, "", SearchProductOrderFragment::retryAction);

        }
    }

    public final void setupLayoutManager(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Replaces the queue and clears the accumulated products and the adapter before fetching;
     * errorView must already be bound by onViewCreated.
     */
    public void setRecords(List list) {
        records = list;

        productResult = new RecordProductResult();
        if (adapter != null) {
            adapter.setRecords(productResult.getRtnData());

            //wipe out all view data
            adapter.notifyDataSetChanged();
        }

        keyword = AppPrefs.getZenraRelTokenB();

        if(records.size() != 0) {

            fetchFirstBatch();

            // hide error view
            errorView.setVisibility(View.GONE);
        } else { // error view
            // An empty new list resets the error view's text and icon, using noOpAction as its
            // retry.
            errorView.setError(getString(R.string.search_nothing_txt), "", R.drawable.icon_search_result_error, 14.0F, "", SearchProductOrderFragment::noOpAction);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
        PhotoUtils.clearCache();
    }

    @Override
    public void onPhotoSelected(String imagePath) {
        keyword = AppPrefs.getZenraRelTokenB();

        // Only the pending head of records is resent, because answered batches were already
        // removed.
        fetchFirstBatch();
    }
}
