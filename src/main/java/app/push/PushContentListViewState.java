/*
 * Immutable state for a notifications list screen: a load state, the notifications, two one-shot
 * UI events and a refreshing flag. New states come from copy or copy$default, which keep the
 * current value of each field whose mask bit is set. The masked constructor instead fills each
 * flagged field with a default: Idle, an empty list, empty events and false. equals, hashCode and
 * toString cover all five fields.
 */
package app.push;

import app.action.SideEffect;
import app.event.UiEvent;
import app.event.UiEvents;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PushContentListViewState {
   public final SideEffect loadState;
   /**
    * Stored as passed, so later changes to a mutable list passed in also show up in this state.
    */
   public final List notifications;
   public final UiEvent onRefreshingSuccess;
   public final UiEvent reminderMessage;
   public final boolean isRefreshing;

   public PushContentListViewState(SideEffect loadState, List notifications, UiEvent reminderMessage, boolean isRefreshing, UiEvent onRefreshingSuccess) {
      Intrinsics.checkNotNullParameter(loadState, "loadState");
      Intrinsics.checkNotNullParameter(notifications, "notifications");
      Intrinsics.checkNotNullParameter(reminderMessage, "reminderMessage");
      Intrinsics.checkNotNullParameter(onRefreshingSuccess, "onRefreshingSuccess");
      this.loadState = loadState;
      this.notifications = notifications;
      this.reminderMessage = reminderMessage;
      this.isRefreshing = isRefreshing;
      this.onRefreshingSuccess = onRefreshingSuccess;
   }

   // Substitutes the default value for every argument flagged in mask.
   public PushContentListViewState(SideEffect loadState, List notifications, UiEvent reminderMessage, boolean isRefreshing, UiEvent onRefreshingSuccess, int mask, DefaultConstructorMarker marker) {
      // Uses the same bits as copy$default: 1 loadState, 2 notifications, 4 reminderMessage, 8
      // isRefreshing, 16 onRefreshingSuccess. Example: mask 3 yields Idle and an empty list but
      // keeps the other three arguments.
      this((mask & 1) != 0 ? SideEffect.Idle.INSTANCE : loadState, (mask & 2) != 0 ? CollectionsKt.emptyList() : notifications, (mask & 4) != 0 ? UiEvents.empty() : reminderMessage, (mask & 8) != 0 ? false : isRefreshing, (mask & 16) != 0 ? UiEvents.empty() : onRefreshingSuccess);
   }

   /**
    * Here a set bit keeps the value from state instead of the argument, and the marker is ignored.
    * Example: mask 29 (1+4+8+16) takes only notifications from the arguments and copies the other
    * four fields.
    */
   public static PushContentListViewState copy$default(PushContentListViewState state, SideEffect loadState, List notifications, UiEvent reminderMessage, boolean isRefreshing, UiEvent onRefreshingSuccess, int mask, Object marker) {
      if ((mask & 1) != 0) {
         loadState = state.loadState;
      }

      if ((mask & 2) != 0) {
         notifications = state.notifications;
      }

      List newNotifications = notifications;
      if ((mask & 4) != 0) {
         reminderMessage = state.reminderMessage;
      }

      UiEvent newReminderMessage = reminderMessage;
      if ((mask & 8) != 0) {
         isRefreshing = state.isRefreshing;
      }

      boolean newIsRefreshing = isRefreshing;
      if ((mask & 16) != 0) {
         onRefreshingSuccess = state.onRefreshingSuccess;
      }

      // Goes through copy, so the non-null checks run again on the merged values.
      return state.copy(loadState, newNotifications, newReminderMessage, newIsRefreshing, onRefreshingSuccess);
   }

   /**
    * Only loadState and notifications have componentN accessors, so destructuring reaches just
    * those two.
    */
   public final SideEffect component1() {
      return this.loadState;
   }

   public final List component2() {
      return this.notifications;
   }

   /**
    * Always returns a new instance, even when every value matches this one.
    */
   public final PushContentListViewState copy(SideEffect loadState, List notifications, UiEvent reminderMessage, boolean isRefreshing, UiEvent onRefreshingSuccess) {
      Intrinsics.checkNotNullParameter(loadState, "loadState");
      Intrinsics.checkNotNullParameter(notifications, "notifications");
      Intrinsics.checkNotNullParameter(reminderMessage, "reminderMessage");
      Intrinsics.checkNotNullParameter(onRefreshingSuccess, "onRefreshingSuccess");
      return new PushContentListViewState(loadState, notifications, reminderMessage, isRefreshing, onRefreshingSuccess);
   }

   public final SideEffect getLoadState() {
      return this.loadState;
   }

   public final List getNotifications() {
      return this.notifications;
   }

   public final UiEvent getOnRefreshingSuccess() {
      return this.onRefreshingSuccess;
   }

   public final UiEvent getReminderMessage() {
      return this.reminderMessage;
   }

   public final boolean isRefreshing() {
      return this.isRefreshing;
   }

   /**
    * Value equality over all five fields; the event fields compare through their own equals.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PushContentListViewState)) {
         return false;
      } else {
         PushContentListViewState state = (PushContentListViewState)other;
         if (!Intrinsics.areEqual(this.loadState, state.loadState)) {
            return false;
         } else if (!Intrinsics.areEqual(this.notifications, state.notifications)) {
            return false;
         } else if (!Intrinsics.areEqual(this.reminderMessage, state.reminderMessage)) {
            return false;
         } else if (this.isRefreshing != state.isRefreshing) {
            return false;
         } else {
            return Intrinsics.areEqual(this.onRefreshingSuccess, state.onRefreshingSuccess);
         }
      }
   }

   @Override
   public int hashCode() {
      int partial = (this.loadState.hashCode() * 31 + this.notifications.hashCode()) * 31 + this.reminderMessage.hashCode();
      // true adds 1 and false adds 0, placed between reminderMessage and onRefreshingSuccess in
      // the multiply-by-31 chain.
      int refreshing = this.isRefreshing ? 1 : 0;
      int refreshingHash = refreshing;
      if (refreshing != 0) {
         refreshingHash = 1;
      }

      return (partial * 31 + refreshingHash) * 31 + this.onRefreshingSuccess.hashCode();
   }

   @Override
   public String toString() {
      SideEffect currentLoadState = this.loadState;
      List currentNotifications = this.notifications;
      UiEvent currentReminderMessage = this.reminderMessage;
      boolean currentIsRefreshing = this.isRefreshing;
      UiEvent currentOnRefreshingSuccess = this.onRefreshingSuccess;
      StringBuilder builder = new StringBuilder();
      builder.append("PushContentListViewState(loadState=");
      builder.append(currentLoadState);
      builder.append(", notifications=");
      builder.append(currentNotifications);
      builder.append(", reminderMessage=");
      builder.append(currentReminderMessage);
      builder.append(", isRefreshing=");
      builder.append(currentIsRefreshing);
      builder.append(", onRefreshingSuccess=");
      builder.append(currentOnRefreshingSuccess);
      builder.append(')');
      return builder.toString();
   }
}
