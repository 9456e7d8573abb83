/*
 * Meant for Single.compose: the SingleSource returned from apply replaces the upstream, so
 * subscribers get whatever applySettingEffect builds rather than the original Single.
 */
package com.renvivel.perfectlib;

/**
 * Keeps internal and setting so applySettingEffect can wrap each upstream this is applied to.
 */
public final class PhotoMakeupRequestFactory implements io.reactivex.SingleTransformer {
   public final PhotoMakeupInternal internal;
   /**
    * The same VtoSetting is used for every upstream this instance transforms.
    */
   public final VtoSetting setting;

   public static io.reactivex.SingleTransformer create(PhotoMakeupInternal internal, VtoSetting setting) {
      return new PhotoMakeupRequestFactory(internal, setting);
   }

   public PhotoMakeupRequestFactory(PhotoMakeupInternal internal, VtoSetting setting) {
      this.internal = internal;
      this.setting = setting;
   }

   @Override
   public io.reactivex.SingleSource apply(io.reactivex.Single upstream) {
      return PhotoMakeupInternal.applySettingEffect(this.internal, this.setting, upstream);
   }
}
