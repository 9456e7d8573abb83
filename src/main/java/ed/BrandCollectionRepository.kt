package ed

import app.net.ApiServices
import app.session.SessionManager
import com.dorviria.mobile.domain.data.model.brandsetpage.BrandSetPageResult
import com.dorviria.mobile.domain.data.model.brandsetpage.BrandSetParameter
import com.dorviria.mobile.shoppingv2.android.retrofit.api.MappApiService
import io.reactivex.rxjava3.core.Observable
import retrofit2.Retrofit

/** The member's brand set page, from MappApiService on the moecapp host. */
class BrandCollectionRepository {

    fun getBrandSetPage(): Observable<BrandSetPageResult> =
        ApiServices.INSTANCE.withShortTimeout(Retrofit.Builder().baseUrl(ApiServices.INSTANCE.moecAppUrl))
            .build()
            .create(MappApiService::class.java)
            .getBrandSetPage(BrandSetParameter(data = BrandSetParameter.BrandSetDataParameter(custNo = SessionManager.getCustNo())))
}
