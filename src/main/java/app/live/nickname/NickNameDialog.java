/*
 * Shows a title-less, cancelable dialog for entering a live nickname of up to 6 characters.
 * initView wires a clear button, a confirm button that runs onConfirmClick, and a text watcher
 * that updates the count label, the clear button's visibility and the confirm button's state. Text
 * that is confirmed goes to the listener, after which the dialog dismisses.
 */
package app.live.nickname;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.binding.DialogLiveEnterNicknameBinding;
import resources.FragmentResourceUtils;
import util.ViewUtils;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import text.filter.WordFilter;

public final class NickNameDialog extends Dialog {

  public static final Companion Companion = new Companion( null);

  public static final int STABILITY = 8;

  public final WordFilter filter;

  public final String lastNickName;

  public final DialogLiveEnterNicknameBinding binding;

  public NickNameListener listener;

  public NickNameDialog(final Context context, final WordFilter filter,
                          final NickNameListener listener, final String lastNickName) {

    super(context);
    this.filter = filter;
    this.listener = listener;

    this.lastNickName = lastNickName;
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    // The binding must be inflated and set as content before initView runs, because initView reads
    // its views.
    DialogLiveEnterNicknameBinding binding = DialogLiveEnterNicknameBinding.inflate(getLayoutInflater());
    this.binding = binding;
    setContentView(binding.getRoot());
    setCancelable(true);
    initView();
  }

  /**
   * The filter check runs first. If the trimmed text is empty, the field is cleared and the
   * dialog stays open. Only other text reaches the listener, and then the dialog dismisses.
   */
  public final void onConfirmClick(final View view) {

    if (!filter.isNicknameAllowed(binding.nicknameEdit.getText().toString())) {
      // A rejected name leaves the dialog open and the text unchanged.
      Toast.makeText(view != null ? view.getContext() : null, R.string.live_nickname_limited, Toast.LENGTH_SHORT).show();
    } else {
      final Editable text = binding.nicknameEdit.getText();

      if (kotlin.text.StringsKt.trim(text).length() == 0) {
        binding.nicknameEdit.setText("");
      } else {
        this.listener.onNicknameConfirmed(binding.nicknameEdit.getText().toString());
        this.dismiss();
      }
    }
  }

  public final void initView() {

    final DialogLiveEnterNicknameBinding localBinding = binding;

    // taps within 700 ms of the last handled one are ignored
    final View clearButton= localBinding.clearNicknameImage;
    // The LongRef starts at 0, so the first tap passes because the current time minus 0 is far
    // above 700.
    final Ref.LongRef clearLastClick = new Ref.LongRef();
    clearButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(final View it) {
        final long currentTime = System.currentTimeMillis();

        if (currentTime - clearLastClick.element > 700L) {
          localBinding.nicknameEdit.setText("");
          // The stamp moves only when a tap is handled, so taps 500 ms apart alternate: those at 0
          // and 1,000 are handled, while those at 500 and 1,500 are ignored.
          clearLastClick.element = currentTime;
        }
      }
    });
    final View confirmButton=localBinding.confirmButton;
    // The confirm button keeps its own stamp, so a clear tap does not delay a confirm tap.
    final Ref.LongRef confirmLastClick = new Ref.LongRef();
    confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(final View it) {
        final long currentTime = System.currentTimeMillis();

        if (currentTime - confirmLastClick.element > 700L) {
          // The stamp is set whatever onConfirmClick decides, so a tap rejected by the filter or
          // for empty text still starts a 700 ms wait.
          NickNameDialog.this. onConfirmClick(it);
          confirmLastClick.element = currentTime;
        }
      }
    });
    final EditText edt=localBinding.nicknameEdit;
    // The length filter caps the text at 6 characters, the same limit passed to the count label
    // below.
    edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

    edt.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        TextView countView = localBinding.nicknameCountLimit;
        String length = String.valueOf(editable != null ? Integer.valueOf(editable.length()) : null);

        countView.setText(FragmentResourceUtils.getString(edt, R.string.goods_image_indicator, length, String.valueOf(6)));
        // When ViewUtils.hasText reports no text, the clear button hides and the confirm button
        // switches colour and is made unclickable, so its click handler cannot fire.
        if (ViewUtils.hasText(editable)) {
          localBinding.clearNicknameImage.setVisibility(View.VISIBLE);
          localBinding.confirmButton.setTextColor(ViewUtils.getColor(edt.getContext(), R.color.live_button_enable));
          localBinding.confirmButton.setClickable(true);
        } else {
          localBinding.clearNicknameImage.setVisibility(View.GONE);
          localBinding.confirmButton.setTextColor(ViewUtils.getColor(edt.getContext(), R.color.live_button_word));
          localBinding.confirmButton.setClickable(false);
        }

      }
    });
    // Set last so the watcher is already attached and runs once for the initial value, giving the
    // controls their starting state.
    edt.setText(lastNickName);
  }

  /**
   * Companion holds no members; the marker constructor only forwards to the no-argument one.
   */
  public static final class Companion {

    public Companion() {
    }

    public Companion( final DefaultConstructorMarker marker) {
      this();
    }
  }
}
