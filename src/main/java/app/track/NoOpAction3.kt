/*
 * A stateless Function0 singleton whose invoke runs no code and returns Unit.
 */
package app.track

/** 空操作 */
private object NoOpAction3 : Function0<Unit> {
    override fun invoke() {
    }
}
