/*
 * A bottom sheet that runs speech recognition and mirrors its progress. Opening it starts the
 * animation and a recording. Callbacks from the recognizer update the volume, the text and the
 * error state, and a non-empty ISIRData result is passed to the search function given at
 * construction. Errors swap the animation for a record button, and tapping that button starts a
 * fresh recording. Dismissing stops the animation and whichever recognizer the field holds at that
 * moment.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.domain.data.model.isirdata.ISIRData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.dialog.SpeechRecogAnimView;

import app.text.ConfirmDialogBuilder;

import java.util.Collection;

import app.binding.VoiceDialogBinding;

import util.ViewUtils;

import speech.SpeechRecognizer;


import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class VoiceSearchDialog extends BottomSheetDialog implements VoiceSearchCallback {
    public final Lazy binding$delegate;
    /**
     * Replaced on every startRecording call, so after onCreate it no longer holds the instance
     * made in the constructor. onDialogDismiss stops only the current one.
     */
    public SpeechRecognizer recognizer;
    /**
     * Receives the ISIRData and the raw result string. It is invoked only from onSearchResult, and
     * only when the result's search value is non-empty.
     */
    public final Function2<? super ISIRData, ? super String, Unit> search;
    public static final Companion Companion = new Companion(null);
    public static final int GONE_VISIBILITY = 8;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public VoiceSearchDialog(Context context, Function2<? super ISIRData, ? super String, Unit> search) {
        super(context, R.style.Theme_Transparent);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(search, "search");
        this.search = search;
        this.binding$delegate = LazyKt.lazy(new VoiceSearchInflater(context));
        // The recognizer is built with this dialog given to its result listener, before the
        // content is set. Recording does not start here.
        this.recognizer = new SpeechRecognizer(context, "wss://voicesearch.example/PrilarenSTT?domain=prilaren_shop&token=YOUR_TOKEN", new IsirResultListener(this));
        setContentView(getBinding().getRoot());
    }

    /**
     * Cancel handler of the network error prompt. It closes this voice dialog, which in turn runs
     * onDialogDismiss.
     */
    public static final void onNetworkErrorCancel(VoiceSearchDialog voiceSearchDialog, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(voiceSearchDialog, "this$0");
        voiceSearchDialog.dismiss();
    }

    public static final void onCloseClick(VoiceSearchDialog voiceSearchDialog, View view) {
        Intrinsics.checkNotNullParameter(voiceSearchDialog, "this$0");
        voiceSearchDialog.dismiss();
    }

    /**
     * Runs on dismissal, for example from the close button, a tap outside the sheet or the network
     * prompt's cancel. It stops both the animation and the recognizer.
     */
    public static final void onDialogDismiss(VoiceSearchDialog voiceSearchDialog, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(voiceSearchDialog, "this$0");
        voiceSearchDialog.getBinding().custSpeech.stopAnim();
        voiceSearchDialog.recognizer.stop();
    }

    /**
     * Handler for the record button. The button is visible only in the error state, so this
     * restarts recording after a failure.
     */
    public static final void onRecordClick(VoiceSearchDialog voiceSearchDialog, View view) {
        Intrinsics.checkNotNullParameter(voiceSearchDialog, "this$0");
        voiceSearchDialog.startRecording();
    }

    public final VoiceDialogBinding getBinding() {
        return (VoiceDialogBinding) this.binding$delegate.getValue();
    }

    /**
     * The error state and startRecording toggle the same two views in opposite directions. Here
     * the record button is shown and the animation is hidden.
     */
    public final void showErrorState() {
        VoiceDialogBinding binding = getBinding();
        ImageButton imageButton = binding.btnRecord;
        Intrinsics.checkNotNullExpressionValue(imageButton, "btnRecord");
        ViewUtils.show(imageButton);
        SpeechRecogAnimView speechRecogAnimView = binding.custSpeech;
        Intrinsics.checkNotNullExpressionValue(speechRecogAnimView, "custSpeech");
        // Only hides custSpeech: its animation is stopped only on dismiss, and the recognizer is
        // not stopped here.
        ViewUtils.hide(speechRecogAnimView);
        binding.tvTitle.setTextColor(ViewUtils.getColor(getContext(), R.color.momo_color));
        binding.tvTitle.setText(ViewUtils.getString(getContext(), R.string.dialog_voice_error));
        binding.tvContent.setText(ViewUtils.getString(getContext(), R.string.dialog_voice_content));
        binding.tvContent.setTextColor(ViewUtils.getColor(getContext(), R.color.gray_808080));
    }

    /**
     * Each call makes a new recognizer with this dialog as its listener target, sets a record
     * timeout of 6.0 and starts it. Only then do the views switch to the recording look: the
     * record button is hidden and the animation shown.
     */
    public final void startRecording() {
        this.recognizer = new SpeechRecognizer(getContext(), "wss://voicesearch.example/PrilarenSTT?domain=prilaren_shop&token=YOUR_TOKEN", new IsirResultListener(this));
        this.recognizer.setRecordTimeout(6.0f);
        this.recognizer.start();
        VoiceDialogBinding binding = getBinding();
        // Fixed ARGB color int. It resets the title from the error color that showErrorState sets,
        // and showResult uses the same value for the content text.
        binding.tvTitle.setTextColor(-16777216);
        binding.tvTitle.setText(ViewUtils.getString(getContext(), R.string.dialog_voice_title));
        ImageButton imageButton = binding.btnRecord;
        Intrinsics.checkNotNullExpressionValue(imageButton, "btnRecord");
        ViewUtils.hide(imageButton);
        SpeechRecogAnimView speechRecogAnimView = binding.custSpeech;
        Intrinsics.checkNotNullExpressionValue(speechRecogAnimView, "custSpeech");
        ViewUtils.show(speechRecogAnimView);
    }

    @Override
    public void showError() {
        showErrorState();
    }

    @Override
    public void showResult(String result) {
        // The result must be non-null. The text replaces the hint in tvContent, and its color is
        // reset from the gray that showErrorState applies.
        Intrinsics.checkNotNullParameter(result, "result");
        getBinding().tvContent.setText(result);
        getBinding().tvContent.setTextColor(-16777216);
    }

    @Override
    public void onSearchResult(ISIRData data, String rawData) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(rawData, "rawData");
        // getSearchValue is treated as a Collection; both null and empty count as no match.
        Collection collection = (Collection) data.getSearchValue();
        boolean noResult = false;
        if (collection == null || collection.isEmpty()) {
            noResult = true;
        }
        // With no result, the dialog switches to the error state and stays open. With results,
        // search receives them, and this method does not dismiss the dialog.
        if (noResult) {
            showErrorState();
        } else {
            this.search.invoke(data, rawData);
        }
    }

    @Override
    public void showNetworkError() {
        // The error state is set first, so the sheet behind the confirm prompt already shows the
        // record button. The prompt's cancel button also dismisses this dialog through
        // onNetworkErrorCancel.
        showErrorState();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        new ConfirmDialogBuilder(context).setMessageRes(R.string.voice_networkerror_title).setContentRes(R.string.voice_networkerror_message).addCloseButton(R.string.voice_networkerror_search).setNegativeButton(R.string.cancel, new OnClickListener() {
            public final void onClick(DialogInterface dialogInterface, int which) {
                VoiceSearchDialog.onNetworkErrorCancel(VoiceSearchDialog.this, dialogInterface, which);
            }
        }).show();
    }

    @Override
    public void setVolume(int volume) {
        // Forwards the level unchanged to the animation view; the range is whatever the recognizer
        // reports.
        getBinding().custSpeech.setVolume(volume);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            // The window animation and a 0.7 dim amount are written into the existing attributes
            // object. Both null checks skip this styling if the window or its attributes are
            // absent.
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.windowAnimations = R.style.BottomSheetDialogFragmentAnimation;
                attributes.dimAmount = 0.7f;
                attributes.flags |= 2;
            }
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setStatusBarColor(0);
        }
        // A tap outside cancels the sheet, which dismisses it and so runs onDialogDismiss.
        setCanceledOnTouchOutside(true);
        getBinding().btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VoiceSearchDialog.onCloseClick(VoiceSearchDialog.this, view);
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                VoiceSearchDialog.onDialogDismiss(VoiceSearchDialog.this, dialogInterface);
            }
        });
        getBinding().btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VoiceSearchDialog.onRecordClick(VoiceSearchDialog.this, view);
            }
        });
        // The listeners are wired before recording starts, so an early dismiss still stops the
        // recognizer. The animation starts here, and startRecording then makes its view visible.
        getBinding().custSpeech.startAnim();
        startRecording();
    }

    /**
     * Function0 given to LazyKt.lazy. It inflates VoiceDialogBinding with the constructor's
     * context on the first getBinding call, which setContentView in the constructor triggers.
     */
    private static final class VoiceSearchInflater extends Lambda<VoiceDialogBinding> implements Function0<VoiceDialogBinding> {
        final Context $context;

        public VoiceSearchInflater(Context context) {
            super(0);
            this.$context = context;
        }

        public final VoiceDialogBinding invoke() {
            return VoiceDialogBinding.inflate(LayoutInflater.from(this.$context));
        }
    }
}
