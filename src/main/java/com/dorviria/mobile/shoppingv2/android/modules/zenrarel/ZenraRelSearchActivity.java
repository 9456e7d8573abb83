/*
 * Runs a search screen: the user types a keyword or picks one from a locally stored history, and
 * the screen queries a remote endpoint whose result fills two tabs in a pager. onCreate looks up
 * the views, then calls initToolbar, initData and bindListeners in that order. Three inputs start
 * a search: the keyboard action, the toolbar menu item or a history row. Each one stores the
 * keyword and calls requestSearchRemote. The response is kept in searchResult, which the pager
 * adapter reads when it builds pages and titles. When the text field regains focus, the history
 * list comes back.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zenrarel;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorviria.mobile.domain.data.model.zenrarel.SearchKeyRecordListResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.base.ui.MoMoErrorView;

import app.api.request.ApiRequests;
import app.intent.DeviceUtils;
import app.zenrarel.ui.SearchHistoryAdapter;
import app.net.DisposableHolder;
import app.net.NoOpObserver;
import app.prefs2.AppPrefs;
import app.text.ConfirmDialogBuilder;
import app.widgets.ZenraRelRecordFragment;
import app.widgets.OnPhotoSelectedListener;
import app.widgets.PhotoUtils;
import app.widgets.SearchProductFragment;
import app.widgets.SearchProductOrderFragment;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;

/**
 * The activity itself handles clicks on the cancel icon, focus changes on the search field, and
 * the onPhotoSelected callback that follows a token refresh.
 */
public class ZenraRelSearchActivity extends AppCompatActivity implements View.OnClickListener, OnPhotoSelectedListener, View.OnFocusChangeListener {

