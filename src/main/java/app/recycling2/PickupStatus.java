/*
 * Pickup status codes 201 to 204, with Unknown as -1. all() returns a new array in declaration
 * order. Some codes match RecyclingStatus codes with different meanings: 201 is PhoneReturn there.
 */
package app.recycling2;

public enum PickupStatus {
   RecycleSuccess(201),
   PickUp(202),
   RetrievePhone(203),
   DontRetrievePhone(204),
   Unknown(-1);

   public final int code;

   private PickupStatus(int code) {
      this.code = code;
   }

   public static final PickupStatus[] all() {
      return new PickupStatus[] {RecycleSuccess, PickUp, RetrievePhone, DontRetrievePhone, Unknown};
   }

   public final int getCode() {
      return this.code;
   }
}
