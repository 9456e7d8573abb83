/*
 * Finds which optional modules are present by building a provider object from each known class
 * name through reflection while the class is initialized. A provider field is null when its class
 * is absent or can't be built. Each support flag is just whether its provider is non-null, and
 * each flag is logged once. checkAllVersions() then demands that every present provider report
 * exactly the version string this class expects, and throws VersionMismatchError on the first one
 * that does not.
 */
package com.renvivel.perfectlib.internal;

import android.text.TextUtils;

import com.renvivel.perfectlib.exceptions.VersionMismatchError;

import java.lang.reflect.Constructor;

import app.cache.Logger;

/**
 * Loads module implements.
 */
public abstract class ModuleConfig {

    public static final boolean supportFaceTracking;
    public static final boolean supportMakeup;
    public static final boolean supportHairCare;
    public static final boolean supportShadeFinder;
    public static final boolean supportSkinCare3;
    public static final boolean supportEffectProfile;
    public static final boolean supportProductHandler;
    public static final boolean supportYcpFeatures;
    public static final boolean supportFaceAttribute;
    public static final boolean supportHand;
    public static final boolean supportHandProfile;

    private static final String TAG = "ModuleConfig";
    public static final ModuleProvider faceTrackingModule = loadProvider("com.renvivel.perfectlib.internal.ModuleFaceTracking");
    public static final ModuleProvider makeupModule = loadProvider("com.renvivel.perfectlib.internal.ModuleCosmetic");
    public static final ModuleProvider effectProfileModule = loadProvider("com.renvivel.perfectlib.internal.ModuleEffectProfile");
    public static final ModuleProvider hairCareModule = loadProvider("com.renvivel.perfectlib.internal.ModuleHairCare");
    public static final ModuleProvider productHandlerModule = loadProvider("com.renvivel.perfectlib.internal.ModuleProductHandler");
    public static final ModuleProvider shadeFinderModule = loadProvider("com.renvivel.perfectlib.internal.ModuleShadeFinder");
    public static final ModuleProvider skinCareModule = loadProvider("com.renvivel.perfectlib.internal.ModuleSkinCare");
    public static final ModuleProvider ycpFeaturesModule = loadProvider("com.renvivel.perfectlib.internal.ModuleYcpFeatures");
    public static final ModuleProvider faceAttributeModule = loadProvider("com.renvivel.perfectlib.internal.ModuleFaceAttribute");
    public static final ModuleProvider handModule = loadProvider("com.renvivel.perfectlib.internal.ModuleHand");
    public static final ModuleProvider handProfileModule = loadProvider("com.renvivel.perfectlib.internal.ModuleHandProfile");

    static {
        supportFaceTracking = faceTrackingModule != null;
        supportMakeup = makeupModule != null;
        supportHairCare = hairCareModule != null;
        supportShadeFinder = shadeFinderModule != null;
        supportSkinCare3 = skinCareModule != null;
        supportEffectProfile = effectProfileModule != null;
        supportProductHandler = productHandlerModule != null;
        supportYcpFeatures = ycpFeaturesModule != null;
        supportFaceAttribute = faceAttributeModule != null;
        supportHand = handModule != null;
        supportHandProfile = handProfileModule != null;

        Logger.info(TAG, "SUPPORT_FACE_TRACKING=" + supportFaceTracking);
        Logger.info(TAG, "SUPPORT_MAKEUP=" + supportMakeup);
        Logger.info(TAG, "SUPPORT_HAIR_CARE=" + supportHairCare);
        Logger.info(TAG, "SUPPORT_SHADE_FINDER=" + supportShadeFinder);
        Logger.info(TAG, "SUPPORT_SKIN_CARE_3=" + supportSkinCare3);
        Logger.info(TAG, "SUPPORT_EFFECT_PROFILE=" + supportEffectProfile);
        Logger.info(TAG, "SUPPORT_PRODUCT_HANDLER=" + supportProductHandler);
        Logger.info(TAG, "SUPPORT_YCP_FEATURES=" + supportYcpFeatures);
        Logger.info(TAG, "SUPPORT_FACE_ATTRIBUTE=" + supportFaceAttribute);
        Logger.info(TAG, "SUPPORT_HAND=" + supportHand);
        Logger.info(TAG, "SUPPORT_HAND_PROFILE=" + supportHandProfile);
    }

    /**
     * Turns every failure into null. A missing class is logged at info level as the normal case of
     * a module that is not included. A class without a no-argument constructor, one whose
     * constructor is not accessible or throws, or one that does not implement ModuleProvider is
     * logged as an error.
     */
    public static ModuleProvider loadProvider(final String clazz) {
        try {
            final Class<?> providerClass = Class.forName(clazz);
            final Constructor<?> constructor = providerClass.getDeclaredConstructor();

            return (ModuleProvider) constructor.newInstance();
        } catch (ClassNotFoundException ignore) {
            Logger.info(TAG, "[getProvider] No " + clazz + " definition found");
        } catch (NoSuchMethodException ignore) {
            Logger.error(TAG, "[getProvider] No default constructor for " + clazz);
        } catch (Throwable ignore) {
            Logger.error(TAG, "[getProvider] Failed to invoke default constructor of " + clazz + " because of " + ignore.getClass().getSimpleName());
        }

        return null;
    }

    public static void checkVersions(final ModuleProvider[] providers) {
        for (final ModuleProvider provider : providers) {
            if (provider == null) {
                continue;
            }
            if (!TextUtils.equals("4.8.1.71031927", provider.getVersionName())) {
                throw new VersionMismatchError("Expected module version of '" + provider.getModuleName() + "' is 4.8.1.71031927 but " + provider.getVersionName());
            }
        }
    }

    public static void checkAllVersions() {
        // Lists all eleven provider fields; a new module must be added here too, or its version
        // goes unchecked.
        checkVersions(new ModuleProvider[] {
            faceTrackingModule,
            makeupModule,
            effectProfileModule,
            hairCareModule,
            productHandlerModule,
            shadeFinderModule,
            skinCareModule,
            ycpFeaturesModule,
            faceAttributeModule,
            handModule,
            handProfileModule});
    }

    /**
     * Provider of optional module implementation (or null when the module is not included)
     */
    public interface ModuleProvider {
        String getModuleName();

        /**
         * Compared for exact string equality in checkVersions, so any suffix or whitespace counts
         * as a mismatch.
         */
        String getVersionName();
    }

}
