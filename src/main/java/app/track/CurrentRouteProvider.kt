/*
 * Returns the current back stack entry's route, or null if any step along the way is missing.
 */
package app.track

/** 取得目前路由路徑 */
private class CurrentRouteProvider(
    private val navState: b1.g1_2<*>,
) : Function0<String?> {

    override fun invoke(): String? {
        return TrackLegacyNavHelper.currentBackStackEntry(
            navState,
        )?.destination?.route
    }
}
