package app.member.eticket

import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.member.receive.PromoInfoRepo
import com.dorviria.mobile.domain.data.model.member.PromoInfoParams
import com.dorviria.mobile.domain.data.model.member.PromoInfoResult
import com.dorviria.ui.bottomsheet.promo.PromoDescriptionBottomSheet
import com.dorviria.ui.bottomsheet.promo.PromoGoodsBottomSheet
import com.dorviria.ui.bottomsheet.promo.PromoMixBottomSheet
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

/**
 * Loads a promotion's layer for the member pages and says which sheet to open: the description
 * alone, the goods alone, or both in the mixed sheet. Each load is one event; a failed load opens
 * nothing.
 */
class PromoViewModel(private val repository: PromoInfoRepo) : ViewModel() {

    private val info = SingleLiveEvent<PromoDescriptionBottomSheet.Param>()
    val infoLiveData: LiveData<PromoDescriptionBottomSheet.Param>
        get() = info

    private val goods = SingleLiveEvent<PromoGoodsBottomSheet.Param>()
    val goodsLiveData: LiveData<PromoGoodsBottomSheet.Param>
        get() = goods

    private val mix = SingleLiveEvent<PromoMixBottomSheet.Param>()
    val mixLiveData: LiveData<PromoMixBottomSheet.Param>
        get() = mix

    /**
     * Asks for the layer of [promoId] on [tab]. With both pages in the answer the mixed sheet
     * opens, on its goods side when the tab asked for goods.
     */
    fun loadPromoLayer(promoId: String, tab: String) {
        viewModelScope.launch {
            // The repository answers with ApiResult (CoroutineAwaits.awaitResult): only a success carries the layer.
            val result = (runCatching { repository.fetchPromoInfo(PromoInfoParams(promoId, tab)) }
                .getOrNull() as? ApiResult.Success<*>)?.data as? PromoInfoResult ?: return@launch
            val infoParam = result.infoPage?.let {
                PromoDescriptionBottomSheet.Param(
                    it.name.orEmpty(), it.time.orEmpty(), it.content.orEmpty(),
                    it.description.orEmpty(), it.notice.orEmpty()
                )
            }
            val goodsParam = result.goodsPage?.let { page ->
                PromoGoodsBottomSheet.Param(
                    page.time.orEmpty(),
                    page.goodsInfoList.orEmpty().map {
                        PromoGoodsBottomSheet.PromoGoodsData(
                            it.goodsName.orEmpty(), it.goodsType.orEmpty(), it.imgUrl.orEmpty(), it.goodsPrice.orEmpty()
                        )
                    }
                )
            }
            when {
                infoParam != null && goodsParam != null ->
                    mix.value = PromoMixBottomSheet.Param(infoParam, goodsParam, if (tab == "goods") 1 else 0)
                infoParam != null -> info.value = infoParam
                goodsParam != null -> goods.value = goodsParam
            }
        }
    }
}
