/*
 * Shows a paged list of record products. After the view is created it reads a stored token,
 * requests the record list for it, then requests product details ten records at a time and appends
 * each page to one adapter. recordResult holds the records still to be paged and shrinks as pages
 * return, while productResult collects every product received and decides whether the empty state
 * shows. A result code of "201" from either request goes to PhotoUtils.refreshTokenAndNotify with
 * this fragment as listener; onPhotoSelected calls refresh, which drops pending requests, empties
 * both results and the adapter, and starts again.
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

import com.dorviria.mobile.domain.data.model.zenrarel.AskRecordListResult;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordListItem;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordProductResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.zenrarel.ZenraRelListActivity;
import com.dorviria.module.base.ui.MoMoErrorView;

import java.util.ArrayList;
import java.util.List;

import app.zenrarel.ui.ZenraRelRecordAdapter;

import app.net.DisposableHolder;
import app.net.NoOpObserver;

import kotlin.Unit;

import app.prefs2.AppPrefs;

public class ZenraRelRecordFragment extends Fragment implements OnPhotoSelectedListener {

    /**
     * Null until onViewCreated, which is why showProgress and hideProgress check it first.
     */
    public View progressView;

    public RecyclerView recyclerView;
    public ZenraRelRecordAdapter adapter;
    /**
     * Records still waiting for product details; loadProducts removes each page once its products
     * arrive. Null until the first list response, and replaced by an empty result on refresh.
     */
    public AskRecordListResult recordResult;
    /**
     * Every product received since the last refresh; showEmptyState reads only its size.
     */
    public RecordProductResult productResult = new RecordProductResult();
    public String searchKeyword;
    public MoMoErrorView errorView;
    /**
     * Holds both kinds of request subscription; refresh and onDestroy clear it so that responses
     * still pending are dropped.
     */
    public DisposableHolder compositeDisposable = new DisposableHolder();
    public Context context;
    /**
     * These tags tell refreshTokenAndNotify which request got the "201" code; loadInitialData
     * passes an empty tag instead.
     */
    public final String recordListGoodsTag = "identify_get_record_list_goods";
    public final String askProductGoodsTag = "identify_get_ask_product_goods";
    /**
     * Set to this fragment in onViewCreated before loadInitialData passes it on.
     */
    public OnPhotoSelectedListener callback;

    public static ZenraRelRecordFragment newInstance() {
        ZenraRelRecordFragment fragment = new ZenraRelRecordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The first page creates the adapter from that page's products and attaches it; later pages,
     * including those after a refresh, are appended to the same adapter. The progress view is
     * hidden after every page.
     */
    public final void updateProductAdapter(RecordProductResult productResult) {
        ZenraRelRecordAdapter productAdapter = adapter;
        if (productAdapter == null) {
            ZenraRelRecordAdapter newAdapter = new ZenraRelRecordAdapter(
                    getContext(), productResult.getRtnData(), 0);
            adapter = newAdapter;
            recyclerView.setAdapter(newAdapter);
        } else {
            productAdapter.addRecords(productResult.getRtnData());
        }
        hideProgress();
    }

    /**
     * Example: after a page of 4 products the error view is hidden and the method returns; with no
     * products the search_nothing_txt message and icon are set, with a click action that does
     * nothing, and progress is hidden.
     */
    public final void showEmptyState() {
        RecordProductResult it = productResult;
        if (it != null && it.getRtnData().size() > 0) {
            errorView.setVisibility(View.GONE);
            return;
        }
        String errorMessage = getString(R.string.search_nothing_txt);
        errorView.setError(errorMessage, "", R.drawable.icon_search_result_error, 15.0f, "", () -> noop());
        hideProgress();
    }

    public static Unit noop() {
        return Unit.INSTANCE;
    }

    public final void loadInitialData() {
        // A null or empty token starts a token refresh with an empty tag, but the record list is
        // still requested with that token.
        String keyword = AppPrefs.getZenraRelTokenB();
        searchKeyword = keyword;
        if (keyword == null || keyword.isEmpty()) {
            PhotoUtils.refreshTokenAndNotify(getContext(), callback, "");
        }
        loadRecordList();
    }

    public final void loadRecordList() {
        compositeDisposable.add((io.reactivex.rxjava3.disposables.Disposable) ApiRequests.getAskTokenType(searchKeyword, "0").subscribeWith(new NoOpObserver() {
            // The list is stored before the branches because loadProductPage and showEmptyState
            // read the stored result. "201" asks for a token refresh; otherwise a non-empty list
            // starts paging and an empty one shows the empty state.
            public void handleRecordResult(AskRecordListResult recordResult) {
                setRecordResult(recordResult);
                if (recordResult.getResultCode().equals("201")) {
                    PhotoUtils.refreshTokenAndNotify(getContext(), callback, recordListGoodsTag);
                } else if (recordResult.getRtnData().size() != 0) {
                    loadProductPage();
                } else {
                    showEmptyState();
                }
            }

            @Override
            public void onNext(Object value) {
                handleRecordResult((AskRecordListResult) value);
            }

            @Override
            public void onError(Throwable throwable) {
                // Besides the base handling this only hides the progress view.
                super.onError(throwable);
                hideProgress();
            }
        }));
    }

    public final void loadProducts(List pageItems) {
        compositeDisposable.add((io.reactivex.rxjava3.disposables.Disposable) ApiRequests.getAskProduct(pageItems).subscribeWith(new NoOpObserver() {
            public void handleProductResult(RecordProductResult productResult) {
                if (productResult == null) return;
                if (productResult.getResultCode().equals("201")) {
                    PhotoUtils.refreshTokenAndNotify(getContext(), callback, askProductGoodsTag);
                } else {
                    // Products are added to the running total before the adapter update, so a
                    // later showEmptyState sees them.
                    ZenraRelRecordFragment.this.productResult.getRtnData().addAll(productResult.getRtnData());
                    updateProductAdapter(productResult);
                    // Drop the records just requested, then request the next page.
                    if (recordResult.getRtnData().size() > 10) {
                        for (int i = 0; i < 10; i++) {
                            // Removing index 0 ten times drops the first ten records, which are
                            // the ones just sent.
                            recordResult.getRtnData().remove(0);
                        }
                        loadProductPage();
                    } else if (recordResult.getRtnData().size() < 10 && recordResult.getRtnData().size() > 0) {
                        // With one to nine records left, all of them are removed from the end
                        // backwards before loadProductPage runs again.
                        for (int i = recordResult.getRtnData().size() - 1; i >= 0; i--) {
                            recordResult.getRtnData().remove(i);
                        }
                        loadProductPage();
                    } else {
                        // Reached when exactly ten or no records remain. Example: 20 records go
                        // out as two pages of ten, and after the second page the count is still
                        // 10, so paging stops here and the error view is hidden.
                        showEmptyState();
                    }
                }
            }

            @Override
            public void onNext(Object value) {
                handleProductResult((RecordProductResult) value);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                hideProgress();
            }
        }));
    }

    // Requests products for at most the first ten records.
    public final void loadProductPage() {
        List<RecordListItem> rtnData = recordResult.getRtnData();
        // With fewer than ten records the record list itself is sent; otherwise the first ten are
        // copied into a new list.
        if (recordResult.getRtnData().size() < 10) {
            loadProducts(rtnData);
            return;
        }

        List pageItems = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            pageItems.add((RecordListItem) rtnData.get(i));
        }
        loadProducts(pageItems);
    }

    public final void initRecyclerView() {
        // Runs after loadInitialData in onViewCreated; the adapter is attached later, by
        // updateProductAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public void refresh() {
        ((ZenraRelListActivity) getActivity()).onRecordsRefresh();
        // Unlike loadInitialData, an empty token does not start a token refresh here.
        searchKeyword = AppPrefs.getZenraRelTokenB();
        // Resets the paging source. The loads of an earlier reload are dropped and the adapter is
        // emptied, then reloading starts from the first record.
        compositeDisposable.clear();
        recordResult = new AskRecordListResult();
        productResult = new RecordProductResult();
        if (adapter != null) {
            // The adapter instance is kept, so updateProductAdapter appends later pages to it
            // instead of building a new one.
            RecordProductResult recordData = new RecordProductResult();
            adapter.setRecords(recordData.getRtnData());
        }
        showProgress();
        loadRecordList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public final void setRecordResult(AskRecordListResult result) {
        this.recordResult = result;
    }

    public void showProgress() {
        View pv = progressView;
        if (pv != null) pv.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        View pv = progressView;
        if (pv != null) pv.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_zenrarel_recyclerview, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are disposed so no response reaches the destroyed fragment; PhotoUtils'
        // cache is also cleared.
        compositeDisposable.clear();
        PhotoUtils.clearCache();
    }

    @Override
    public void onPhotoSelected(String value) {
        // Any selection reloads from the first record; the selected value is ignored and the token
        // is read again.
        searchKeyword = AppPrefs.getZenraRelTokenB();
        refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        errorView = (MoMoErrorView) view.findViewById(R.id.cry_layout);
        // Set before loadInitialData, which may hand it to refreshTokenAndNotify.
        callback = this;
        progressView = view.findViewById(R.id.progress_view);
        ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
        // Tints the spinner by multiplying the zenrarel color into its indeterminate drawable.
        progress.getIndeterminateDrawable().setColorFilter(
                getResources().getColor(R.color.zenrarel_color), PorterDuff.Mode.MULTIPLY);
        // Progress stays visible until a product page, the empty state or a request error hides
        // it.
        showProgress();
        loadInitialData();
        initRecyclerView();
    }
}