    /**
     * Holds the history keywords in display order, which is the reverse of stored order. Adapter
     * row positions index this same list.
     */
    private ArrayList<String> recordList;
    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private SearchPagerAdapter pagerAdapter;
    /**
     * Only the size of this list is read, by SearchPagerAdapter.getCount, which fixes the pager at
     * two pages.
     */
    private ArrayList<ZenraRelRecordFragment> pageFragments;
    /**
     * Assigned only inside showProgress, so hideProgress does nothing until a progress view has
     * been shown once.
     */
    private View progressView;
    /**
     * Kept so that checkNetwork does not open a second dialog over a visible one, and so that
     * onDestroy can dismiss it.
     */
    private AlertDialog networkDialog;
    private Context context;
    private ListView listView;
    private View noSearchView;
    private EditText searchEditText;
    private MoMoErrorView errorView;
    private OnPhotoSelectedListener callback;
    /**
     * Passed as the identity to the token refresh; onPhotoSelected does not read the value it gets
     * back.
     */
    private final String identifyGetSearchListKey = "identify_get_search_list";
    /**
     * Holds the latest response. Set before showResults runs, because the pager adapter reads it
     * lazily.
     */
    private SearchKeyRecordListResult searchResult;
    private View footerView;
    private View searchLayout;
    private View deleteLayout;
    private final String identifyGetSearchProductKey = "identify_get_search_product";
    /**
     * Holds the request subscriptions; onDestroy clears them so response callbacks stop reaching
     * this activity.
     */
    private DisposableHolder disposables = new DisposableHolder();
    private ImageView cancelView;
    /**
     * The trimmed keyword of the current search, also formatted into the not-found message.
     */
    private String keyword;
    /**
     * Token read from preferences and sent with each search; it is read again after a refresh.
     */
    private String userId;
    /**
     * Returns true when a network is available. Otherwise it hides the progress view and returns
     * false, and opens a dialog only when the activity is not finishing and no network dialog is
     * already showing.
     */
    public boolean checkNetwork() {
        if (!DeviceUtils.isNetworkAvailable(this)) {
            hideProgress();

            if (isFinishing()) {
                return false;
            }
            Dialog dialog = this.networkDialog;
            if (dialog != null && dialog.isShowing()) {
                return false;
            }
            this.networkDialog = new ConfirmDialogBuilder(this)
                    .setMessageRes(R.string.txt_error_network)
                    .setDetailRes(R.string.txt_error_network_check)
                    .addCloseButton(R.string.text_sure)
                    .show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Clears the whole "Search" preference store, then reloads so the list shows its empty state.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {

        PhotoUtils.clearPrefs(context, "Search");
        loadSearchHistory();
    }

    /**
     * Opens a confirmation dialog that cannot be cancelled by touching outside it; its positive
     * button runs onDeleteConfirmed.
     */
    private void showDeleteDialog(View v) {
        new ConfirmDialogBuilder(context)
                .setMessage("\u78ba\u5b9a\u522a\u9664\u5168\u90e8\u641c\u5c0b\u7d00\u9304")
                .setCancelable(false)
                .setPositiveButton("\u522a\u9664", this::onDeleteConfirmed)
                .addCancelButton("\u53d6\u6d88")
                .show();
    }

    /**
     * Needs the window token of the focused view; when nothing has focus, the keyboard is left as
     * it is.
     */
    private void hideKeyboard() {
        if (getCurrentFocus() != null) {
            IBinder token = getCurrentFocus().getWindowToken();
            if (token != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * userId must be read here before any search can run. loadSearchHistory touches the views, so
     * this must run after onCreate has looked them up.
     */
    private void initData() {
        pageFragments = new ArrayList<>();
        pageFragments.add(new ZenraRelRecordFragment());
        pageFragments.add(new ZenraRelRecordFragment());

        userId = AppPrefs.getZenraRelTokenB();
        loadSearchHistory();
    }

    /**
     * With home-as-up enabled, a tap on the back arrow arrives in onOptionsItemSelected as
     * android.R.id.home.
     */
    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void bindListeners() {
        deleteLayout.setOnClickListener(v -> showDeleteDialog(v));

        cancelView.setOnClickListener(this);

        // Sets the same footer and empty-state views as loadSearchHistory, for the list loaded by
        // initData.
        if (recordList.size() == 0) {

            listView.removeFooterView(footerView);
            noSearchView.setVisibility(View.VISIBLE);
        } else {

            // The footer is added only when the list has none, so repeated reloads never stack
            // duplicate footers.
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footerView);
            }
            noSearchView.setVisibility(View.GONE);
        }

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; any other action returns false and gets
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    searchEditText.clearFocus();
                    keyword = searchEditText.getText().toString();
                    keyword = keyword.trim();
                    // The field is cleared before the blank check, so an all-space query also
                    // empties the field and returns false.
                    searchEditText.setText("");
                    if (TextUtils.isEmpty(keyword)) {
                        return false;
                    }

                    // The trimmed form is stored, so "  shoes " is recorded and searched as
                    // "shoes".
                    PhotoUtils.addToPrefList(context, "Search", "search_key", keyword);
                    searchLayout.setVisibility(View.GONE);

                    requestSearchRemote();

                    return true;
                }
                return false;
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence keywordCharSequence, int start, int before, int count) {
                String tmpString = keywordCharSequence.toString();

                // The cancel icon shows only while the field holds at least one character.
                if (keywordCharSequence.length() > 0) {
                    cancelView.setVisibility(View.VISIBLE);
                } else {
                    cancelView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        searchEditText.setFocusable(true);
        // From here on, gaining focus reloads the history, so the focus requested in onCreate does
        // not trigger a reload.
        searchEditText.setOnFocusChangeListener(this);

    }

    /**
     * Rebuilds the adapter on each call. A null or empty stored list becomes a new empty list, so
     * later size checks and reverse are done on a non-null list. The call also shows the history
     * panel and hides the tabs.
     */
    private void loadSearchHistory() {

        recordList = PhotoUtils.getPrefList(context, "Search", "search_key");
        recordList = (recordList == null || recordList.size() <= 0) ? new ArrayList<>() : recordList;

        // Reverses the list in place, so a stored list [a, b, c] is shown and indexed as [c, b,
        // a].
        Collections.reverse(recordList);

        SearchHistoryAdapter adapter = new SearchHistoryAdapter(context, recordList , false);

        searchLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        listView.setAdapter(adapter);

        if (recordList.size() == 0) {

            listView.removeFooterView(footerView);
            noSearchView.setVisibility(View.VISIBLE);
        } else {

            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footerView);
            }
            noSearchView.setVisibility(View.GONE);
        }


        adapter.setListener(new SearchHistoryAdapter.OnItemActionListener() {

            @Override
            public void onItemClick(View v, int pos) {
                // pos indexes the reversed recordList, the same list the adapter shows; with [c,
                // b, a], row 0 picks c.
                keyword = recordList.get(pos);
                PhotoUtils.addToPrefList(context, "Search", "search_key", keyword);
                searchEditText.setText(keyword);
                searchLayout.setVisibility(View.GONE);

                requestSearchRemote();
            }

            @Override
            public void onItemDelete(View v, int pos) {

                // Removes the entry by its value, then reloads, which rebuilds the adapter and
                // positions.
                PhotoUtils.removeFromPrefList(context, "Search", "search_key", recordList.get(pos));
                loadSearchHistory();
            }

        });
    }

    /**
     * Builds pages and titles from searchResult at the moment the pager asks for them. Only
     * positions 0 and 1 are mapped, which matches the count of two.
     */
    private class SearchPagerAdapter extends FragmentPagerAdapter {

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;

            switch (position) {

                case 0:
                    fragment = SearchProductFragment.newInstance(searchResult.getGoodsSearch().getRtnData());
                    break;

                case 1:
                    fragment = SearchProductOrderFragment.newInstance(searchResult.getOrderSearch().getRtnData());
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            CharSequence title = null;

            switch (position) {

                case 0:
                    // For a tab name "Items" with a notify count of 3, the title is "Items (3)".
                    title = searchResult.getGoodsSearch().getTabName() + " (" + searchResult.getGoodsSearch().getNotifyCount() + ")";
                    break;

                case 1:
                    title = searchResult.getOrderSearch().getTabName() + " (" + searchResult.getOrderSearch().getNotifyCount() + ")";
                    break;
            }

            return title;
        }
    }

    /**
     * Shows the error view when both result lists are empty; otherwise it shows the tabs linked to
     * the pager. A new adapter is built each call but is set on the pager only the first time.
     */
    private void showResults() {

        searchEditText.clearFocus();

        if (searchResult.getGoodsSearch().getRtnData().size() == 0 && searchResult.getOrderSearch().getRtnData().size() == 0) {

            errorView.setError(getString(R.string.search_nothing, keyword), getString(R.string.search_nothing_keyword),
                    R.drawable.icon_search_result_error, 15.0f, "", ZenraRelSearchActivity::getEmptyAction);

            tabLayout.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.GONE);

            pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager());
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setVisibility(View.VISIBLE);

            if (viewPager.getAdapter() == null) {
                viewPager.setAdapter(pagerAdapter);
            } else {
                // Pages already exist: hand the new data to the attached fragments
                ((SearchProductFragment) pagerAdapter.instantiateItem(viewPager, 0)).setRecords(searchResult.getGoodsSearch().getRtnData());
                ((SearchProductOrderFragment) pagerAdapter.instantiateItem(viewPager, 1)).setRecords(searchResult.getOrderSearch().getRtnData());
            }
        }

