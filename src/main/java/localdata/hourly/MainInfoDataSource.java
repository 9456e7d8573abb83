/*
 * Declares suspending insert, update and String-keyed delete of LimitBuyAlarm records, plus Flows
 * that observe all records or the one matching an fsCode.
 */
package localdata.hourly;

import app.model2.LimitBuyAlarm;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface MainInfoDataSource {
    public  Object deleteMainInfo(String str, Continuation continuation);

    public  Object insertMainInfo(LimitBuyAlarm limitBuyAlarm, Continuation continuation);

    public  Flow observeFeatureDiscovery(String fsCode);

    public  Flow observeMainInfo();

    public  Object updateMainInfo(LimitBuyAlarm limitBuyAlarm, Continuation continuation);
}
