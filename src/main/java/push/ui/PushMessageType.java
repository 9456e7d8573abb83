/*
 * Defines message categories used as route paths. Each subclass holds one path string in a shared
 * INSTANCE, and routePattern appends "/{msgType}" to that path. Companion.getAll returns the six
 * instances in a fixed order that starts with AllType and differs from the order of the class
 * declarations.
 */
package push.ui;

import java.util.List;


public abstract class PushMessageType {
   public static final PushMessageType.Companion Companion = new PushMessageType.Companion(null);
   /**
    * This field is set once by the constructor, and each subclass passes a fixed path such as
    * "all" or "order".
    */
   public final String path;

   /**
    * The marker argument is ignored. The subclasses call this constructor and pass null for it.
    */
   public PushMessageType(String path, kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this(path);
   }

   /**
    * For example, DiscountType.INSTANCE gives "discount/{msgType}"; the braces are literal text
    * and are not filled in here.
    */
   public final String routePattern() {
      return this.path + "/{msgType}";
   }

   public PushMessageType(String path) {
      this.path = path;
   }

   public static final class AllType extends PushMessageType {
      public static final PushMessageType.AllType INSTANCE = new PushMessageType.AllType();

      public AllType() {
         super("all", null);
      }
   }

   public static final class Companion {
      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }

      /**
       * A new list is built on each call, in the order all, discount, privilegeReminder, order,
       * importantAnnouncement, customerServiceContactRecord. This is the order anyone iterating
       * the result will see.
       */
      public final List getAll() {
         return kotlin.collections.CollectionsKt.listOf(new PushMessageType[]{PushMessageType.AllType.INSTANCE, PushMessageType.DiscountType.INSTANCE, PushMessageType.PrivilegeReminderType.INSTANCE, PushMessageType.OrderType.INSTANCE, PushMessageType.ImportantAnnouncementType.INSTANCE, PushMessageType.CustomerServiceContactRecordType.INSTANCE});
      }

      public Companion() {
      }
   }

   public static final class CustomerServiceContactRecordType extends PushMessageType {
      public static final PushMessageType.CustomerServiceContactRecordType INSTANCE = new PushMessageType.CustomerServiceContactRecordType();

      public CustomerServiceContactRecordType() {
         super("customerServiceContactRecord", null);
      }
   }

   public static final class DiscountType extends PushMessageType {
      public static final PushMessageType.DiscountType INSTANCE = new PushMessageType.DiscountType();

      public DiscountType() {
         super("discount", null);
      }
   }

   public static final class ImportantAnnouncementType extends PushMessageType {
      public static final PushMessageType.ImportantAnnouncementType INSTANCE = new PushMessageType.ImportantAnnouncementType();

      public ImportantAnnouncementType() {
         super("importantAnnouncement", null);
      }
   }

   public static final class OrderType extends PushMessageType {
      public static final PushMessageType.OrderType INSTANCE = new PushMessageType.OrderType();

      public OrderType() {
         super("order", null);
      }
   }

   public static final class PrivilegeReminderType extends PushMessageType {
      public static final PushMessageType.PrivilegeReminderType INSTANCE = new PushMessageType.PrivilegeReminderType();

      public PrivilegeReminderType() {
         super("privilegeReminder", null);
      }
   }
}
