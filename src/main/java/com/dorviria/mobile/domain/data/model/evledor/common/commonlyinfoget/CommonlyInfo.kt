package com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget

/**
 * The usedType of the commonly-used info requests: which kind of saved entries to get or delete.
 */
enum class CommonlyInfo(val value: String) {
    // 水電燃
    USED_TYPE_WATER("GAS"),
    // 電信
    USED_TYPE_TEL("TELECOM"),
    USED_TYPE_ETAG("ETAG"),
    // 交通費 (car numbers)
    USED_TYPE_CAR("TRAFFIC_FEE"),
    // 銀行發動金融卡
    USED_TYPE_BANK("BNKATMC"),
    // 銷帳編號
    USED_TYPE_WRITEOFF("WRITEOFF"),
    // 學雜費
    USED_TYPE_SCHOOL("SCHOOL")
}
