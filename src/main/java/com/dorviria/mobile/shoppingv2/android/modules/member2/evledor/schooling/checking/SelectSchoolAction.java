/*
 * Handles a tap on a saved-school row: the view model selects the school at that index, and then
 * the sheet is dismissed.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SelectSchoolAction extends Lambda implements Function2 {
  public final SchoolingCheckFragment fragment;

  public SelectSchoolAction(SchoolingCheckFragment fragment) {
    super(2);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object index, Object dialog) {
    this.invoke(((Number) index).intValue(), (DialogInterface) dialog);
    return Unit.INSTANCE;
  }

  public final void invoke(int index, DialogInterface dialog) {
    this.fragment.getViewModel().selectSchool(index);
    // Unlike DeleteSchoolAction, which leaves the sheet open, this closes the dialog after the
    // selection is made.
    dialog.dismiss();
  }
}
