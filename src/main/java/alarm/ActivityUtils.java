/*
 * Collects activity helpers for gating a launch behind an adult-content screen, saving a bitmap as
 * a JPEG in the cache directory, checking orientation, branching on picture-in-picture support,
 * opening system settings and starting an image picker. No state is shared between them.
 * openPipSettingsOrRun reuses runIfPipSupported, supplying the PiP settings screen as its
 * fallback.
 */
package alarm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import app.core.AppConfig;
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult;
import com.dorviria.mobile.shoppingv2.android.modules.adultlimit.AdultLimitActivityV2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public abstract class ActivityUtils {
    /**
     * Runs block directly when isAdult is anything but Boolean.TRUE, null included, or when
     * AppConfig.isLogEnabled is set. Otherwise block is not run: with a non-null activity,
     * AdultLimitActivityV2 starts with the view path, plus goods_info when result is non-null, and
     * with a null activity nothing happens.
     */
    public static final void launchWithAdultCheck(Activity activity, Boolean isAdult, int from, GoodsInfoListResult result, Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        if (!Intrinsics.areEqual(isAdult, Boolean.TRUE) || AppConfig.isLogEnabled) {
            block.invoke();
        } else if (activity != null) {
            Intent putExtra = new Intent(activity, AdultLimitActivityV2.class).putExtra("view_path", from);
            Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(act, AdultLimitAc…ivity.AL_VIEW_PATH, from)");
            if (result != null) {
                putExtra.putExtra("goods_info", result);
            }
            activity.startActivity(putExtra);
        }
    }

    public static void launchWithAdultCheck$default(Activity activity, Boolean isAdult, int from, GoodsInfoListResult goodsInfoListResult, Function0 block, int mask, Object marker) {
        // Bit 4 of mask replaces the goods argument with a new empty GoodsInfoListResult, so
        // goods_info is then attached.
        if ((mask & 4) != 0) {
            goodsInfoListResult = new GoodsInfoListResult();
        }
        launchWithAdultCheck(activity, isAdult, from, goodsInfoListResult, block);
    }

    public static final String saveBitmapToCache(AppCompatActivity activity, Bitmap bitmap) {
        try {
            Intrinsics.checkNotNullParameter(activity, "<this>");
            if (bitmap == null) {
                return "";
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Width becomes 1024 and height keeps the aspect ratio through integer division: a
            // 2048x1536 bitmap becomes 1024x768, and a 3000x2000 one becomes 1024x682.
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, 1024, (bitmap.getHeight() * 1024) / bitmap.getWidth(), true);
            Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(bitma…024 / bitmap.width, true)");
            createScaledBitmap.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream);
            File file = new File(activity.getCacheDir(), new Date().getTime() + ".jpeg");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(byteArrayOutputStream.toByteArray());
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            } finally {
                fileOutputStream.close();
            }
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "tempFile.absolutePath");
            return absolutePath;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final boolean isPortrait(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        return activity.getResources().getConfiguration().orientation == 1;
    }

    public static final void runIfPipSupported(Activity activity, Function0<Unit> navigateToPip, Function0<Unit> nonPermissionAction) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(navigateToPip, "navigateToPip");
        Intrinsics.checkNotNullParameter(nonPermissionAction, "nonPermissionAction");
        // Exactly one of the two callbacks runs, chosen by NetworkChecker.isSupported for this
        // activity.
        if (NetworkChecker.isSupported(activity)) {
            navigateToPip.invoke();
        } else {
            nonPermissionAction.invoke();
        }
    }

    public static final void openPipSettingsOrRun(Activity activity, Function0<Unit> navigateToPip) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(navigateToPip, "navigateToPip");
        // The fallback opens the system picture-in-picture settings screen for this app's package.
        // If starting it throws, the failure is logged and nothing else happens.
        runIfPipSupported(activity, navigateToPip, () -> {
            try {
                Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS",
                        Uri.fromParts("package", activity.getPackageName(), null));
                intent.addFlags(268435456);
                activity.startActivity(intent);
            } catch (Exception e) {
                Logger.INSTANCE.log("launch pip settings failed");
            }
            return Unit.INSTANCE;
        });
    }

    public static final void openNotificationSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent();
        // API level 26 and above open the per-app notification settings keyed by the package
        // extra. Older levels open the app details screen addressed by a package: URI. Both use a
        // fixed package name rather than context.getPackageName().
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", "com.dorviria.mobile.shoppingv2.android");
        } else {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:com.dorviria.mobile.shoppingv2.android"));
        }
        context.startActivity(intent);
    }

    public static final void pickImage(Activity activity) {
        if (activity != null) {
            // A null activity does nothing. The chosen image comes back through the activity's
            // onActivityResult with request code 1006.
            activity.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1006);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so no cast happens at run time and the
        // original throwable, checked or not, propagates unwrapped. The RuntimeException return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
