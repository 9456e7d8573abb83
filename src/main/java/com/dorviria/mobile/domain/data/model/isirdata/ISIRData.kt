/*
 * Holds a recognition and search result decoded from JSON by Gson, with error fields, filters and
 * index entries. Both companion fromJson overloads use the same Gson mapping. On malformed JSON
 * they return an all-null instance instead of throwing.
 */
package com.dorviria.mobile.domain.data.model.isirdata

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import java.io.Reader
import org.json.JSONObject

data class ISIRData(
    val err_code: Int? = null,
    val err_msg: String? = null,
    val isFinish: Boolean? = null,
    val recog_result: String? = null,
    val searchValue: List<String>? = null,
    val brandName: List<String>? = null,
    val brandCode: List<String>? = null,
    val indexInfoList: List<IndexInfo>? = null,
    val priceS: String? = null,
    val priceE: String? = null,
    val cp: Boolean? = null,
    val NAM: List<String>? = null,
    val stockYN: Boolean? = null,
    val first: String? = null,
    val tomorrow: String? = null,
    val prefer: String? = null,
    val superstore: String? = null,
    @SerializedName("tvshop")
    val tvShop: String? = null,
    val searchType: String? = null,
    @SerializedName("3hr_yn")
    val threeHours: String? = null,
    val searchKeywords: List<String>? = null,
) {

    companion object {
        fun fromJson(json: Reader): ISIRData {
            return try {
                Gson().fromJson(json, ISIRData::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                // Only JsonSyntaxException is caught. The fallback has every field null, so
                // callers can't tell a parse failure from an empty payload.
                ISIRData()
            }
        }

        fun fromJson(json: JSONObject): ISIRData {
            return try {
                // The JSONObject is turned back into a string so Gson applies the same mapping as
                // the Reader overload.
                Gson().fromJson(json.toString(), ISIRData::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                ISIRData()
            }
        }
    }

    data class IndexInfo(
        val indexContentNo: String? = null,
        val indexContentName: String? = null,
        val indexName: String? = null,
    )
}
