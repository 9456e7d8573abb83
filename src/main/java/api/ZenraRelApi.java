package api;

import com.dorviria.mobile.domain.data.model.zenrarel.AskRecordListResult;
import com.dorviria.mobile.domain.data.model.zenrarel.AskTabResult;
import com.dorviria.mobile.domain.data.model.zenrarel.RtnData;
import com.dorviria.mobile.domain.data.model.zenrarel.SearchKeyRecordListResult;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskSearchKeyParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTabParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTokenCommonParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTokenTypeParams;

import ee0.o_2;

/**
 * Each string is "zenrarel/" followed by the method's own name. Renaming a method therefore leaves
 * its string unchanged.
 */
public interface ZenraRelApi {
    @o_2("zenrarel/getAskTab")
    x90.e_2<AskTabResult> getAskTab(@ee0.a_2 AskTabParams params);

    @o_2("zenrarel/getAskRecordList")
    x90.e_2<AskRecordListResult> getAskRecordList(@ee0.a_2 AskTokenTypeParams params);

    /**
     * RtnData is the only result type here not named ...Result.
     */
    @o_2("zenrarel/getAskTokenB")
    x90.e_2<RtnData> getAskTokenB(@ee0.a_2 AskTokenCommonParams params);

    @o_2("zenrarel/getAskSearchRecordList")
    x90.e_2<SearchKeyRecordListResult> getAskSearchRecordList(@ee0.a_2 AskSearchKeyParams params);
}
