package app.preview

import android.icu.text.NumberFormat
import android.icu.util.Currency
import android.net.Uri
import app.chat.MessageType
import app.core.AppConfig
import app.intent.UrlCheckUtils
import util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * Crawls a URL and returns Open Graph metadata (title, description, image).
 *
 * For URLs where [UrlCheckUtils.isGoodsAddCartUrl] returns true, it also parses
 * `product:*` meta tags to determine the message type
 * ([MessageType.TYPE_CUSTOMER_GOODS_PREVIEW]) and the formatted price.
 */
class LinkPreviewFetcher {

    companion object {
        private const val OG_PRODUCT_PRICE_CURRENCY = "product:price:currency"
        private const val OG_PRODUCT_PRICE_AMOUNT = "product:price:amount"
    }

    /**
     * Loads [url] and returns the `goodsUrl` query parameter of the final URL,
     * or an empty string when it is missing or the request fails.
     */
    suspend fun resolveGoodsUrl(url: String): String = withContext(Dispatchers.IO) {
        try {
            val doc = Jsoup.connect(url)
                .referrer(AppConfig.lastTab)
                .execute()
            // This is the URL after redirects, so goodsUrl is read from where the request finally
            // landed.
            val finalUrl = doc.url().toString()
            Uri.parse(finalUrl).getQueryParameter("goodsUrl") ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Fetches OG metadata from [url].
     *
     * Returns `null` when the page cannot be loaded.
     * "Empty" OG data is represented by blank fields on the returned [OgResult],
     * **not** by returning null.
     */
    suspend fun fetchPreview(url: String): OgResult? = withContext(Dispatchers.IO) {
        val ogResult = OgResult("", "", "", null, false, MessageType.TYPE_CUSTOMER_MSG.code)
        val doc: Document
        // Any load failure, including an HTTP error status, yields null rather than an empty
        // result.
        try {
            doc = Jsoup.connect(url).get()
        } catch (e: Exception) {
            return@withContext null
        }

        // If a property repeats, the last tag wins, because each match overwrites the field.
        val ogTags = doc.select("meta[property^=og:]")
        for (tag in ogTags) {
            when (tag.attr("property")) {
                "og:description" -> ogResult.description = tag.attr("content")
                "og:image" -> ogResult.image = tag.attr("content")
                "og:title" -> ogResult.title = tag.attr("content")
            }
        }

        val isGoods = UrlCheckUtils.isGoodsAddCartUrl(url)
        if (isGoods) {
            ogResult.isGoods = true
            val priceData = Price("", "")
            val goodsTags = doc.select("meta[property^=product:]")
            for (tag in goodsTags) {
                when (tag.attr("property")) {
                    OG_PRODUCT_PRICE_CURRENCY -> priceData.currency = tag.attr("content")
                    // Commas are stripped so a grouped amount such as "1,299" reaches parseAmount
                    // as "1299".
                    OG_PRODUCT_PRICE_AMOUNT -> priceData.amount =
                        tag.attr("content").replace(",", "")
                }
            }

            // Price is set only for a currency code that passes isValidCurrency, so
            // Currency.getInstance is not reached with an unchecked value.
            if (ViewUtils.isValidCurrency(priceData.currency)) {
                val formatter = NumberFormat.getCurrencyInstance()
                // Amounts are rounded to whole units, so "1299.99" shows as 1,300 in the default
                // locale's currency format.
                formatter.maximumFractionDigits = 0
                formatter.setCurrency(Currency.getInstance(priceData.currency))
                val parsedAmount = ViewUtils.parseAmount(priceData.amount)
                ogResult.price = formatter.format(parsedAmount)
            }

            // A goods page without a price falls back to a plain message only when title or image
            // is missing. Otherwise it is shown as a link preview.
            if (ogResult.price != null) {
                ogResult.msgType = MessageType.TYPE_CUSTOMER_GOODS_PREVIEW.code
            } else if (ogResult.title.isEmpty() || ogResult.image.isEmpty()) {
                ogResult.msgType = MessageType.TYPE_CUSTOMER_MSG.code
            } else {
                ogResult.msgType = MessageType.TYPE_CUSTOMER_LINK_PREVIEW.code
            }
        } else if (ogResult.image.isEmpty() && ogResult.title.isEmpty()
            && ogResult.description.isEmpty()
        ) {
            ogResult.msgType = MessageType.TYPE_CUSTOMER_MSG.code
        } else {
            ogResult.msgType = MessageType.TYPE_CUSTOMER_LINK_PREVIEW.code
        }

        ogResult
    }
}
