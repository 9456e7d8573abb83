package com.renvivel.perfectlib;

import android.text.TextUtils;

import app.makeup.effect.MakeupStyleCatalog;

import com.google.common.base.Optional;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;
import com.renvivel.perfectlib.ymk.template.LocalizedString;

import java.util.concurrent.Executors;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import look.LookInfo;
import look.LookInfoDao;

/**
 * The looks whose templates were downloaded (their LookInfo rows), as MakeupLooks whose note is
 * the look's category, and the check a look's metadata passes before its download.
 */
public final class DownloadedLooks {
    /** Look downloads wait for their templates on this one thread, one at a time. */
    public static final Scheduler SCHEDULER = Schedulers.from(Executors.newSingleThreadExecutor());

    private DownloadedLooks() {
    }

    /** The downloaded look of guid, or absent when none was downloaded. */
    public static Optional<MakeupStyleCatalog.MakeupLook> getLook(String guid) {
        LookInfo look = LookInfoDao.query(YMKDatabase.getReadableDatabase(), guid);
        if (look == null || !look.downloaded) {
            return Optional.absent();
        }
        return Optional.of(new MakeupStyleCatalog.MakeupLook(look.guid, look.getThumbnail(), look.name, look.version,
                new LocalizedString(), new LocalizedString(), MakeupStyleCatalog.SourceType.DOWNLOAD,
                LookInfo.Type.of(look.type).value));
    }

    /** Throws when metadata can't be downloaded: the server didn't hold it, or it names no template. */
    public static void validateMetadata(MakeupRequest metadata) {
        if (metadata.getStatusCode() != 0) {
            throw new IllegalArgumentException("Invalid look metadata. statusCode=" + metadata.getStatusCode());
        }
        if (TextUtils.isEmpty(metadata.getImageUrl())) {
            throw new IllegalArgumentException("Look metadata has no download URL. guid=" + metadata.getGuid());
        }
    }
}
