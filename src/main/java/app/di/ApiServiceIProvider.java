package app.di;

import api.service.RootApi;

public abstract class ApiServiceIProvider implements na0.a_2 {

    /**
     * RootApi from provideMediaUploadService, built on the shared client and converter.
     */
    public static RootApi provideApiServiceI(bc0.z_2 itemCallbacks, de0.a_2 converterFactory) {
        return (RootApi) e90.b_2.d(ApiServiceModule.INSTANCE.provideMediaUploadService(itemCallbacks, converterFactory));
    }
}
