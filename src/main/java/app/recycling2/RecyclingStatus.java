/*
 * Recycling status codes 100 to 107, 200 to 201, 300 and 400 to 401, with Unknown as -1. getCode
 * returns the code, and all() returns a new array of the fourteen constants.
 */
package app.recycling2;

public enum RecyclingStatus {
   RecycleSuccess(100),
   PickUp(101),
   Inspecting(102),
   InspectingFMIP(103),
   ConfirmQuotation(104),
   Authentication(105),
   AuthenticationFail(106),
   AuthenticationSuccess(107),
   PhoneReturnSuccess(200),
   PhoneReturn(201),
   BonusSending(300),
   Cancel(400),
   DontRetrievePhone(401),
   Unknown(-1);

   public final int code;

   private RecyclingStatus(int code) {
      this.code = code;
   }

   public static final RecyclingStatus[] all() {
      // The list is written out by hand rather than taken from values(), so any constant added
      // above must also be added here.
      return new RecyclingStatus[] {
            RecycleSuccess, PickUp, Inspecting, InspectingFMIP, ConfirmQuotation, Authentication, AuthenticationFail,
            AuthenticationSuccess, PhoneReturnSuccess, PhoneReturn, BonusSending, Cancel, DontRetrievePhone, Unknown};
   }

   public final int getCode() {
      return this.code;
   }
}
