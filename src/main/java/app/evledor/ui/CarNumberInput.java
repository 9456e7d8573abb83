/*
 * Manages the car-type label, the two-part car number fields, a clear button and a title tap
 * target for a car number form, and forwards user actions to one optional listener. bindViews
 * looks up the views and then wires their handlers through setupListeners. setListener may come
 * before or after, because each handler reads the listener field when it fires. Text watchers keep
 * inputPart1 and inputPart2 as uppercased mirrors of the typed text, while bindCarNumber fills
 * carNumberPart1 and carNumberPart2 from stored data and pushes them into the fields.
 */
package app.evledor.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyCarNumber;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.text.Regex;
import util.ViewUtils;

/**
 * 車號輸入統一元件
 *
 * 統一處理車號輸入的共用邏輯：
 * - 車種選擇與顯示
 * - 車號兩區輸入
 * - 車號格式驗證
 * - 焦點自動跳轉
 *
 * 使用方式：
 * 1. 呼叫 bindViews(root) 綁定 view
 * 2. 呼叫 setListener(listener) 設定回調
 */
public final class CarNumberInput {

    /**
     * 車號輸入事件監聽器
     */
    public interface CarNumberInputListener {
        /** 點擊車種選擇區域 */
        void onCarTypeClicked();
        /** 輸入改變 */
        void onInputChanged();
        /** 車號驗證錯誤 */
        void onError(String message);
        /** 車號第一區輸入改變 */
        void onArea1Changed(String value);
        /** 車號第二區輸入改變 */
        void onArea2Changed(String value);
        /** 清除按鈕點擊 */
        void onCancelClicked();
        /** 點擊車號標題後，焦點已由元件移至車號輸入區 */
        void onFocusMoved();
    }

    /**
     * Used only to resolve strings and colors through ViewUtils.
     */
    public final Context context;
    /**
     * May stay null; every callback below checks it at the moment it fires.
     */
    public CarNumberInputListener listener;

    // Views
    public TextView carTypeTitle;
    public TextView carTypeText;
    public TextView carNumberTitle;
    /**
     * Any of these views stays null when the bound root lacks its id, and every method null-checks
     * them before use.
     */
    public EditText carNumberArea1;
    public EditText carNumberArea2;
    public ImageView cancelButton;

    // State
    public String carType = "";
    public String carTypeName = "";
    /**
     * Set only by bindCarNumber and reset by clearInput; typing in the fields does not change
     * them.
     */
    public String carNumberPart1 = "";
    public String carNumberPart2 = "";
    /**
     * Uppercased copies of the field text, written by the text watchers and read by
     * validateCarNumber and updateClearButton.
     */
    public String inputPart1 = "";
    public String inputPart2 = "";

    public CarNumberInput(Context context) {
        this.context = context;
    }

    /**
     * 綁定 View 元件
     */
    public CarNumberInput bindViews(ViewGroup root) {
        // A null root leaves all views null and attaches no handlers.
        if (root == null) return this;

        carTypeTitle = root.findViewById(R.id.txtCarTypeTitle);
        carTypeText = root.findViewById(R.id.txtSelectCarType);
        carNumberTitle = root.findViewById(R.id.txtCarNumberTitle);
        carNumberArea1 = root.findViewById(R.id.editCarNumberArea1);
        carNumberArea2 = root.findViewById(R.id.editCarNumberArea2);
        cancelButton = root.findViewById(R.id.imgCarNumberCancel);

        // Must follow the lookups, since setupListeners skips any view that is still null.
        setupListeners();
        return this;
    }

    /**
     * 設定事件監聽器
     */
    public CarNumberInput setListener(CarNumberInputListener listener) {
        this.listener = listener;
        return this;
    }

    // ================== 資料綁定 ==================

