/*
 * Lets the user crop one image, given by path, and returns the cropped result to the caller.
 * onCreate runs initViews, which reads the screen size and the "path", "position" and "fromClass"
 * extras, wires debounced confirm and cancel buttons, and asks Glide for the bitmap. When the
 * bitmap arrives, setupCropImage fills the crop view and builds a CropController that shares the
 * activity's main-looper handler. Confirm saves the controller's cropped bitmap to the cache, then
 * finishes with RESULT_OK, the saved path and the original position, while the handler shows and
 * hides a centered spinner added over the layout.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.crop.CropImageView;
import com.dorviria.module.utils.delegate.viewbinding.ActivityViewBindingDelegate;

import app.crop.CropController;

import app.binding.CropImageBinding;

import kotlin.properties.ReadOnlyProperty;

import timber.log.Timber;

import kotlin.reflect.KProperty;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import alarm.ActivityUtils;

import util.ViewUtils;

import app.ui2.ActivityViewKt;
import app.ui2.ViewBindingFactory;

import androidx.viewbinding.ViewBinding;

/**
 * A page that allows the user to cut desired pictures
 */
public final class ImgCropActivity extends AppCompatActivity {
    /**
     * Filled from the display metrics in initViews; on API level 30 and up it stays 0 when
     * getDisplay returns null.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Replaced in initViews by the "fromClass" extra, or empty when that is absent; it goes to
     * both the crop view and the CropController.
     */
    public String fromClass = "";
    /**
     * Null until the bitmap has loaded; the confirm listener does nothing while it is null.
     */
    public CropController cropImage;

    public ImgCropActivity() {
        super(R.layout.activity_crop_image_v2);
    }

