package tracking

/** Where a tracking event is sent: its name with optional parameters (bundle.BundleKt's send default bridge). */
interface Target {
    fun send(name: String, params: Map<*, *>?)
}