    /**
     * 綁定車號資料
     */
    public void bindCarNumber(CommonlyCarNumber data) {
        // Null data leaves every field and view unchanged.
        if (data == null) return;

        // 解析車號為兩部分
        carNumberPart1 = data.getCarNum() != null
                ? data.getCarNum().substring(0, Math.max(0, data.getCarNum().indexOf("-")))
                : null;
        // The split is at the first dash, so "ABC-1234" gives "ABC" and "1234". With no dash,
        // indexOf is -1, so part 1 becomes "" and part 2 becomes the whole string. A null car
        // number makes both parts null, which the getters turn into "".
        carNumberPart2 = data.getCarNum() != null
                ? data.getCarNum().substring(data.getCarNum().indexOf("-") + 1, data.getCarNum().length())
                : null;

        // 儲存車種資訊
        carType = data.getCarType();
        carTypeName = data.getCarTypeName();

        // 更新 UI
        if (carNumberArea1 != null) {
            // Setting the text fires the area's text watcher, so inputPart1, the clear button and
            // the listener callbacks update as if the user had typed it.
            carNumberArea1.setText(Editable.Factory.getInstance().newEditable(getCarNumberPart1()));
        }
        if (carNumberArea2 != null) {
            carNumberArea2.setText(Editable.Factory.getInstance().newEditable(getCarNumberPart2()));
        }

        updateCarTypeText();
    }

    /**
     * 設定車種資訊
     */
    public void setCarType(String carType, String carTypeName) {
        // Stores the pair as given and refreshes the label at once.
        this.carType = carType;
        this.carTypeName = carTypeName;
        updateCarTypeText();
    }

    public void updateCarTypeText() {
        // hasCarType is true only when both carType and carTypeName are null or empty. In that
        // case the label shows the gray hint; otherwise it shows carTypeName in black.
        boolean hasCarType = (carType == null || carType.length() == 0) &&
                (carTypeName == null || carTypeName.length() == 0);

        if (hasCarType) {
            if (carTypeText != null) {
                carTypeText.setText(ViewUtils.getString(context, R.string.parking_fee_ch_select_car_type_hint));
            }
            if (carTypeText != null) {
                carTypeText.setTextColor(ViewUtils.getColor(context, R.color.gray_500));
            }
        } else {
            if (carTypeText != null) {
                carTypeText.setText(carTypeName);
            }
            if (carTypeText != null) {
                carTypeText.setTextColor(ViewUtils.parseColor("#000000"));
            }
        }
    }

    // ================== 驗證方法 ==================

    /**
     * 驗證車號輸入
     *
     * @return true: 車號有效, false: 車號為空、長度錯誤或未同時包含數字與英文
     */
    public boolean validateCarNumber() {
        // Two empty parts return false quietly, with no red text and no onError, unlike the
        // failures below.
        if ((inputPart1 == null || inputPart1.length() == 0) &&
                (inputPart2 == null || inputPart2.length() == 0)) {
            return false;
        }

        // char_count_1 sums both part lengths for the total-length limit. errorFound lets every
        // check run and recolor before a single error is reported.
        int char_count_1 = 0;
        boolean errorFound = false;

        if (inputPart1 != null) {
            char_count_1 += inputPart1.length();
            // A part shorter than 2 fails even when the other part is fine, so "A" plus "1234" is
            // rejected. An empty part also fails here once the other part is non-empty.
            if (inputPart1.length() < 2) {
                setTextColor(R.color.rad_dd2726);
                errorFound = true;
            }
        }

        if (inputPart2 != null) {
            char_count_1 += inputPart2.length();
            if (inputPart2.length() < 2) {
                setTextColor(R.color.rad_dd2726);
                errorFound = true;
            }
        }

        // The total limit is 7 characters: "ABC" plus "1234" passes, while "ABCD" plus "1234" (8)
        // fails.
        if (char_count_1 > 7) {
            setTextColor(R.color.rad_dd2726);
            errorFound = true;
        }

        // 檢查是否包含數字和英文
        if (new Regex("\\d").containsMatchIn((carNumberArea1 != null ? carNumberArea1.getText() : null) + " " + (carNumberArea2 != null ? carNumberArea2.getText() : null)) &&
                new Regex("[A-Za-z]").containsMatchIn((carNumberArea1 != null ? carNumberArea1.getText() : null) + " " + (carNumberArea2 != null ? carNumberArea2.getText() : null))) {
        } else {
            // Reached when the joined field text lacks either a digit or a Latin letter, so "12"
            // plus "34" fails. This check reads the EditText views rather than inputPart1 and
            // inputPart2.
            setTextColor(R.color.rad_dd2726);
            errorFound = true;
        }

        // Any number of failed checks yields one onError call. The red color stays until the next
        // edit, when a watcher resets both fields to black.
        if (errorFound) {
            // 通知監聽器顯示錯誤訊息
            if (listener != null) {
                listener.onError(ViewUtils.getString(context, R.string.parking_fee_ch_car_number_error_msg));
            }
            return false;
        }

        return true;
    }

