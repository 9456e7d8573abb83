/*
 * Lists form rows in display order, each pairing a title with a hint; allFields returns a new
 * array in that order.
 */
package app.recycling;

public enum RecyclingFormField {
    ApplicantInfo("申請人資訊", ""),
    ApplicantName("姓名 ", ""),
    ApplicantPhone("手機 ", "請輸入手機號碼"),
    ApplicantEmail("Email", "請輸入Email"),
    IMEI("裝置序號/IMEI", "擇一填寫"),
    ReceiverInfo("取件人資訊", ""),
    ReceiverName("姓名", "請輸入真實姓名"),
    ReceiverPhone("手機", "請輸入手機號碼"),
    AddressCounty("取件縣市", "請選擇縣市"),
    AddressArea("取件地區", "請選擇鄉鎮市區"),
    Address("取件地址", "請勿填寫郵政信箱"),
    ReceiveTime("取件時間", "請選擇取件時間"),
    Note1("物流人員將於 2 個工作天之內與您聯繫安排到府收件。如有任何問題，請撥打客服：0800-000-000", ""),
    Note2("本次服務由範例商城合作廠商 範例科技股份有限公司 提供", ""),
    CheckBox1("我已年滿18歲(未滿18歲不得使用本服務)", ""),
    CheckBox2("回收的手機非來源不明或贓機", ""),
    CheckBox3("我已閱讀並同意", "");

    /**
     * Label text; for the Note and CheckBox rows it is a full sentence.
     */
    public final String title;
    /**
     * Empty for ApplicantInfo, ApplicantName, ReceiverInfo, both notes and all three checkboxes.
     */
    public final String hint;

    RecyclingFormField(String title, String hint) {
        this.title = title;
        this.hint = hint;
    }

    public static final RecyclingFormField[] allFields() {
        return new RecyclingFormField[]{ApplicantInfo, ApplicantName, ApplicantPhone, ApplicantEmail, IMEI, ReceiverInfo, ReceiverName, ReceiverPhone, AddressCounty, AddressArea, Address, ReceiveTime, Note1, Note2, CheckBox1, CheckBox2, CheckBox3};
    }

    public final String getHint() {
        return this.hint;
    }

    public final String getTitle() {
        return this.title;
    }
}
