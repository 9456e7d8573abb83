/*
 * Plays a video from a path carried in the launching intent and shows back, buy and call buttons
 * over it. onCreate first parses the "bundle_action" ActionResult, which fills videoPath and
 * phoneNumber, and only then sets up the VideoView. setupPlayer binds the click handlers right
 * away, but button visibility is only decided once the player reports it is prepared. The call
 * button goes through EasyPermissions: without CALL_PHONE it asks with request code callType, and
 * a grant leads to dialing the phoneNumber stored when the intent was read.
 */
package com.dorviria.mobile.shoppingv2.android.modules.vod;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.action.PageType;
import app.base2.BaseToolbarActivity;
import app.binding.VodPlayBinding;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class VodPlayActivity extends BaseToolbarActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Used both as the permission request code and as the AfterPermissionGranted value, so the two
     * must stay equal for doCallAction to be rerun after a grant.
     */
    public final int callType = 1;

    public VodPlayBinding binding;
    /**
     * Parsed from the intent. Value3 of its first extra-data entry becomes videoPath, value2
     * becomes phoneNumber, and its type decides whether the buy button is shown.
     */
    public ActionResult actionResult = null;
    public String videoPath;
    public String phoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display awake while this window is showing, so the screen does not sleep
        // during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = VodPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 從 Intent 中獲取 ActionResult 和相關數據
        readActionFromIntent();

        // If readActionFromIntent finished the activity, videoPath is still null and setupPlayer
        // returns before touching the player or the buttons.
        setupPlayer();
    }

    @Override
    public void onDestroy() {
        // Stops the VideoView before teardown so playback does not continue past the activity.
        binding.video.stopPlayback();
        super.onDestroy();
    }

    public final void bindClickListeners() {
        binding.btnBack.setOnClickListener(this::onButtonsClick);
        binding.btnBuy.setOnClickListener(this::onButtonsClick);
        binding.btnCall.setOnClickListener(this::onButtonsClick);
    }

    /**
     * The back button only closes the screen. The buy button passes actionResult to
     * PageType.navigate with this activity's source tag and then closes it.
     */
    public void onButtonsClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btnBack) {
            finish();
        } else if (viewId == R.id.btnBuy) {
            PageType.navigate(this, actionResult,
                    true, "ecApp:VodPlayActivity");
            finish();
        } else if (viewId == R.id.btnCall) {
            doCallAction();
        }
    }

    public final void setupPlayer() {
        if (videoPath == null) {
            return;
        }
        binding.video.setVideoPath(videoPath);
        // Visibility is refreshed only once the media is prepared, so the loading view stays until
        // then.
        binding.video.setOnPreparedListener(mediaPlayer -> {
            refreshVisibility(this);
            binding.video.start();
        });
        // Returning false leaves the error unhandled, so the MediaPlayer's default error handling
        // still applies after logging.
        binding.video.setOnErrorListener((mediaPlayer, what, extra) -> {
            Log.e(this.getClass().getSimpleName(), String.format("what: %s, extra: %s", what, extra));
            return false;
        });
        bindClickListeners();
    }

    public final void readActionFromIntent() {
        // 從 Intent 中獲取 ActionResult
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        actionResult = bundle.getParcelable("bundle_action");

        // 如果 actionResult 為空或 extraData 為空，顯示錯誤訊息並結束 Activity
        if (actionResult == null || actionResult.getExtraData() == null ||
                actionResult.getExtraData().size() == 0 || actionResult.getExtraData().get(0).getValue3() == null
                || actionResult.getExtraData().get(0).getValue3().isEmpty()) {
            // Any missing link fails this check: a null action, a null or empty extra-data list,
            // or a null or empty value3. Each of these shows the toast and closes the screen.
            Toast.makeText(this, R.string.no_set_link, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        videoPath = actionResult.getExtraData().get(0).getValue3();
        // phoneNumber may be null or empty here. updateVisibility then hides the call button.
        phoneNumber = actionResult.getExtraData().get(0).getValue2();
    }

    public static void refreshVisibility(VodPlayActivity activity) {
        activity.updateVisibility();
    }

    /**
     * actionResult is non-null here, because the prepared listener is only attached after the
     * intent was parsed successfully. The buy button shows only for a type above 0, so a type of 0
     * or below hides it.
     */
    public final void updateVisibility() {
        binding.loading.setVisibility(View.GONE);
        binding.btnBack.setVisibility(View.VISIBLE);

        // Type 有值時顯示
        if (actionResult.getType() > 0) {
            binding.btnBuy.setVisibility(View.VISIBLE);
        } else {
            binding.btnBuy.setVisibility(View.GONE);
        }

        // 電話號碼有值的時候再顯示 btnCall
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            binding.btnCall.setVisibility(View.VISIBLE);
        } else {
            binding.btnCall.setVisibility(View.GONE);
        }
    }

    /**
     * Lets EasyPermissions call this method again once request code callType has been granted.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(callType)
    private void doCallAction() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "撥打電話需要打開電話的權限", callType, perms);
            return;
        }
        dialPhone(phoneNumber);
    }

    public final void dialPhone(String phone) {
        if (phone == null || phone.isEmpty()) return;
        // A trimmed "0212345678" becomes "tel:0212345678", and a value that already starts with
        // "tel:" is only trimmed.
        String tel = phone.startsWith("tel:") ? phone.trim() : "tel:" + phone.trim();
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse(tel));
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // 無權限則不呼叫，避免 SecurityException
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onPermissionsGranted(int i, @NonNull List<String> list) {
        // Runs after the user accepts the request made in doCallAction, and dials the number read
        // from the intent.
        dialPhone(phoneNumber);
    }

    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> list) {
        Toast.makeText(this, "無法取得撥打電話授權", Toast.LENGTH_SHORT).show();
    }
}
