/*
 * Fills one row of the saved-school bottom sheet from a CommonlySchoolId. The id becomes the title
 * and the name the subtitle. A tap selects the school and a delete removes it, both through the
 * fragment's view model. The row is ticked when its position equals the view model's selected
 * index.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking;

import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlySchoolId;
import com.dorviria.ui.bottomsheet.DeleteStyleBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CommonSchoolItemBinder extends Lambda implements Function1 {
  public final CommonlySchoolId commonSchoolId;
  public final int index;
  public final SchoolingCheckFragment fragment;

  public CommonSchoolItemBinder(CommonlySchoolId commonSchoolId, int index, SchoolingCheckFragment fragment) {
    super(1);
    this.commonSchoolId = commonSchoolId;
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object p1) {
    this.invoke((DeleteStyleBottomSheet.Item) p1);
    return Unit.INSTANCE;
  }

  public final void invoke(DeleteStyleBottomSheet.Item item) {
    String id = this.commonSchoolId.getID();
    // A null id or name shows as an empty line instead of failing.
    item.setTitle(id == null ? "" : id);
    String name = this.commonSchoolId.getName();
    item.setSubTitle(name != null ? name : "");
    item.setOnItemClick(new SelectSchoolAction(this.fragment));
    item.setOnDelete(new DeleteSchoolAction(this.fragment));
    // index is the row's position in the list, counted from 0 by showSchoolSheet. With a selected
    // index of 2, only the third row is checked.
    item.setChecked(this.index == this.fragment.getViewModel().getSelectedSchoolIndex());
  }
}