    /**
     * Takes a color resource id, not a color value, and applies it to both areas together.
     */
    private void setTextColor(int color) {
        if (carNumberArea1 != null) {
            carNumberArea1.setTextColor(ViewUtils.getColor(context, color));
        }
        if (carNumberArea2 != null) {
            carNumberArea2.setTextColor(ViewUtils.getColor(context, color));
        }
    }

    // ================== 按鈕狀態 ==================

    /**
     * 更新清除按鈕顯示狀態
     */
    public void updateClearButton() {
        // Hidden only when both typed parts are null or empty; a single character in either field
        // shows it.
        if ((inputPart1 == null || inputPart1.length() == 0) &&
                (inputPart2 == null || inputPart2.length() == 0)) {
            if (cancelButton != null) {
                cancelButton.setVisibility(View.GONE);
            }
        } else {
            if (cancelButton != null) {
                cancelButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 清除車號焦點
     */
    public void clearCarNumberFocus() {
        // Focus is cleared from both areas, but only if one of them currently holds it.
        if (true == (carNumberArea1 != null && carNumberArea1.hasFocus()) ||
                true == (carNumberArea2 != null && carNumberArea2.hasFocus())) {
            if (carNumberArea1 != null) {
                carNumberArea1.clearFocus();
            }
            if (carNumberArea2 != null) {
                carNumberArea2.clearFocus();
            }
        }
    }

    /**
     * 清除輸入資料
     */
    public void clearInput() {
        // Resets the typed mirrors and the field text, then the bound-data parts; carType and
        // carTypeName are kept.
        inputPart1 = "";
        inputPart2 = "";
        if (carNumberArea1 != null) {
            Editable text = carNumberArea1.getText();
            if (text != null) text.clear();
        }
        if (carNumberArea2 != null) {
            Editable text = carNumberArea2.getText();
            if (text != null) text.clear();
        }
        carNumberPart1 = "";
        carNumberPart2 = "";
    }

    // ================== Getters ==================

    public String getCarType() {
        // Each getter turns a null field into "", so callers never receive null.
        return carType != null ? carType : "";
    }

    public String getCarTypeName() {
        return carTypeName != null ? carTypeName : "";
    }

    public String getCarNumberPart1() {
        return carNumberPart1 != null ? carNumberPart1 : "";
    }

    public String getCarNumberPart2() {
        return carNumberPart2 != null ? carNumberPart2 : "";
    }

    public String getInputPart1() {
        return inputPart1 != null ? inputPart1 : "";
    }

    public String getInputPart2() {
        return inputPart2 != null ? inputPart2 : "";
    }

    // ================== Setup Listeners ==================

    /**
     * 設定各 View 的事件監聽
     */
    public void setupListeners() {
        // A title tap while either area has focus does nothing and sends no onFocusMoved.
        // Otherwise focus goes to area 1 if it is empty or holds one character, or to area 2 if
        // area 1 holds two or more, with the cursor placed at the end.
        if (carNumberTitle != null) {
            carNumberTitle.setOnClickListener(v -> {
                if (true == ((carNumberArea1 != null) && carNumberArea1.hasFocus()) ||
                        true == ((carNumberArea2 != null) && carNumberArea2.hasFocus())) {
                    return;
                }

                // 第一區已有 2 字以上時跳到第二區，否則跳到第一區
                if (carNumberArea1 != null && carNumberArea1.getText() != null && carNumberArea1.getText().length() == 0) {
                    carNumberArea1.requestFocus();
                    carNumberArea1.setSelection(carNumberArea1 != null && carNumberArea1.getText() != null ? carNumberArea1.getText().length() : 0);
                } else if ((carNumberArea1 != null && carNumberArea1.getText() != null ? carNumberArea1.getText().length() : 0) >= 2) {
                    if (carNumberArea2 != null) {
                        carNumberArea2.requestFocus();
                    }
                    if (carNumberArea2 != null) {
                        carNumberArea2.setSelection(carNumberArea2 != null && carNumberArea2.getText() != null ? carNumberArea2.getText().length() : 0);
                    }
                } else {
                    if (carNumberArea1 != null) {
                        carNumberArea1.requestFocus();
                    }
                    if (carNumberArea1 != null) {
                        carNumberArea1.setSelection(carNumberArea1 != null && carNumberArea1.getText() != null ? carNumberArea1.getText().length() : 0);
                    }
                }
                // Sent after whichever focus request the branches above made.
                if (listener != null) {
                    listener.onFocusMoved();
                }
            });
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCancelClicked();
                }
            });
        }

        // 車號第一區輸入變化
        if (carNumberArea1 != null) {
            carNumberArea1.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Uppercasing here means inputPart1 and onArea1Changed receive uppercase text;
                    // for example, typed "ab" becomes "AB".
                    String areaNumber1 = (s == null ? "" : s).toString().toUpperCase();
                    // Any new input clears the red error color set by validateCarNumber.
                    setTextColor(R.color.black);
                    inputPart1 = areaNumber1;

                    updateClearButton();

                    if (listener != null) {
                        listener.onInputChanged();
                    }

                    // Reaching exactly four characters moves focus to area 2 with its cursor at
                    // the end. A paste that goes from three to five characters skips the jump.
                    if (areaNumber1.length() == 4) {
                        if (carNumberArea2 != null) {
                            carNumberArea2.requestFocus();
                        }
                        if (carNumberArea2 != null) {
                            carNumberArea2.setSelection(carNumberArea2 != null && carNumberArea2.getText() != null ? carNumberArea2.getText().length() : 0);
                        }
                    }

                    // When the field still holds lowercase letters, it is rewritten in uppercase.
                    // That setText re-enters this watcher, which finds the text already matching
                    // and stops. As a result, one lowercase edit reaches onInputChanged and
                    // onArea1Changed twice.
                    if (!String.valueOf(carNumberArea1 != null ? carNumberArea1.getText() : null).equals(areaNumber1)) {
                        if (carNumberArea1 != null) {
                            carNumberArea1.setText(Editable.Factory.getInstance().newEditable(areaNumber1));
                        }
                        if (carNumberArea1 != null) {
                            carNumberArea1.setSelection(carNumberArea1 != null && carNumberArea1.getText() != null ? carNumberArea1.getText().length() : 0);
                        }
                    }

                    if (listener != null) {
                        listener.onArea1Changed(areaNumber1);
                    }
                }
                @Override public void afterTextChanged(Editable s) {}
            });
        }

        // 車號第二區輸入變化
        if (carNumberArea2 != null) {
            carNumberArea2.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Follows the area 1 watcher, minus the four-character focus jump.
                    String  areaNumber2 = (s == null ? "" : s).toString().toUpperCase();
                    setTextColor(R.color.black);
                    inputPart2 = areaNumber2;

                    updateClearButton();

                    if (listener != null) {
                        listener.onInputChanged();
                    }

                    // Uses the same uppercase rewrite and re-entry as area 1, so lowercase input
                    // also produces two onArea2Changed calls.
                    if (!String.valueOf(carNumberArea2 != null ? carNumberArea2.getText() : null).equals(areaNumber2)) {
                        if (carNumberArea2 != null) {
                            carNumberArea2.setText(Editable.Factory.getInstance().newEditable(areaNumber2));
                        }
                        if (carNumberArea2 != null) {
                            carNumberArea2.setSelection(carNumberArea2 != null && carNumberArea2.getText() != null ? carNumberArea2.getText().length() : 0);
                        }
                    }

                    if (listener != null) {
                        listener.onArea2Changed(areaNumber2);
                    }
                }
                @Override public void afterTextChanged(Editable s) {}
            });
        }

        // 車種選擇
        if (carTypeTitle != null) {
            carTypeTitle.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCarTypeClicked();
                }
            });
        }

        // 初始化輸入資料
        inputPart1 = String.valueOf(carNumberArea1 != null ? carNumberArea1.getText() : null);
        // Seeds the mirrors from text already in the fields, since the watchers only react to
        // later changes.
        inputPart2 = String.valueOf(carNumberArea2 != null ? carNumberArea2.getText() : null);

        // Sets the clear button's initial visibility from the seeded values.
        updateClearButton();
    }
}
