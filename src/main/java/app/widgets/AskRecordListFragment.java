/*
 * Shows the products for the current query token in a RecyclerView, loading them in two network
 * steps. reload reads the token from AppPrefs, resets the accumulated products and the adapter,
 * then loadRecords fetches the record list. Its items go to getAskProduct ten at a time through
 * fetchFirstBatch and fetchProducts, which trims the sent items off recordList and asks again. A
 * "201" result code from either call hands off to PhotoUtils.refreshTokenAndNotify with this
 * fragment as listener, and onPhotoSelected reloads. Request subscriptions are collected in one
 * holder that onDestroy clears.
 */
package app.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.request.ApiRequests;
import app.zenrarel.ui.ZenraRelRecordAdapter;
import app.net.DisposableHolder;
import app.net.NoOpObserver;
import app.prefs2.AppPrefs;

import io.reactivex.rxjava3.disposables.Disposable;

import com.dorviria.mobile.domain.data.model.zenrarel.AskRecordListResult;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordListItem;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordProductResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.zenrarel.ZenraRelListActivity;
import com.dorviria.module.base.ui.MoMoErrorView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class AskRecordListFragment extends Fragment  implements OnPhotoSelectedListener {
    public Context context;
    public ZenraRelRecordAdapter adapter;
    /**
     * Collects every request subscription so onDestroy can clear them all at once.
     */
    public DisposableHolder subscriptions = new DisposableHolder();
    /**
     * Token passed to getAskTokenType; reload and onPhotoSelected overwrite it from AppPrefs
     * before each load.
     */
    public String queryId;
    public RecyclerView recyclerView;
    public MoMoErrorView errorView;
    public View progressView;
    /**
     * Latest record list; its rtnData is trimmed in place as batches are answered, so it acts as
     * the queue of items still to request.
     */
    public AskRecordListResult recordList;
    /**
     * Accumulates every product batch received since the last reload; updateEmptyView checks its
     * size to choose between hiding the error view and showing the empty state.
     */
    public RecordProductResult productResult = new RecordProductResult();
    /**
     * Set to this fragment in onViewCreated and handed to refreshTokenAndNotify, so a token
     * refresh can route back to onPhotoSelected.
     */
    public OnPhotoSelectedListener listener;

    /**
     * Passed to refreshTokenAndNotify when the record-list request returns code "201";
     * productOrderKey plays the same role for the product request.
     */
    public final String recordOrderKey = "identify_get_record_list_order";
    public final String productOrderKey = "identify_get_ask_product_order";

    public static AskRecordListFragment newInstance() {
        AskRecordListFragment askRecordListFragment = new AskRecordListFragment();
        Bundle bundle = new Bundle();
        askRecordListFragment.setArguments(bundle);
        return askRecordListFragment;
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
        progressView           = view.findViewById(R.id.progress_view);
        ProgressBar progressBar= view.findViewById(R.id.progress);

        // Tints the spinner with the module color; MULTIPLY blends the filter with the drawable's
        // own pixels.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.zenrarel_color), PorterDuff.Mode.MULTIPLY);

        listener = this;

        // Progress stays visible until a product batch arrives, the record list comes back empty,
        // or a request fails.
        showProgress();

        setupLayoutManager();
    }

    /**
     * The first call creates the adapter in mode 1 and attaches it; every later call, including
     * after reload, appends through addRecords instead of rebuilding it.
     */
    public final void showProducts(RecordProductResult result){
        if(adapter == null) {
            adapter = new ZenraRelRecordAdapter(getContext(), result.getRtnData(), 1);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.addRecords(result.getRtnData());
        };

        hideProgress();
    }

    /**
     * Retry callback given to the error view; it does nothing and returns Unit to satisfy the
     * Kotlin function type.
     */
    public static Unit retryAction(){
        return Unit.INSTANCE;
    }

    public final void updateEmptyView() {
        //check data size
        if(productResult != null && productResult.getRtnData().size() > 0) {
            errorView.setVisibility(View.GONE);
            return;
        }

        //Show Empty Views
        errorView.setError(getString(R.string.search_nothing_txt), "", R.drawable.icon_search_result_error, 14.0F, "", AskRecordListFragment::retryAction);
        hideProgress();
    }

    public final void setRecordList(AskRecordListResult result) {
        this.recordList = result;
    }

    public final void loadRecords(){

        // Requests the record list for queryId with type "1"; the cast relies on subscribeWith
        // returning the observer, which must therefore be a Disposable.
        subscriptions.add((Disposable) ApiRequests.getAskTokenType(queryId, "1").subscribeWith(new NoOpObserver() {

            @Override
            public void onError(Throwable e) {
                // On failure only the spinner is hidden, and the list keeps whatever was already
                // shown.
                super.onError(e);
                hideProgress();
            }

            @Override
            public void onNext(Object result) {
                handleResult((AskRecordListResult) result);
            }

            public void handleResult(AskRecordListResult result) {
                // refresh token
                setRecordList(result);
                // On "201" the token refresh path runs and no records are processed.
                if(result.getResultCode().equals("201")) {
                    PhotoUtils.refreshTokenAndNotify(getContext(), listener, recordOrderKey);
                } else {

                    // An empty record list goes straight to the empty view, since there is nothing
                    // to send to getAskProduct.
                    if(
                            result.getRtnData().size() == 0
                    ) updateEmptyView();
                    else {
                        fetchFirstBatch();
                    }
                }
            }
        }));
    }

    /**
     * Sends one batch of records to getAskProduct; each answered batch is added and shown, then
     * recordList is shrunk and the next batch is requested.
     */
    public final void fetchProducts(List records) {
        subscriptions.add((Disposable) ApiRequests.getAskProduct(records).subscribeWith((new NoOpObserver() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideProgress();
            }

            @Override
            public void onNext(Object result) {
                handleResult((RecordProductResult) result);
            }

            public void handleResult(RecordProductResult r1) {
                // A null result is ignored, and the spinner is left as it is.
                if (r1 == null) {
                    return;
                }
                RecordProductResult result = r1;
                // Refresh token
                if(result.getResultCode().equals("201")) {
                    PhotoUtils.refreshTokenAndNotify(getContext(), listener, productOrderKey);
                } else {
                    // productResult keeps every batch for updateEmptyView, while showProducts
                    // appends only this batch to the adapter.
                    productResult.getRtnData().addAll(result.getRtnData());
                    showProducts(result);
                    // drop the records already sent, then request the next batch
                    if(recordList.getRtnData().size() > 10) {
                        for (int i = 0; i < 10; i++) {
                            recordList.getRtnData().remove(0);
                        }
                        fetchFirstBatch();
                    } else if(recordList.getRtnData().size() < 10 && recordList.getRtnData().size() > 0) {
                        for(int i = recordList.getRtnData().size() - 1; i >= 0; i --) {
                            recordList.getRtnData().remove(i);
                        }
                        fetchFirstBatch();
                    } else {
                        updateEmptyView();
                    }
                }

            }
        })));

    }

    /**
     * Takes the first ten items of recordList without removing them; removal happens only once
     * fetchProducts gets its response. With fewer than ten, the live list itself is passed.
     */
    public final void fetchFirstBatch() {
        List<RecordListItem> baseRecords = recordList.getRtnData();

        if(recordList.getRtnData().size() < 10) {
            fetchProducts(baseRecords);
        } else {
            List<RecordListItem> firstRecords = new ArrayList<>();

            for(int i = 0; i < 10; i++) {
                firstRecords.add(baseRecords.get(i));
            }

            fetchProducts(firstRecords);
        }
    }

    public final void setupLayoutManager(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * The cast requires the host to be ZenraRelListActivity. The order is: notify the activity,
     * read the token, drop the accumulated products, empty the adapter, show progress, then
     * request.
     */
    public void reload(){
        if (getActivity() != null) {
            ((ZenraRelListActivity) getActivity()).onRecordListReload();
        }
        queryId = AppPrefs.getZenraRelTokenB();
        productResult = new RecordProductResult();
        if(adapter != null) {
            // A fresh RecordProductResult supplies an empty rtnData list to clear the adapter.
            RecordProductResult r = new RecordProductResult();
            adapter.setRecords(r.getRtnData());
        }

        showProgress();
        loadRecords();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;


    }


    /**
     * The null check covers calls made before onViewCreated assigns progressView.
     */
    public void showProgress(){
        if (progressView != null)
            progressView.setVisibility(View.VISIBLE);
    }

    public void hideProgress(){
        if (progressView != null)
            progressView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
        PhotoUtils.clearCache();
    }

    @Override
    public void onPhotoSelected(String imagePath) {
        // reload reads the same token again right after this.
        queryId = AppPrefs.getZenraRelTokenB();
        reload();
    }
}
