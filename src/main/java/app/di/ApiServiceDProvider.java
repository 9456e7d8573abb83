package app.di;

import api.service.GoodsCommentApi;

public abstract class ApiServiceDProvider implements na0.a_2 {

    public static GoodsCommentApi provideApiServiceD(bc0.z_2 itemCallbacks, de0.a_2 converterFactory) {
        // GoodsCommentApi from provideCommentApiService with the shared client and converter.
        return (GoodsCommentApi) e90.b_2.d(ApiServiceModule.INSTANCE.provideCommentApiService(itemCallbacks, converterFactory));
    }
}
