package app.scanbox

/** The shape of the scan box: a square for QR codes, a wide box for barcodes. */
enum class BoxType {
    QR_CODE,
    BAR_CODE
}
