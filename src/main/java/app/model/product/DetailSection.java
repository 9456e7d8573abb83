package app.model.product;

/**
 * No codes are declared, so values differ only by name and declaration order.
 */
public enum DetailSection
{
    // 卡片基本資料
    MoCard,
    // 特色展示
    Feature,
    // 規格表
    Spec,
    // 可用門市
    AvailableStore,
    // 注意事項
    Compliance,
    // 退換貨說明
    Return,
    Unknown
}