        hideProgress();
    }

    /**
     * A no-op callback that returns Unit, passed to setError as its action.
     */
    private static Unit getEmptyAction() {
        return Unit.INSTANCE;
    }

    /**
     * Stores the response where the pager adapter reads it.
     */
    private void setResult(SearchKeyRecordListResult result) {
        this.searchResult = result;
    }

    private void requestSearchRemote() {
        showProgress();
        hideKeyboard();

        // Sends userId and keyword as they are at call time; the response arrives through the
        // observer below.
        disposables.add(ApiRequests.getAskSearchKey(userId ,keyword)
                .subscribeWith(new NoOpObserver<SearchKeyRecordListResult>() {

                    @Override
                    public void onNext(SearchKeyRecordListResult result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();

                        errorView.setError(getString(R.string.search_nothing, keyword), getString(R.string.search_nothing_keyword),
                                R.drawable.icon_search_result_error, 15.0f, "", ZenraRelSearchActivity::getEmptyAction);

                        tabLayout.setVisibility(View.GONE);
                    }

                    // A null result returns without touching any view. The result is stored before
                    // the code checks it, so the adapter can see even a non-200 response.
                    public void handleResult(SearchKeyRecordListResult searchResult) {

                        if (searchResult == null) {
                            return;
                        }

                        setResult(searchResult);

                        // Code "201" refreshes the token with this activity as callback;
                        // onPhotoSelected then repeats the search. Code "200" shows the results,
                        // and any other code shows the not-found view.
                        if (searchResult.getResultCode().equals("201")) {
                            PhotoUtils.refreshTokenAndNotify(getApplicationContext(), callback, identifyGetSearchListKey);
                        } else if (searchResult.getResultCode().equals("200")) {

                            showResults();
                        } else {

                            hideProgress();

                            errorView.setError(getString(R.string.search_nothing, keyword), getString(R.string.search_nothing_keyword),
                                    R.drawable.icon_search_result_error, 15.0f, "", ZenraRelSearchActivity::getEmptyAction);

                            tabLayout.setVisibility(View.GONE);
                        }
                    }

                }));
    }

    /**
     * Looks up the progress views on each call and tints the spinner with the app color using
     * MULTIPLY.
     */
    public void showProgress() {
        progressView = findViewById(R.id.progress_view);
        ProgressBar mainProgress = findViewById(R.id.progress);
        mainProgress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.zenrarel_color), PorterDuff.Mode.MULTIPLY);

        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after a token refresh: reads the token again and repeats the search with the current
     * keyword.
     */
    @Override
    public void onPhotoSelected(String identity) {
        userId = AppPrefs.getZenraRelTokenB();
        requestSearchRemote();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Clearing the text fires onTextChanged with length 0, which hides the cancel icon.
        if (id == R.id.cancel) {
            searchEditText.setText("");
        }
    }

    /**
     * Order matters here. The footer and views must exist before initData and bindListeners use
     * them. Focus is requested before the focus listener is registered.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zenrarel_search);

        context = this;
        callback = this;

        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tablayout);
        listView = findViewById(R.id.list_view);
        noSearchView = findViewById(R.id.no_search);
        searchEditText = findViewById(R.id.search_edit_text);
        errorView = findViewById(R.id.nothing_layout);

        searchEditText.requestFocus();

        searchLayout = findViewById(R.id.search_layout);
        // Inflated with no parent; it appears in the list only through addFooterView.
        footerView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_zenrarel_search_footer, null, false);
        deleteLayout = footerView.findViewById(R.id.delete_layout);

        cancelView = findViewById(R.id.cancel);

        // The result is ignored, so the screen is built even while offline.
        checkNetwork();

        initToolbar();
        initData();
        bindListeners();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_zenrarel_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Dismisses the network dialog, then clears the subscriptions and the PhotoUtils cache.
     */
    @Override
    public void onDestroy() {
        if (networkDialog != null) {
            networkDialog.dismiss();
        }
        super.onDestroy();

        disposables.clear();
        PhotoUtils.clearCache();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Only gaining focus reacts: the history returns, the tabs hide through loadSearchHistory,
        // and the error view hides.
        if (hasFocus == true) {
            loadSearchHistory();
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (id == R.id.menu_search) {
            searchEditText.clearFocus();
            keyword = searchEditText.getText().toString();
            keyword = keyword.trim();
            searchEditText.setText("");
            if (!TextUtils.isEmpty(keyword)) {
                PhotoUtils.addToPrefList(context, "Search", "search_key", keyword);
                searchLayout.setVisibility(View.GONE);
                requestSearchRemote();
            }
        }

        // Returns the superclass result even when the item was handled above.
        return super.onOptionsItemSelected(item);
    }

}