    /**
     * The lazily created spinner is added centered over the existing content as an extra view,
     * then made invisible so it keeps its size; handler messages show or hide it later.
     */
    public final void addProgressBar() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER;
        addContentView(getProgressBar(), params);
        ViewUtils.invisible(getProgressBar());
    }

    public final void loadImage(String path, Function1 callback) {
        Glide.with(this).asBitmap()
                .load(path)
                .into(new BitmapTarget(callback));
    }

    /**
     * Adapts Glide's target callbacks to a Kotlin function; only a successful load reaches the
     * callback, so a failed load leaves the crop view gone.
     */
    private static final class BitmapTarget extends CustomTarget<Bitmap> {
        private final Function1 callback;

        public BitmapTarget(Function1 callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
        }

        public void onBitmapReady(Bitmap resource, Transition<? super Bitmap> transition) {
            callback.invoke(resource);
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            // The delivered resource is passed to the callback.
            onBitmapReady(resource, transition);
        }
    }

    /**
     * Built on first call by the lazy in the initializer, so addProgressBar and the handler share
     * one instance.
     */
    public final ProgressBar getProgressBar() {
        return (ProgressBar) progressBar.getValue();
    }

    public final void initViews() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // From API level 30 the real size of the activity's display is read; if getDisplay returns
        // null, width and height remain 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Display display = getDisplay();
            if (display != null)
                display.getRealMetrics(displayMetrics);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        String imgPath = getIntent().getStringExtra("path");
        if (imgPath == null) {
            imgPath = "";
        }
        // -1 when the caller sent no position; it is echoed back unchanged in the result.
        int position = getIntent().getIntExtra("position", -1);
        CropImageView cropImageView = getBinding().cropImageView;
        // Kept gone until the bitmap is set, so the crop frame is never shown empty.
        ViewUtils.gone(cropImageView);
        // Both listeners start with a last-click time of 0, so the first tap always passes; taps
        // at t, t+500 and t+800 ms run, are ignored, and run again.
        getBinding().tvConfirm.setOnClickListener(
                new ConfirmClickListener(new LongRef(), 700, this, position)
        );
        getBinding().tvCancel.setOnClickListener(
                new CloseClickListener(new LongRef(), 700, this)
        );
        String fromClassExtra = getIntent().getStringExtra("fromClass");
        fromClass = fromClassExtra == null ? "" : fromClassExtra;
        String tag_phone = Class.class.getSimpleName();
        // The title is hidden, and this tag is forwarded to the crop view, only when the caller's
        // tag equals this simple class name; otherwise the title shows and an empty tag is passed.
        if (Intrinsics.areEqual(fromClass, tag_phone)) {
            TextView tvTitle = getBinding().tvTitle;
            ViewUtils.gone(tvTitle);
            getBinding().cropImageView.from(tag_phone);
        } else {
            TextView tvTitle = getBinding().tvTitle;
            ViewUtils.visible(tvTitle);
            getBinding().cropImageView.from("");
        }
        //display
        loadImage(imgPath, bitmap -> {
            // Runs once Glide delivers the bitmap: the controller is built first, then the view is
            // revealed.
            setupCropImage((Bitmap) bitmap);
            ViewUtils.visible(getBinding().cropImageView);
            return Unit.INSTANCE;
        });
        addProgressBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout id given to the constructor is inflated in super.onCreate, so the binding can
        // find its root view only after that call.
        initViews();
    }

    /**
     * Each call replaces the image and builds a fresh CropController with the shared handler and
     * the current fromClass, so confirm crops the latest bitmap.
     */
    public final void setupCropImage(Bitmap bitmap) {
        CropImageView cropImageView = getBinding().cropImageView;
        cropImageView.clear();
        cropImageView.setImageBitmap(bitmap);
        cropImageView.setImageBitmapResetBase(bitmap, true);
        Object companion = CropController.Companion;
        cropImage = new CropController(this, cropImageView, handler, fromClass);
        cropImage.setBitmap(bitmap);
    }

    /**
     * Resolved through the view binding delegate, keyed by the binding property descriptor.
     */
    public final CropImageBinding getBinding() {
        return (CropImageBinding) binding.getValue(this, bindingProperties[0]);
    }

    /**
     * Closes the page without setting a result, so the caller gets the default canceled result.
     */
    private static final class CloseClickListener implements View.OnClickListener {
        private final LongRef lastClickTime;
        private final long debounceMillis;
        private final ImgCropActivity hostActivity;

        public CloseClickListener(LongRef longRef, long debounceMillis, ImgCropActivity hostActivity) {
            this.lastClickTime = longRef;
            this.debounceMillis = debounceMillis;
            this.hostActivity = hostActivity;
        }

        @Override
        public final void onClick(View it) {
            long now = System.currentTimeMillis();
            if (now - this.lastClickTime.element <= this.debounceMillis)
                return;
            this.hostActivity.finish();
            // The timestamp is stored after finish, so taps within 700 ms are dropped while the
            // activity closes.
            this.lastClickTime.element = now;
        }
    }

    private static final class ConfirmClickListener implements View.OnClickListener {
        private final LongRef lastClickTime;
        private final long debounceMillis;
        private final ImgCropActivity hostActivity;
        private final int position;

        public ConfirmClickListener(LongRef longRef, long debounceMillis, ImgCropActivity hostActivity, int position) {
            this.lastClickTime = longRef;
            this.debounceMillis = debounceMillis;
            this.hostActivity = hostActivity;
            this.position = position;
        }

        @Override
        public final void onClick(View it) {
            long now = System.currentTimeMillis();
            if (now - this.lastClickTime.element <= this.debounceMillis)
                return;
            // Before the image loads there is no controller, so a tap only restarts the debounce
            // window.
            if (hostActivity.cropImage != null) {
                // The cropped bitmap is written to the app cache; its path and the incoming
                // position form the result.
                String savePath = ActivityUtils.saveBitmapToCache(hostActivity, hostActivity.cropImage.getCroppedBitmap());
                Timber.Forest.tag(ImgCropActivity.class.getSimpleName()).i("crop image path = " + savePath);
                Intent intent = new Intent();
                intent.putExtra("path", savePath);
                intent.putExtra("position", position);
                hostActivity.setResult(Activity.RESULT_OK, intent);
                hostActivity.finish();
            }
            lastClickTime.element = now;
        }
    }

    /**
     * Looks up the binding's root view by the id it was given, here the crop layout root.
     */
    private static final class ImgCropViewFinder extends Lambda implements Function1 {
        private final int viewId;

        public ImgCropViewFinder(int id) {
            super(1);
            this.viewId = id;
        }

        public View invoke(Activity it) {
            return ActivityViewKt.requireView(it, viewId);
        }

        @Override
        public Object invoke(Object o) {
            return invoke((Activity) o);
        }
    }

    /**
     * Function reference that forwards an activity to ViewBindingFactory.bind on the bound
     * factory.
     */
    private static final class ImgCropBinder extends FunctionReferenceImpl implements Function1 {
        public ImgCropBinder(Object receiver) {
            super(1, receiver, ViewBindingFactory.class, "bind", "bind(Landroid/app/Activity;)Landroidx/viewbinding/ViewBinding;", 0);
        }

        public ViewBinding invoke(Activity p0) {
            return ((ViewBindingFactory) getBoundReceiver()).bind(p0);
        }

        @Override
        public Object invoke(Object o) {
            return invoke((Activity) o);
        }
    }

    public static final class Companion {
    }

    /**
     * Property descriptor passed to the binding delegate as its key.
     */
    public static final KProperty[] bindingProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(ImgCropActivity.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/ActivityCropImageV2Binding;", 0))};
    public static final Companion Companion = new Companion();
    public final ReadOnlyProperty binding;
    public final Lazy progressBar;
    public final Handler handler;

    {
        // Instance initialization runs after the superclass constructor and before onCreate, so
        // the binding delegate, the lazy spinner and the handler all exist when initViews uses
        // them.
        Class clazz = CropImageBinding.class;
        ViewBindingFactory binding = new ViewBindingFactory(clazz, new ImgCropViewFinder(R.id.layCropImage));
        this.binding = new ActivityViewBindingDelegate(new ImgCropBinder(binding));
        progressBar = LazyKt.lazy(new Function0() {
            @Override
            public final ProgressBar invoke() {
                return new ProgressBar(ImgCropActivity.this);
            }
        });
        // Bound to the main looper, so message handling can touch views; it is handed to each
        // CropController.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 2000:
                        ViewUtils.visible(getProgressBar());
                        break;
                    case 2001:
                        // Pending show messages are dropped before hiding, so a queued 2000 cannot
                        // make the spinner reappear after this hide.
                        removeMessages(2000);
                        ViewUtils.invisible(getProgressBar());
                        break;
                }
            }
        };
    }
}
