package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class SerialNumberSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * clearButton is an ImageView, and no click handling is set in this class.
   */
  @NonNull
  public final ImageView clearButton;

  /**
   * searchButton is typed as a TextView, and no click handling is set in this class.
   */
  @NonNull
  public final TextView searchButton;

  @NonNull
  public final EditText serialNumberInput;

  @NonNull
  public final ImageView questionMark;

  @NonNull
  public final RecyclerView modelList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView lookUpButton;

  /**
   * Assigns the views unchecked; only bind confirms that each one was found under the root.
   */
  public SerialNumberSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearButton, @NonNull TextView searchButton,
      @NonNull EditText serialNumberInput, @NonNull ImageView questionMark,
      @NonNull RecyclerView modelList, @NonNull TextView titleText, @NonNull TextView hintText,
      @NonNull TextView lookUpButton) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.serialNumberInput = serialNumberInput;
    this.questionMark = questionMark;
    this.modelList = modelList;
    this.titleText = titleText;
    this.hintText = hintText;
    this.lookUpButton = lookUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SerialNumberSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if rvModelList is missing, the four lookups before it pass, id is left at
    // R.id.rvModelList, and textView29, tvHint and tvLookUp are never searched.
    missingId: {
      id = R.id.btnClear;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.edtSerialNumber;
      EditText serialNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberInput == null) {
        break missingId;
      }

      id = R.id.imgQuestionMark;
      ImageView questionMark = ViewBindings.findChildViewById(rootView, id);
      if (questionMark == null) {
        break missingId;
      }

      id = R.id.rvModelList;
      RecyclerView modelList = ViewBindings.findChildViewById(rootView, id);
      if (modelList == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tvLookUp;
      TextView lookUpButton = ViewBindings.findChildViewById(rootView, id);
      if (lookUpButton == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view exception.
      return new SerialNumberSearchBinding((ConstraintLayout) rootView, clearButton, searchButton,
          serialNumberInput, questionMark, modelList, titleText, hintText, lookUpButton);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
