/*
 * A success consumer that receives the list of downloaded SKU results. It passes that list,
 * together with the captured SettableFuture and template bundle, to
 * MakeupDownloadTask.onAllSkusDownloaded.
 */
package app.download4;

import com.renvivel.perfectlib.ph.template.TemplateUtil;

import java.util.List;

public final class ListConsumer implements io.reactivex.functions.Consumer {

    public final com.google.common.util.concurrent.SettableFuture completer;
    /**
     * The bundle the results belong to, fixed for the lifetime of this consumer.
     */
    public final TemplateUtil.TemplateBundle template;

    public ListConsumer(
        com.google.common.util.concurrent.SettableFuture completer,
        TemplateUtil.TemplateBundle template
    ) {
        this.completer = completer;
        this.template = template;
    }

    public static io.reactivex.functions.Consumer create(
         com.google.common.util.concurrent.SettableFuture completer,
         TemplateUtil.TemplateBundle template
    ) {
        return new ListConsumer(completer, template);
    }

    @Override
    public void accept(Object input) {
        MakeupDownloadFactory.MakeupDownloadTask.onAllSkusDownloaded(completer, template, (List) input);
    }
}
