package com.dorviria.mobile.shoppingv2.android.modules.envelope.envelopesetting.price

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorviria.mobile.domain.data.model.envelope.settingPriceTheme.Theme
import com.dorviria.mobile.shoppingv2.android.R

/**
 * The navigation actions that leave the price-setting page: to the theme list and to top-up.
 */
class PriceSettingDirections private constructor() {

    /** To the envelope theme list, with the themes to offer (argument "theme"). */
    data class ThemeAction(val theme: Array<Theme>) : NavDirections {
        override val actionId: Int = R.id.action_priceSettingFragment_to_envelopeThemeFragment

        override val arguments: Bundle
            get() = Bundle().apply { putParcelableArray("theme", theme) }
    }

    /** To top-up, with the chosen theme, the message and the top-up range, maximum and minimum. */
    data class TopUpAction(
        val selectThemeID: String,
        val message: String,
        val topUpRange: String,
        val topUpMax: String,
        val topUpMin: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_priceSettingFragment_to_topUpFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("selectThemeID", selectThemeID)
                putString("message", message)
                putString("topUpRange", topUpRange)
                putString("topUpMax", topUpMax)
                putString("topUpMin", topUpMin)
            }
    }

    companion object {
        @JvmStatic
        fun themeAction(theme: Array<Theme>): NavDirections = ThemeAction(theme)

        @JvmStatic
        fun topUpAction(
            selectThemeID: String,
            message: String,
            topUpRange: String,
            topUpMax: String,
            topUpMin: String
        ): NavDirections = TopUpAction(selectThemeID, message, topUpRange, topUpMax, topUpMin)
    }
}
