package app.bank.account

/**
 * The eTag page's form: the plate in two parts (before and after the dash), the holder's ID and
 * the consent.
 */
data class CarForm(
    val carPlate: String,
    val seq: String,
    val userId: String,
    val agreement: Boolean,
) {
    companion object {
        fun empty() = CarForm("", "", "", false)
    }
}
