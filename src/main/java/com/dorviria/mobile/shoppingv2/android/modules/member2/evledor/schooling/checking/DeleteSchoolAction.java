/*
 * Handles a delete on a row of the saved-school sheet by asking the fragment's view model to
 * remove the school at that index. The dialog is passed in but left open.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DeleteSchoolAction extends Lambda implements Function2 {
  public final SchoolingCheckFragment fragment;

  public DeleteSchoolAction(SchoolingCheckFragment fragment) {
    super(2);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object index, Object dialog) {
    // The index arrives boxed as a Number and is unboxed before the typed call.
    this.invoke(((Number) index).intValue(), (DialogInterface) dialog);
    return Unit.INSTANCE;
  }

  public final void invoke(int index, DialogInterface dialog) {
    this.fragment.getViewModel().deleteSchoolId(index);
  }
}
