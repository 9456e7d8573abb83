/*
 * Declares suspending insert and update of a User record, plus a Flow for observing the stored
 * records.
 */
package localdata.hourly;

import app.model2.User;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface BannerDataSource {
    public  Object insertBanner(User user, Continuation continuation);

    public  Flow observeBanners();

    public  Object updateBanner(User user, Continuation continuation);
}
