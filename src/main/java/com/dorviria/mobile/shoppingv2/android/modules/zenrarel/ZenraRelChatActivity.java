/*
 * Runs a message thread tied to one ordered product line, built from intent extras. readIntentData
 * fills notifyParams, and loadProduct fetches the product record. Delivery type "10" with ask type
 * "001" or "002" gives a read-only thread that loads notice messages only. Otherwise the send,
 * gallery and camera controls are wired and loadRecords fetches the first messages, then
 * loadRecordDetail puts the product card on top, loads the ask type, attaches paging and starts
 * polling every 5 seconds through pollRunnable. Any reply code "201" calls
 * AskTabHelper.refreshToken with a source tag, which comes back through onTaskResult to retry.
 * Shared state is notifyParams, recordItem, token, adapter and handler, and every subscription
 * goes into disposables.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zenrarel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.zenrarel.AskTypeResult;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordDetailResult;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordListItem;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordProductResult;
import com.dorviria.mobile.domain.data.model.zenrarel.RtnDataItem;
import com.dorviria.mobile.domain.data.model.zenrarel.SendMsgResult;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskNoticeMsgParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskNotifyAppParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskRecordDetailParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskSendMsgParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTypeParams;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.common.ec.EcActions;
import com.dorviria.mobile.shoppingv2.android.common.ec.GsonProvider;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import adapter.ChatAdapter;

import api.AskApi;

import listener.PagingScrollListener;
import listener.SessionListener;

import network.NetworkUtils;

import customer.CustomerManager;

import login.LoginManager;

import observer.AskTabObserver;
import observer.DisposableBag;

import permission.PermissionHelper;

/**
 * 聊天列表
 */
public class ZenraRelChatActivity extends AppCompatActivity implements View.OnClickListener, SessionListener {

    /**
     * Collects the subscription of every API call made here so that onDestroy can dispose them all
     * at once.
     */
    private final DisposableBag disposables = new DisposableBag();
    /**
     * Order-line keys that requests are built from: goods code, order number, the three seq
     * values, entp code, ask type and delivery type. readIntentData sets it either from the
     * notification JSON extra or by copying recordItem.
     */
    private AskNotifyAppParams notifyParams;
    /**
     * Reply of the first-message load only. checkFirstMsgToday reads the date of its last item, so
     * messages added later by polling are not counted.
     */
    private RecordDetailResult recordDetailResult;
    /**
     * Paths picked in the gallery. Its size is the number of send acknowledgements that
     * sendImageMessage waits for before refreshing.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private int chatType;
    /**
     * Starts as the parcelable extra and is then replaced by the first item that getRecordProduct
     * returns.
     */
    private RtnDataItem recordItem;
    private ChatAdapter adapter;
    private Toolbar toolbar;
    private RecyclerView messageRecyclerView;

    //scroll to down button
    private View scrollDownView;

    private PagingScrollListener scrollListener;
    private LinearLayoutManager layoutManager;
    private EditText messageEditText;
    private View editTextLayout;
    private View galleryButton;
    private View cameraButton;
    private View sendLayout;
    private View inputTextLayout;
    /**
     * Stays "-1" when the intent carries no ask-type extra.
     */
    private String askType = "-1";
    private MaterialDialog networkDialog;
    /**
     * Image sends acknowledged so far. It is reset to 0 when it reaches imagePaths.size() or after
     * any non-empty new-message load.
     */
    private int pendingImageCount = 0;
    /**
     * Set only on the notification path with ask type "001" or "002". While it is true,
     * pollRunnable is never posted.
     */
    private boolean askTypeRestricted = false;
    /**
     * Stays true until loadRecordDetail gets data, so onResume does not start polling before the
     * first load has built the thread.
     */
    private boolean isFirstLoad = true;
    /**
     * 0 by default and 1 when opened from notification data. It is forwarded to the list screen
     * from the menu.
     */
    private int page = 0; // passed on to the list screen
    /**
     * Read once in readIntentData and read again in onTaskResult after a token refresh, so retries
     * use the new token.
     */
    private String token;
    /**
     * Always this activity. It is handed to refreshToken so that the callback reaches
     * onTaskResult.
     */
    private SessionListener listener;
    /**
     * A touch inside any of these views does not collapse the input area or hide the keyboard.
     */
    private View[] touchExemptViews;

    /**
     * Created only after the login check passes, so it is still null if onCreate finished early;
     * hence the null checks in the lifecycle methods.
     */
    private Handler handler;

