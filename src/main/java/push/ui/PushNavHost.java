/*
 * Builds the push screen's navigation, with one destination per PushMessageType, all fed from a
 * single ChangeNotificationState created here. pushNavHost first fills omitted parameters from the
 * defaults bit mask, then stores a shared navigated flag and calls PullRefresh with the refresh
 * action and a mark-all-read function. It then hands GraphBuilder to the navigation host call,
 * starting at AllType's route. Each destination reads its type's refresh state and messages and
 * sends refresh, load-more, click and navigation events back to the shared state and to the
 * caller's callbacks. When a restart scope exists, RestartGroup re-invokes pushNavHost with the
 * resolved values.
 */
package push.ui;

import b1.d2_2;
import b1.g1_2;
import b1.v2_2;
import b1.w1_2;

import bb0.p_2;

import cb0.r_2;

import com.dorviria.mobile.domain.data.model.member.push.MsgList;
import com.dorviria.mobile.domain.data.model.member.push.NotificationType;

import app.push2.NotificationTypeMapperKt;

import oa0.v_2;

import pullrefresh.PullRefreshDefaults;
import pullrefresh.PullRefreshKt;
import pullrefresh.PullRefreshState;

public abstract class PushNavHost {
   /**
    * In the defaults mask, bits 4, 8, 16, 32 and 64 mark refreshState, onRefresh, onNavigate,
    * onMessageClick and onTypeSelected as omitted, and each marked one is replaced before use. For
    * example, defaults 40 sets bits 8 and 32, so onRefresh becomes NoOpAction and onMessageClick
    * becomes NoOpMsgListConsumer, while the other passed values are kept.
    */
   public static final void pushNavHost(final androidx.compose.ui.e_2 modifier, final h5.q_2 navController, PullRefreshState refreshState, bb0.a_2 onRefresh, bb0.l_2 onNavigate, bb0.l_2 onMessageClick, bb0.l_2 onTypeSelected, b1.k_2 composer, final int changed, final int defaults) {
      cb0.q_2.h(modifier, "modifier");
      cb0.q_2.h(navController, "navController");
      composer = composer.h(628755037);
      PullRefreshState state = refreshState;
      int dirty = changed;
      if ((defaults & 4) != 0) {
         state = PullRefreshDefaults.defaultState();
         // -897 has every bit set except 128, 256 and 512, so only those three flags are dropped;
         // from here on dirty, not changed, is what the calls below receive.
         dirty = changed & -897;
      }

      bb0.a_2 refreshAction = onRefresh;
      if ((defaults & 8) != 0) {
         refreshAction = (bb0.a_2)NoOpAction.INSTANCE;
      }

      bb0.l_2 navigateAction = onNavigate;
      if ((defaults & 16) != 0) {
         navigateAction = (bb0.l_2)NoOpStringConsumer.INSTANCE;
      }

      bb0.l_2 messageClickAction = onMessageClick;
      if ((defaults & 32) != 0) {
         messageClickAction = (bb0.l_2)NoOpMsgListConsumer.INSTANCE;
      }

      bb0.l_2 typeSelectedAction = onTypeSelected;
      if ((defaults & 64) != 0) {
         typeSelectedAction = (bb0.l_2)NoOpTypeConsumer.INSTANCE;
      }

      if (b1.m_2.K()) {
         b1.m_2.V(628755037, dirty, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.push.component.PushNavHost (PushNavHost.kt:17)");
      }

      // The flag is created with FALSE only when the slot read returns the b1.k_2.a.a() sentinel;
      // otherwise the stored flag is reused, so a navigation handled on an earlier pass stays
      // handled.
      composer.z(-492369756);
      Object remembered = composer.A();
      if (remembered == b1.k_2.a.a()) {
         remembered = v2_2.k(Boolean.FALSE, null, 2, null);
         composer.s(remembered);
      }

      composer.P();
      // Set once a navigation has been handled, so later ones are ignored
      final g1_2 navigatedFlag = (g1_2)remembered;
      // One state object serves both PullRefresh's mark-all-read and every destination, so the
      // refresh, load-more and click effects for all types land in the same place.
      final ChangeNotificationState notificationState = ChangeNotificationStateKt.rememberChangeNotificationState(composer, 0);
      // Bound to notificationState now, so a mark-all-read triggered from PullRefresh changes the
      // same state that the destinations read.
      AllReadClickFunction allReadClick = new AllReadClickFunction(notificationState);
      // PullRefresh receives the resolved state and refreshAction, not the raw parameters, so
      // omitted ones arrive as their defaults.
      PullRefreshKt.PullRefresh(state, refreshAction, allReadClick, composer, dirty >> 6 & 112 | (dirty >> 6 & 14 | 512), 0);
      // This is AllType's route, so Companion.getAll() must include AllType for the start route to
      // have a destination.
      String startRoute = PushMessageType.AllType.INSTANCE.getRoutePattern();
      // These final copies let the local classes below capture the resolved callbacks and flags
      // instead of the parameters.
      final bb0.l_2 navigateCallback = navigateAction;
      final int dirtyFlags = dirty;
      final bb0.l_2 typeSelectedCallback = typeSelectedAction;
      final bb0.l_2 messageClickCallback = messageClickAction;

      final class GraphBuilder extends r_2 implements bb0.l_2 {
         public GraphBuilder() {
            super(1);
         }

         public final void build(h5.p_2 builder) {
            cb0.q_2.h(builder, "$this$NavHost");
            // Only types returned by getAll get a route; a type absent from that list has no
            // destination to navigate to.
            Iterable types = (Iterable)PushMessageType.Companion.getAll();

            for (final PushMessageType type : (Iterable<PushMessageType>)types) {
               final class MsgTypeArgument extends r_2 implements bb0.l_2 {
                  public MsgTypeArgument() {
                     super(1);
                  }

                  /**
                   * Runs once per type while its route is being registered, so only AllType's
                   * msgType argument carries a default value.
                   */
                  public final void configure(androidx.navigation.c_2 argument) {
                     cb0.q_2.h(argument, "$this$navArgument");
                     argument.c(androidx.navigation.q_2.m);
                     // The "all" tab defaults to the all-notifications type
                     if (cb0.q_2.c(type, PushMessageType.AllType.INSTANCE)) {
                        argument.b(NotificationType.All.INSTANCE.getName());
                     }
                  }

                  @Override
                  public Object invoke(Object o) {
                     this.configure((androidx.navigation.c_2)o);
                     return v_2.a;
                  }
               }

               final class TypeDestination extends r_2 implements bb0.r_2 {
                  public TypeDestination() {
                     super(4);
                  }

                  @Override
                  public Object P(Object o, Object o1, Object o2, Object o3) {
                     this.compose((e0.d_2)o, (androidx.navigation.d_2)o1, (b1.k_2)o2, ((Number)o3).intValue());
                     return v_2.a;
                  }

                  /**
                   * Runs for this type's route: it converts type with toNotificationType for each
                   * lookup on the shared notificationState and hands PushContent the per-type
                   * state, messages and callbacks.
                   */
                  public final void compose(e0.d_2 scope, androidx.navigation.d_2 entry, b1.k_2 entryComposer, int entryChanged) {
                     cb0.q_2.h(scope, "$this$composable");
                     cb0.q_2.h(entry, "it");
                     if (b1.m_2.K()) {
                        b1.m_2.V(201281566, entryChanged, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.push.component.PushNavHost.<anonymous>.<anonymous>.<anonymous> (PushNavHost.kt:53)");
                     }

                     final class RefreshTypeAction extends r_2 implements bb0.a_2 {
                        public RefreshTypeAction() {
                           super(0);
                        }

                        /**
                         * Refreshes only this destination's type, unlike refreshAction, which
                         * PullRefresh calls.
                         */
                        public final void perform() {
                           notificationState.refresh(NotificationTypeMapperKt.toNotificationType(type));
                        }

                        @Override
                        public Object invoke() {
                           this.perform();
                           return v_2.a;
                        }
                     }

                     final class NavigateOnceAction extends r_2 implements bb0.l_2 {
                        public NavigateOnceAction() {
                           super(1);
                        }

                        /**
                         * Only the first string across all destinations reaches navigateCallback.
                         * The shared flag is set before the call, so any later accept, even from
                         * another type's screen or from within the callback itself, returns
                         * without navigating.
                         */
                        public final void accept(String it) {
                           cb0.q_2.h(it, "it");
                           if (!PushNavHost.accessReadFlag(navigatedFlag)) {
                              PushNavHost.accessWriteFlag(navigatedFlag, true);
                              navigateCallback.invoke(it);
                           }
                        }

                        @Override
                        public Object invoke(Object o) {
                           this.accept((String)o);
                           return v_2.a;
                        }
                     }

                     final class MessageClickAction extends r_2 implements bb0.l_2 {
                        public MessageClickAction() {
                           super(1);
                        }

                        /**
                         * This type's state is updated before the caller's callback receives the
                         * same MsgList, so the caller runs after notificationState has handled the
                         * click.
                         */
                        public final void accept(MsgList it) {
                           cb0.q_2.h(it, "it");
                           notificationState.onMessageClick(NotificationTypeMapperKt.toNotificationType(type), it);
                           messageClickCallback.invoke(it);
                        }

                        @Override
                        public Object invoke(Object o) {
                           this.accept((MsgList)o);
                           return v_2.a;
                        }
                     }

                     final class LoadMoreTypeAction extends r_2 implements bb0.a_2 {
                        public LoadMoreTypeAction() {
                           super(0);
                        }

                        /**
                         * Forwards load-more for this destination's type only; other types'
                         * message lists are left alone.
                         */
                        public final void perform() {
                           notificationState.loadMore(NotificationTypeMapperKt.toNotificationType(type));
                        }

                        @Override
                        public Object invoke() {
                           this.perform();
                           return v_2.a;
                        }
                     }

                     PullRefreshState typeState = notificationState.getRefreshState(NotificationTypeMapperKt.toNotificationType(type));
                     RefreshTypeAction refresh = new RefreshTypeAction();
                     entryComposer.z(511388516);
                     // The single | makes both Q calls run even when the first returns true. The
                     // navigate-once action is rebuilt when either key differs from the last pass
                     // or when the slot still holds the sentinel.
                     boolean keysChanged = entryComposer.Q(navigatedFlag) | entryComposer.Q(navigateCallback);
                     Object rememberedAction = entryComposer.A();
                     if (keysChanged || rememberedAction == b1.k_2.a.a()) {
                        rememberedAction = new NavigateOnceAction();
                        entryComposer.s(rememberedAction);
                     }

                     entryComposer.P();
                     // MessageClickAction and LoadMoreTypeAction are created anew on every pass,
                     // unlike the navigate-once action; typeSelectedCallback is passed through
                     // untouched.
                     PushContentListKt.PushContent(typeState, refresh, (bb0.l_2)rememberedAction, new MessageClickAction(), notificationState.getMessages(NotificationTypeMapperKt.toNotificationType(type)), new LoadMoreTypeAction(), typeSelectedCallback, entryComposer, dirtyFlags & 3670016, 0);
                     if (b1.m_2.K()) {
                        b1.m_2.U();
                     }

                  }
               }

               // Registers this type's route pattern with one msgType argument and TypeDestination
               // as its content.
               androidx.navigation.compose.h_2.b(builder, type.getRoutePattern(), pa0.r_2.e(h5.f_2.a("msgType", new MsgTypeArgument())), null, null, null, null, null, i1.c_2.c(201281566, true, new TypeDestination()), 124, null);
            }

         }

         @Override
         public Object invoke(Object o) {
            this.build((h5.p_2)o);
            return v_2.a;
         }
      }

      // The navigation host receives navController, AllType's route as the start, the modifier and
      // GraphBuilder, which adds a destination for each type.
      androidx.navigation.compose.j_2.b(navController, startRoute, modifier, null, null, null, null, null, null, new GraphBuilder(), composer, dirty << 6 & 896 | 8, 504);
      if (b1.m_2.K()) {
         b1.m_2.U();
      }

      // When composer.k() returns null, no RestartGroup is attached.
      d2_2 restartScope = composer.k();
      if (restartScope != null) {
         final PullRefreshState restartState = state;
         final bb0.a_2 restartRefresh = refreshAction;

         final class RestartGroup extends r_2 implements p_2 {
            public RestartGroup() {
               super(2);
            }

            public final void restart(b1.k_2 nextComposer, int changedFlags) {
               // Uses the resolved state and callbacks together with the original defaults mask,
               // so every bit still set replaces the passed value again; for example, bit 8 turns
               // restartRefresh back into NoOpAction.
               PushNavHost.pushNavHost(modifier, navController, restartState, restartRefresh, navigateCallback, messageClickCallback, typeSelectedCallback, nextComposer, w1_2.a(changed | 1), defaults);
            }

            @Override
            public Object invoke(Object o, Object o1) {
               this.restart((b1.k_2)o, ((Number)o1).intValue());
               return v_2.a;
            }
         }

         restartScope.a(new RestartGroup());
      }

   }

   // Reference to ChangeNotificationState.onAllReadClick
   private static final class AllReadClickFunction extends cb0.a_2 implements p_2 {
      public AllReadClickFunction(Object receiver) {
         super(2, receiver, ChangeNotificationState.class, "onAllReadClick", "onAllReadClick(Lcom/dorviria/mobile/domain/data/model/member/push/NotificationType;)V", 4);
      }

      public static final Object receiverOf(AllReadClickFunction function) {
         return function.a;
      }

      /**
       * The continuation is only passed along: allReadClick reaches markAllRead, which calls
       * onAllReadClick(type) on the bound state and then returns.
       */
      public final Object callOnAllReadClick(NotificationType type, sa0.d_2 continuation) {
         return PushNavHost.allReadClick((ChangeNotificationState)receiverOf(this), type, continuation);
      }

      @Override
      public Object invoke(Object o, Object o1) {
         // The casts throw ClassCastException if PullRefresh passes anything other than a
         // NotificationType and an sa0.d_2.
         return this.callOnAllReadClick((NotificationType)o, (sa0.d_2)o1);
      }
   }

   public static final boolean readFlag(g1_2 flag) {
      // Unboxing would throw NullPointerException on a null value, but pushNavHost creates the
      // flag with FALSE.
      return ((Boolean)flag.getValue()).booleanValue();
   }

   public static final void writeFlag(g1_2 flag, boolean value) {
      flag.setValue(value);
   }

   /**
    * The continuation goes unused; onAllReadClick has already returned by the time this method
    * does.
    */
   public static final Object markAllRead(ChangeNotificationState state, NotificationType type, sa0.d_2 continuation) {
      state.onAllReadClick(type);
      return v_2.a;
   }

   /**
    * NavigateOnceAction reads the shared flag through this method, which delegates to readFlag.
    */
   public static final boolean accessReadFlag(g1_2 flag) {
      return readFlag(flag);
   }

   /**
    * Sets the shared flag through writeFlag; NavigateOnceAction calls this with true before
    * navigating.
    */
   public static final void accessWriteFlag(g1_2 flag, boolean value) {
      writeFlag(flag, value);
   }

   /**
    * Called by AllReadClickFunction; passes its arguments unchanged to markAllRead.
    */
   public static final Object allReadClick(ChangeNotificationState state, NotificationType type, sa0.d_2 continuation) {
      return markAllRead(state, type, continuation);
   }
}
