/*
 * Input for a skin-care recommendation request. It holds an immutable copy of the skin analysis
 * data, which must be non-null, plus an optional survey answer and paging values. pageSize and
 * pageIndex are stored unchecked.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

@Keep
@KeepPublicClassMembers
public final class SkinCareRecommendationData implements RecommendationData {
  public final List<SkinAnalysisData> skinAnalysisData;
  public final SurveyAnswer surveyAnswer;
  public final int pageSize;
  public final int pageIndex;

  public SkinCareRecommendationData(List<SkinAnalysisData> skinAnalysisData,
                                    int pageSize,
                                    int pageIndex,
                                    SurveyAnswer surveyAnswer) {
    // checkNotNull rejects a null list before copying, and copyOf also throws if any element is
    // null. Changes the caller makes to its list afterwards are not seen.
    this.skinAnalysisData =
        ImmutableList.copyOf(Preconditions.checkNotNull(skinAnalysisData,
                                                        "skinAnalysisData can't be null"));
    // surveyAnswer may be null, since it is stored without a check.
    this.surveyAnswer = surveyAnswer;
    this.pageSize = pageSize;
    this.pageIndex = pageIndex;
  }
}