    /**
     * Returns true when connected. When offline it returns false and builds a network-error dialog
     * unless the activity is finishing or such a dialog is already showing.
     */
    public boolean checkNetwork() {
        if (!NetworkUtils.isConnected(this)) {

            if (isFinishing()) {
                return false;
            }
            if (networkDialog != null && networkDialog.isShowing()) {
                return false;
            }
            // Kept in networkDialog so that a second call sees it showing and onDestroy can
            // dismiss it.
            networkDialog = new MaterialDialog.Builder(this)
                    .C(R.string.txt_error_network)
                    .g(R.string.txt_error_network_check)
                    .y(R.string.text_sure)
                    .A();
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zenrarel_chat);
        // Stored so the anonymous observers below can pass this activity to refreshToken as the
        // SessionListener.
        listener = this;

        // A logged-out user is sent to login and this screen closes before handler or any view is
        // set up.
        if (!CustomerManager.isLogin()) {
            openLogin();
            finish();
            return;
        }
        handler = new Handler();
        checkNetwork();
        setupToolbar();
        // readIntentData already starts loadProduct before findViews runs. The reply handler uses
        // messageEditText, sendLayout and adapter, so those must be found by the time the reply is
        // delivered.
        readIntentData();
        findViews();
        setListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_other:
                // CLEAR_TOP with SINGLE_TOP brings back an existing list screen in the task
                // instead of stacking a new one on top of this chat.
                Intent intent = new Intent(this, ZenraRelListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("bundle_zenrarel_page", page);
                startActivity(intent);
                break;
            case android.R.id.home:
                onBackPressed();
                break;

            default:
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_zenrarel, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        if (networkDialog != null) {
            networkDialog.dismiss();
        }
        super.onDestroy();
        // Stops the poll chain; handler is null when onCreate returned at the login check.
        if (handler != null) {
            handler.removeCallbacks(pollRunnable);
        }
        disposables.dispose();
        AskTabHelper.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops while the screen is in the background; onResume restarts it.
        if (handler != null) {
            handler.removeCallbacks(pollRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume happens before the first load finishes, so starting the poll is left to
        // loadRecordDetail. Later resumes remove any pending run before posting, so only one poll
        // chain exists.
        if (!isFirstLoad) {
            if (handler != null && !askTypeRestricted) {
                handler.removeCallbacks(pollRunnable);
                handler.post(pollRunnable);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every permission result is handed to both helpers.
        galleryPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
        cameraPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void setTouchExemptViews(View... views) {
        this.touchExemptViews = views;
    }

    private void findViews() {
        messageRecyclerView = findViewById(R.id.message_recyclerview);
        editTextLayout = findViewById(R.id.edittext_layout);
        galleryButton = findViewById(R.id.gallery_button);
        cameraButton = findViewById(R.id.camera_button);
        sendLayout = findViewById(R.id.send_layout);
        inputTextLayout = findViewById(R.id.input_text_layout);
        scrollDownView = findViewById(R.id.scroll_down);

        // These input-area views are exempt from the tap-outside check in dispatchTouchEvent, so
        // touching them keeps the keyboard open.
        setTouchExemptViews(inputTextLayout, sendLayout, galleryButton, cameraButton, editTextLayout);

        layoutManager = new LinearLayoutManager(this);
        messageRecyclerView.setLayoutManager(layoutManager);

        // The adapter starts empty; the product card and the messages are added by the loaders.
        adapter = new ChatAdapter(this, new ArrayList<>());
        messageRecyclerView.setAdapter(adapter);
        messageEditText = findViewById(R.id.message_edittext);
    }

    private void setListeners() {
        messageRecyclerView.setOnClickListener(this);
        scrollDownView.setOnClickListener(this);
        messageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // The input row has two layouts, one for empty text and one for non-empty text. Each
        // change builds new LayoutParams so rules from the other state are not kept.
        messageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With text present, the edit area ends left of the send button and the input box
                // spans from the parent's left edge with 6dp side margins.
                if (s.length() > 0) {
                    RelativeLayout.LayoutParams editParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    editParam.addRule(RelativeLayout.LEFT_OF, R.id.send_layout);
                    editParam.setMargins(0, 0, 0, 0);
                    editTextLayout.setLayoutParams(editParam);

                    RelativeLayout.LayoutParams inputTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    inputTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    inputTextParams.setMargins(dpToPx(6), dpToPx(9), dpToPx(6), dpToPx(9));
                    inputTextLayout.setLayoutParams(inputTextParams);
                } else {
                    // With empty text, the edit area's right edge lines up with the send button's,
                    // and the input box starts right of the gallery button. resetInputLayout uses
                    // the same layout.
                    RelativeLayout.LayoutParams editParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    editParam.addRule(RelativeLayout.ALIGN_RIGHT, R.id.send_layout);
                    editParam.setMargins(0, 0, 0, 0);
                    editTextLayout.setLayoutParams(editParam);

                    RelativeLayout.LayoutParams inputTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    inputTextParams.addRule(RelativeLayout.RIGHT_OF, R.id.gallery_button);
                    inputTextParams.setMargins(0, dpToPx(9), dpToPx(6), dpToPx(9));
                    inputTextLayout.setLayoutParams(inputTextParams);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setupToolbar() {
        // The toolbar id comes from the base module's resources, not from this module's R.
        toolbar = findViewById(com.dorviria.module.base.R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.t(false);
            actionBar.r(true);
            actionBar.s(true);
        }
    }

    private void readIntentData() {
        // getExtras() is dereferenced directly, so this screen expects to be started with extras.
        // A missing notify-data string just leaves notifyParams null.
        String jsonString = getIntent().getExtras().getString("bundle_zenrarel_notify_data");
        Gson gson = new Gson();
        Type type = new TypeToken<AskNotifyAppParams>() {
        }.getType();

        if (jsonString != null) {
            notifyParams = gson.fromJson(jsonString, type);
        }
        recordItem = getIntent().getExtras().getParcelable("bundle_zenrarel_record_item");
        chatType = getIntent().getExtras().getInt("bundle_zenrarel_chat_type");
        askType = getIntent().getExtras().getString("bundle_zenrarel_ask_type", "-1");
        // A missing source extra becomes "", which matches no source branch below.
        String source = getIntent().getExtras().getString("bundle_zenrarel_source") != null ? getIntent().getExtras().getString("bundle_zenrarel_source") : "";
        token = LoginManager.getToken();

        // Notification data wins. Otherwise the "goods" branch and the plain recordItem branch
        // copy the same fields from recordItem. Neither of those two sets askTypeRestricted or
        // page.
        if (notifyParams != null) {
            loadProduct();
            // Only threads opened from notification data with ask type "001" or "002" are marked
            // restricted, which turns polling off.
            if (notifyParams.getAskType().equals("001") || notifyParams.getAskType().equals("002")) {
                askTypeRestricted = true;
            }
            page = 1;
        } else if ("goods".equals(source) && recordItem != null) {
            notifyParams = new AskNotifyAppParams();
            notifyParams.setGoodsCode(recordItem.getGoodsCode());
            notifyParams.setOrderNumber(recordItem.getOrderNumber());
            notifyParams.setOrder_d_seq(recordItem.getOrder_d_seq());
            notifyParams.setOrder_g_seq(recordItem.getOrder_g_seq());
            notifyParams.setOrder_w_seq(recordItem.getOrder_w_seq());
            notifyParams.setDelyType(recordItem.getDeliveryType());
            notifyParams.setEntpCode(recordItem.getEntpCode());
            notifyParams.setAskType(askType);
            loadProduct();

        } else if (recordItem != null) {
            notifyParams = new AskNotifyAppParams();
            notifyParams.setGoodsCode(recordItem.getGoodsCode());
            notifyParams.setOrderNumber(recordItem.getOrderNumber());
            notifyParams.setOrder_d_seq(recordItem.getOrder_d_seq());
            notifyParams.setOrder_g_seq(recordItem.getOrder_g_seq());
            notifyParams.setOrder_w_seq(recordItem.getOrder_w_seq());
            notifyParams.setEntpCode(recordItem.getEntpCode());
            notifyParams.setDelyType(recordItem.getDeliveryType());
            notifyParams.setAskType(askType);
            loadProduct();
        } else {
            // Neither notification data nor a record item: nothing to show, so the screen closes.
            Toast.makeText(this, "ERROR", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    //get ask product
    private void loadProduct() {
        // The request is a one-item list holding the customer number and the order-line keys,
        // flagged as an in-order ask.
        List<RecordListItem> recordListItems = new ArrayList<>();
        RecordListItem item = new RecordListItem();
        item.setCustNo(CustomerManager.getCustNo());
        item.setEntpCode(notifyParams.getEntpCode());
        item.setGoodsCode(notifyParams.getGoodsCode());
        item.setOrderNumber(notifyParams.getOrderNumber());
        item.setOrder_d_seq(notifyParams.getOrder_d_seq());
        item.setOrder_g_seq(notifyParams.getOrder_g_seq());
        item.setOrder_w_seq(notifyParams.getOrder_w_seq());
        item.setInOrderAsk(true);
        recordListItems.add(item);

        disposables.add(AskApi.getRecordProduct(recordListItems).subscribeWith(new AskTabObserver<RecordProductResult>() {
            @Override
            public void onNext(RecordProductResult result) {
                // "201" triggers a token refresh tagged "identify_get_ask_product", and
                // onTaskResult then calls loadProduct again.
                if (result.getResultCode().equals("201")) {
                    AskTabHelper.refreshToken(getApplicationContext(), listener, "identify_get_ask_product");
                } else if (result.getResultCode().equals("200")) {
                    // Only the first returned item is used. It replaces recordItem, so later
                    // requests read seq values and delivery type from the server's copy.
                    recordItem = result.getRtnData().get(0);

                    // Delivery type "10" with ask type "001" or "002": the field is made
                    // non-focusable and the send, gallery and camera buttons get no click
                    // listener, so the thread is read-only. Only notice messages are loaded.
                    if (((recordItem.getDelyType().equals("10")) && (notifyParams.getAskType().equals("001")))
                            || (recordItem.getDelyType().equals("10") && notifyParams.getAskType().equals("002"))) {
                        messageEditText.setFocusable(false);
                        loadRecordDetail();
                    } else {
                        messageEditText.setFocusable(true);
                        sendLayout.setOnClickListener(ZenraRelChatActivity.this);
                        galleryButton.setOnClickListener(ZenraRelChatActivity.this);
                        cameraButton.setOnClickListener(ZenraRelChatActivity.this);
                        // Start and last record id "0","0" select the first-message load, which
                        // itself continues to loadRecordDetail.
                        loadRecords("0", "0", "identify_get_ask_first_msg");
                    }

                } else { // failed
                    // Any code other than "200" or "201" shows the server message and closes the
                    // screen.
                    Toast.makeText(ZenraRelChatActivity.this, result.getResultMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }));
    }

    //get ask record detail
    private void loadRecordDetail() {
        // Delivery type is taken from recordItem, as returned by the product call, rather than
        // from notifyParams like the other keys.
        AskNoticeMsgParams params = new AskNoticeMsgParams();
        params.setToken(token);
        params.setGoodsCode(notifyParams.getGoodsCode());
        params.setOrderNumber(notifyParams.getOrderNumber());
        params.setOrder_g_seq(notifyParams.getOrder_g_seq());
        params.setOrder_d_seq(notifyParams.getOrder_d_seq());
        params.setOrder_w_seq(notifyParams.getOrder_w_seq());
        params.setCustNo(CustomerManager.getCustNo());
        params.setEntpCode(notifyParams.getEntpCode());
        params.setAskType(notifyParams.getAskType());
        params.setDelyType(recordItem.getDelyType());
        disposables.add(AskApi.getNoticeMsg(params).subscribeWith(new AskTabObserver<RecordDetailResult>() {
            @Override
            public void onNext(RecordDetailResult result) {
                // A null result or null data leaves the thread empty, isFirstLoad true and polling
                // off.
                if (result != null && result.getRtnData() != null) {
                    if (recordItem != null) {
                        // Inserted at index 0 with message type "99", so the product card sits
                        // above any messages the first-message load already appended.
                        adapter.insertRecord(toRecordList(recordItem), 0, chatType); //product item as the first message
                    }
                    adapter.addRecords(result.getRtnData());

                    // Shows the newest message; with N items in the adapter it scrolls to N - 1.
                    messageRecyclerView.scrollToPosition(adapter.getMessageCount() - 1);
                    loadAskType();
                    addScrollListener();
                    // Any pending poll is removed before posting, so loadRecordDetail running
                    // again does not start a second chain.
                    if (handler != null) {
                        handler.removeCallbacks(pollRunnable);
                    }
                    if (!askTypeRestricted) {
                        handler.post(pollRunnable);
                    }

                    isFirstLoad = false;
                }
            }
        }));
    }

    //get ask type select
    private void loadAskType() {
        // Uses notifyParams' delivery type. On the notification path that value comes from the
        // JSON extra, not from the product reply.
        AskTypeParams params = new AskTypeParams();
        params.setAskType(notifyParams.getAskType());
        params.setCustNo(CustomerManager.getCustNo());
        params.setDelyType(notifyParams.getDelyType());
        params.setGoodsCode(notifyParams.getGoodsCode());
        params.setOrder_d_seq(notifyParams.getOrder_d_seq());
        params.setOrder_w_seq(notifyParams.getOrder_w_seq());
        params.setOrder_g_seq(notifyParams.getOrder_g_seq());
        params.setToken(token);
        params.setEntpCode(notifyParams.getEntpCode());
        params.setOrderNumber(notifyParams.getOrderNumber());

        disposables.add(AskApi.getAskType(params).subscribeWith(new AskTabObserver<AskTypeResult>() {
            @Override
            public void onNext(AskTypeResult result) {

                // The image is handed to the adapter only when the server sends one and the thread
                // is of the read-only "10" with "001"/"002" kind.
                if (result.getDelyType10img() != null) {
                    if ((recordItem.getDelyType().equals("10") && notifyParams.getAskType().equals("001"))
                            || (recordItem.getDelyType().equals("10") && notifyParams.getAskType().equals("002"))) {
                        adapter.setDelyType10Img(result.getDelyType10img());
                    }
                }
            }
        }));
    }

    private void loadOldMessages() {
        // Older paging uses start id "-1" and the oldest loaded record id as last id.
        String lastRecord = adapter.getOldestRecordId();
        String firstRecord = "-1";
        loadRecords(firstRecord, lastRecord, "identify_get_ask_old_msg");
    }

    //load the first records, poll the newest records, or load older ones
    private void loadRecords(final String startRecordId, final String lastRecordId, final String source) {
        AskRecordDetailParams params = new AskRecordDetailParams();
        params.setToken(token);
        params.setGoodsCode(notifyParams.getGoodsCode());
        params.setOrderNumber(notifyParams.getOrderNumber());
        // The seq values come from recordItem, the product reply, while the goods code, order
        // number and entp code come from notifyParams.
        params.setOrder_g_seq(recordItem.getOrder_g_seq());
        params.setOrder_d_seq(recordItem.getOrder_d_seq());
        params.setOrder_w_seq(recordItem.getOrder_w_seq());
        params.setCustNo(CustomerManager.getCustNo());
        params.setEntpCode(notifyParams.getEntpCode());
        params.setPlatform("EC");
        params.setStartRecordID(startRecordId);
        params.setLastRecordID(lastRecordId);

        disposables.add(AskApi.getRecordDetail(params).subscribeWith(new AskTabObserver<RecordDetailResult>() {
            @Override
            public void onNext(RecordDetailResult result) {
                // The first-load reply is stored even when it is "201", so checkFirstMsgToday sees
                // it. A refresh retries through onTaskResult with the same tag.
                if (source.equals("identify_get_ask_first_msg")) {
                    setRecordDetailResult(result);
                    if (result.getResultCode().equals("201")) {
                        AskTabHelper.refreshToken(getApplicationContext(), listener, source);
                    } else {
                        if (result.getRtnData() != null && result.getRtnData().size() > 0) {
                            adapter.addRecords(result.getRtnData());
                        }
                        // Reached even when no messages came back, so the product card and polling
                        // still get set up.
                        loadRecordDetail();
                    }

                } else if (source.equals("identify_get_ask_new_msg")) {
                    // An empty poll just returns. pollRunnable has already scheduled its next run
                    // before calling here, so polling goes on every 5 seconds.
                    if (result == null || result.getRtnData() == null || result.getRtnData().size() <= 0) {
                        return;
                    }
                    adapter.addRecords(result.getRtnData());
                    messageRecyclerView.scrollToPosition(adapter.getMessageCount() - 1);
                    // After new messages arrive, the next poll is posted at once instead of after
                    // 5 seconds. Example: a poll returns 2 messages, they are shown, an immediate
                    // poll returns none, and the 5-second rhythm resumes.
                    if (handler != null) {
                        handler.removeCallbacks(pollRunnable);
                    }
                    if (!askTypeRestricted) {
                        handler.post(pollRunnable);
                    }
                    // Any non-empty new-message load ends the pending image batch, so its counters
                    // and the camera path are cleared here.
                    imagePaths = new ArrayList<>();
                    pendingImageCount = 0;
                    imagePath = "";
                } else if (source.equals("identify_get_ask_old_msg")) {
                    if (result == null || result.getRtnData() == null || result.getRtnData().size() <= 0) {
                        return;
                    }
                    // Older messages are prepended. Scrolling to the count added keeps the
                    // previously top item in view: with 10 added, it moves from index 0 to index
                    // 10.
                    adapter.addOldRecords(result.getRtnData());
                    messageRecyclerView.scrollToPosition(result.getRtnData().size());
                }
            }
        }));
    }

    private void setRecordDetailResult(RecordDetailResult result) {
        this.recordDetailResult = result;
    }

    /**
     * Uses the system display density and truncates toward zero: 6dp at density 2.625 gives 15.75,
     * which becomes 15px.
     */
    private int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Turns the product reply into the thread's first item. Message type "99" is what marks it
     * apart from chat messages.
     */
    private RecordList toRecordList(RtnDataItem item) {
        RecordList recordList = new RecordList();
        recordList.setGoodsImg(item.getGoodsImg());
        recordList.setGoodsName(item.getGoodsName());
        recordList.setOrderNumber(item.getOrderNumber());
        recordList.setOrder_g_seq(item.getOrder_g_seq());
        recordList.setOrder_d_seq(item.getOrder_d_seq());
        recordList.setOrder_w_seq(item.getOrder_w_seq());
        recordList.setGoodsCode(item.getGoodsCode());
        recordList.setGoodsPrice(item.getGoodsPrice());
        recordList.setSaleString(item.getSaleString());
        recordList.setDeliveryStatus(item.getDeliveryStatus());
        recordList.setOrderGoodsPrice(item.getOrderGoodsPrice());
        recordList.setMsgType(String.valueOf(99));
        return recordList;
    }

    /**
     * Schedules its own next run 5 seconds ahead before loading, so a failing or empty load never
     * breaks the chain. Callers remove pending runs before posting to keep a single chain.
     */
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(pollRunnable, 5000);
            loadRecords(adapter.getNewestRecordId(), "-1", "identify_get_ask_new_msg");
        }
    };

    /**
     * Returns the string "true" unless the last first-load message is dated today in yyyyMMdd
     * form. An empty or not-yet-loaded thread also gives "true".
     */
    private String checkFirstMsgToday() {
        int chatCount = 0;
        // recordDetailResult stays null until the first-message load returns. Until then nothing
        // counts as loaded.
        if (recordDetailResult != null && recordDetailResult.getRtnData() != null) {
            chatCount = recordDetailResult.getRtnData().size();
        }
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        if (chatCount != 0) {
            String lastMsgDate = recordDetailResult.getRtnData().get(chatCount - 1).getMsgDate();
            if (!lastMsgDate.equals(today)) {
                return "true";
            }
            return "false";
        }
        return "true";
    }

    /**
     * pendingText survives a token refresh: on "201" onTaskResult calls this again with the field
     * already cleared, so the earlier text is reused. Message type 2 is text.
     */
    private void sendText() {
        if (messageEditText.getText().length() > 0) {
            pendingText = messageEditText.getText().toString();
        }
        messageEditText.setText("");
        if (TextUtils.isEmpty(pendingText)) {
            return;
        }

        sendMessage(pendingText, 2);
    }

    private void sendMessage(String message, int msgType) {
        RecordList recordList = new RecordList();
        recordList.setMsgType(String.valueOf(msgType));
        recordList.setMsgContent(message);
        // Each outgoing text or camera image carries the first-message-of-the-day flag as a
        // string.
        recordList.setFirstMsg(checkFirstMsgToday());
        List<RecordList> rtnData = new ArrayList<>();
        rtnData.add(recordList);
        sendRecordList(rtnData);
    }

    private void sendRecordList(List<RecordList> recordList) {
        AskSendMsgParams params = new AskSendMsgParams();
        params.setToken(token);
        params.setGoodsCode(notifyParams.getGoodsCode());
        params.setOrderNumber(notifyParams.getOrderNumber());
        params.setOrder_g_seq(notifyParams.getOrder_g_seq());
        params.setOrder_d_seq(notifyParams.getOrder_d_seq());
        params.setOrder_w_seq(notifyParams.getOrder_w_seq());
        params.setCustNo(CustomerManager.getCustNo());
        params.setEntpCode(notifyParams.getEntpCode());
        params.setMsgInfo(recordList);

        // Polling stops before sending. On a "success" status the new-message load after it posts
        // the poll again; other statuses leave polling off until the next onResume.
        if (handler != null) {
            handler.removeCallbacks(pollRunnable);
        }
        disposables.add(AskApi.sendMsg(params).subscribeWith(new AskTabObserver<SendMsgResult>() {
            @Override
            public void onNext(SendMsgResult result) {
                // "201" keeps pendingText and refreshes the token so onTaskResult can resend it.
                if (result.getResultCode().equals("201")) {
                    AskTabHelper.refreshToken(getApplicationContext(), listener, "identify_get_ask_send_msg");
                } else {
                    // Any other code ends the attempt and clears the pending text, whether or not
                    // the status is "success".
                    pendingText = "";
                    if (result.getReturnStatus().equals("success")) {
                        loadRecords(adapter.getNewestRecordId(), "-1", "identify_get_ask_new_msg");
                    }
                }
            }
        }));
    }

    private void openCamera() {
        startActivityForResult(AskTabHelper.createCameraIntent(this), CAMERA);
    }

    private void openGallery() {
        startActivityForResult(new Intent(this, ZenraRelGalleryActivity.class), REQUEST_GALLERY);
    }

    /**
     * Gallery images go out one request each with message type 4 and no first-message flag, and
     * polling is left running.
     */
    private void sendImageMessage(String imageUrl) {
        RecordList recordList = new RecordList();
        recordList.setMsgType(String.valueOf(4));
        recordList.setMsgContent(imageUrl);
        List<RecordList> rtnData = new ArrayList<>();
        rtnData.add(recordList);

        AskSendMsgParams params = new AskSendMsgParams();
        params.setToken(token);
        params.setGoodsCode(notifyParams.getGoodsCode());
        params.setOrderNumber(notifyParams.getOrderNumber());
        params.setOrder_g_seq(notifyParams.getOrder_g_seq());
        params.setOrder_d_seq(notifyParams.getOrder_d_seq());
        params.setOrder_w_seq(notifyParams.getOrder_w_seq());
        params.setCustNo(CustomerManager.getCustNo());
        params.setEntpCode(notifyParams.getEntpCode());
        params.setMsgInfo(rtnData);

        disposables.add(AskApi.sendMsg(params).subscribeWith(new AskTabObserver<SendMsgResult>() {
            @Override
            public void onNext(SendMsgResult result) {
                if (result.getResultCode().equals("201")) {
                    // After a token refresh the image is not resent; onTaskResult only asks the
                    // user to try again.
                    AskTabHelper.refreshToken(getApplicationContext(), listener, "identify_get_ask_send_image");
                } else {
                    // Counts acknowledgements against the selected paths. With 3 images, the third
                    // non-"201" reply triggers one new-message load and resets the count to 0.
                    pendingImageCount++;
                    if (imagePaths.size() == pendingImageCount) {
                        pendingImageCount = 0;
                        loadRecords(adapter.getNewestRecordId(), "-1", "identify_get_ask_new_msg");
                    }
                }
            }
        }));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_GALLERY) {
            if (resultCode == RESULT_OK) {
                // The selection replaces imagePaths before sending, which sets the number of
                // acknowledgements awaited.
                imagePaths = data.getStringArrayListExtra("zenrarel");
                for (int i = 0; i < imagePaths.size(); i++) {
                    String path = AskTabHelper.convertImage(imagePaths.get(i));
                    if (path != null && path != "") {
                        sendImageMessage(path);
                    } else {
                        Toast.makeText(getApplicationContext(), "Image Error", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (requestCode == CAMERA) {

            if (resultCode == RESULT_OK) {

                // A camera shot is sent through sendMessage as type 4, so unlike gallery images it
                // carries the first-message flag and pauses polling while sending.
                String path = AskTabHelper.convertCameraImage(data.getStringExtra("path"));
                imagePath = path;
                if (path != null && !"".equals(path)) {
                    sendMessage(imagePath, 4);
                } else { // no usable image path
                    Toast.makeText(getApplicationContext(), "Image Error", Toast.LENGTH_SHORT).show();
                }

            } else {
                // Any result other than RESULT_OK from the camera, such as a cancel, shows a
                // toast.
                Toast.makeText(getApplicationContext(), "NOT RESULT_OK", Toast.LENGTH_SHORT).show();
            }
        }

    }

    private void addScrollListener() {
        // Old listeners are cleared first, so each loadRecordDetail call leaves exactly one paging
        // listener attached.
        messageRecyclerView.clearOnScrollListeners();
        scrollListener = new PagingScrollListener(layoutManager) {
            @Override
            public void onScrolledToBottom() {
                scrollDownView.setVisibility(View.GONE);
            }

            @Override
            public void onLoadMore() {
                loadOldMessages();
            }

            @Override
            public void onScrolledAwayFromBottom() {
                scrollDownView.setVisibility(View.VISIBLE);
            }
        };
        messageRecyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera_button:
                // The camera needs the camera permission and then the storage permission checked
                // by the gallery helper before it opens.
                cameraPermission.runWithPermission(this, () -> requestStorageThenCamera());
                break;
            case R.id.gallery_button:
                galleryPermission.runWithPermission(this, () -> openGallery());
                break;
            case R.id.scroll_down:
                // Jumps to the last message; the button itself hides when the list reaches the
                // bottom.
                messageRecyclerView.scrollToPosition(adapter.getMessageCount() - 1);
                break;
            case R.id.send_layout:
                sendText();
                break;

            default:
        }
    }

    @Override
    public void onTaskResult(String source) {
        token = LoginManager.getToken();
        if (source.equals("identify_get_ask_product")) {
            loadProduct();
        } else if (source.equals("identify_get_ask_first_msg")) {
            loadRecords("0", "0", source);
        } else if (source.equals("identify_get_ask_send_msg")) {
            // The field is now empty, so sendText resends pendingText kept from the failed
            // attempt.
            sendText();
        } else if (source.equals("identify_get_ask_send_image")) {
            Toast.makeText(this, "Token time out, please try again", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Hides the keyboard when a window token is given, always restores the empty-text layout
     * whatever the field holds, and moves focus to the input box.
     */
    private void resetInputLayout(IBinder editTextIBinder) {

        if (editTextIBinder != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(editTextIBinder, InputMethodManager.HIDE_NOT_ALWAYS);
        }

        RelativeLayout.LayoutParams editParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editParam.addRule(RelativeLayout.ALIGN_RIGHT, R.id.send_layout);
        editParam.setMargins(0, 0, 0, 0);
        editTextLayout.setLayoutParams(editParam);

        RelativeLayout.LayoutParams inputTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inputTextParams.addRule(RelativeLayout.RIGHT_OF, R.id.gallery_button);
        inputTextParams.setMargins(0, dpToPx(9), dpToPx(6), dpToPx(9));
        inputTextLayout.setLayoutParams(inputTextParams);

        inputTextLayout.requestFocus();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN and only when some view has focus. The event is always
        // passed on afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view != null && isTouchOutsideViews(view, ev)) {
                resetInputLayout(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the raw event position with each exempt view's window rectangle. Bounds are strict,
     * so a touch exactly on an edge counts as outside.
     */
    private boolean isTouchOutsideViews(View focusedView, MotionEvent ev) {
        boolean touchOutside = true;
        for (View v : touchExemptViews) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);

            int left = location[0], top = location[1], right = left + v.getWidth(), bottom = top + v.getHeight();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                touchOutside = false;
                break;
            }
        }

        return touchOutside;
    }

    private void requestStorageThenCamera() {
        // Runs the storage-permission helper as a second step of the camera flow.
        galleryPermission.runWithPermission(this, () -> openCamera());
    }

    private void openLogin() {

        // Builds a Login action whose value is a serialized Null action, so nothing further is
        // chained after login.
        ActionResult actionResult = new ActionResult();
        actionResult.setType(EcActions.ActionType.Login.getType());

        ActionResult gotoActionResult = new ActionResult();
        gotoActionResult.setType(EcActions.ActionType.Null.getType());
        actionResult.setValue(GsonProvider.getGson().toJson(gotoActionResult));

        EcActions.ActionType.resolveAction(this, actionResult, "ecApp:ZenraRelChatActivity");

    }

    /**
     * Shared by the gallery button and by the storage step of the camera flow.
     */
    private final PermissionHelper galleryPermission = new PermissionHelper(R.string.gallery_permissions, R.string.dialog_permission_gallery_title, R.string.gallery_permissions,
            Collections.singletonList(Build.VERSION.SDK_INT >= 29 ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE));//29才用READ //小於29用WRITE

    private final PermissionHelper cameraPermission = new PermissionHelper(R.string.camera_permissions, R.string.dialog_permission_camera_title, R.string.camera_permissions,
            Collections.singletonList(Manifest.permission.CAMERA));

    /**
     * Request codes that onActivityResult uses to tell gallery results from camera results.
     */
    private static final int REQUEST_GALLERY = 1011;
    private static final int CAMERA = 1010;
    /**
     * Last converted camera image path; cleared after any non-empty new-message load.
     */
    private String imagePath = "";

    /**
     * Text waiting to be sent; cleared once the send reply comes back with any code other than
     * "201".
     */
    private String pendingText = "";
}
