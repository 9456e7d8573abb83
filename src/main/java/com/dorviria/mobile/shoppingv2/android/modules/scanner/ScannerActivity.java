/*
 * Runs a camera barcode and QR scanner whose result opens a search. On each onResume it hides the
 * status bar and checks the camera permission through EasyPermissions. Once the permission is
 * granted, either directly or after the request, the scanner view starts the camera and spotting;
 * a denial closes the screen. A successful scan logs the text, vibrates and opens search results
 * for it as a barcode search, while the flashOn flag tracks the torch state and its icon.
 */
package com.dorviria.mobile.shoppingv2.android.modules.scanner;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import androidx.annotation.NonNull;

import app.base.BaseDrawerActivity;
import app.binding.ScannerBinding;
import navigation.Navigator;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.SpecialGoodsType;

import logging.Logger;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;

import pub.devrel.easypermissions.EasyPermissions;


public class ScannerActivity extends BaseDrawerActivity implements
        QRCodeView.Delegate,
        EasyPermissions.PermissionCallbacks {
    /**
     * Assigned in onCreate, before any of the other lifecycle methods and callbacks here read it.
     */
    public ScannerBinding binding;
    public boolean flashOn = false;


    //權限
    @AfterPermissionGranted(1)
    private void requestCodeQRCodePermissions() {
        // Request code 1 links this method to its annotation, so EasyPermissions calls it again
        // once the camera permission is granted. Since it runs on every onResume, the camera also
        // restarts after each onStop.
        String[] perms = {Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.scanner_permissions), 1, perms);
        } else {
            binding.scannerView.startCamera();
            binding.scannerView.startSpotAndShowRect();
        }
    }

    public final void vibrate2() {
        // The "vibrator" name is the value of Context.VIBRATOR_SERVICE.
        @SuppressLint("WrongConstant") Vibrator vibrator = (Vibrator) getSystemService("vibrator");
        vibrator.vibrate(200);// 震动200毫秒
    }

    /**
     * 处理扫描结果
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        Logger.withTag("ecApp:ScannerActivity").info("Scan QRCode result:%s", result);
        // Feedback comes before navigation: the device vibrates, then the scanned text is opened
        // as a BARCODE search.
        vibrate2();

        //搜尋
        Navigator.SearchNavigator.openSearchResult(
                ScannerActivity.this,
                result,
                SpecialGoodsType.BARCODE,
                false);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Logger.withTag("ecApp:ScannerActivity").info("onScanQRCodeOpenCameraError");
    }

    //按鈕
    public void onViewClicked(View view) {
        // Branches on the clicked view's id; any id other than close or flashlight does nothing.
        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.iv_flashLight) {
            // The flag is flipped first, so the torch and its icon always follow the new value.
            flashOn = !flashOn;
            if (flashOn) {
                binding.scannerView.openFlashlight();
                binding.flashLightImage.setImageResource(R.drawable.ic_flash_on_white_24dp);
            } else {
                binding.scannerView.closeFlashlight();
                binding.flashLightImage.setImageResource(R.drawable.ic_flash_off_white_24dp);
            }
        }
    }


    //override method
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScannerBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);
        // As the view's delegate, the activity receives scan results and camera errors. Both
        // buttons share onViewClicked.
        binding.scannerView.setDelegate(this);
        binding.closeImage.setOnClickListener(this::onViewClicked);
        binding.flashLightImage.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onDestroy() {
        // The scanner view is released before the activity's own teardown runs.
        binding.scannerView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and rerun the method annotated with request code 1.
        EasyPermissions.onRequestPermissionsResult(requestCode
                , permissions
                , grantResults
                , this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //隱藏狀態列
        int flag = View.SYSTEM_UI_FLAG_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(flag);
        requestCodeQRCodePermissions();
    }

    @Override
    public void onStop() {
        // The camera and torch stop while the screen is hidden. flashOn and the icon are reset to
        // match, so the next tap turns the torch on.
        binding.scannerView.stopCamera();
        binding.scannerView.closeFlashlight();  //关闭闪光灯
        flashOn = false;
        binding.flashLightImage.setImageResource(R.drawable.ic_flash_off_white_24dp);
        super.onStop();
    }

    //Permission
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Starts scanning the same way requestCodeQRCodePermissions does when the permission is
        // already held.
        binding.scannerView.startCamera();
        binding.scannerView.startSpotAndShowRect();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial of the camera permission closes the screen.
        ScannerActivity.this.finish();
    }


}
