package logging

import timber.log.Timber

/**
 * The app's log facade over Timber. The class's static calls log untagged; [tag] and [withTag]
 * give a logger for one tag. Members take wider parameter types than the statics of the same
 * name so that both can live on one class.
 */
class Logger private constructor(private val tagName: String?) {

    private fun tree(): Timber.Tree = if (tagName == null) Timber.Forest else Timber.tag(tagName)

    fun tag(tag: CharSequence): Logger = Logger(tag.toString())

    fun withTag(tag: CharSequence): Logger = Logger(tag.toString())

    fun log(message: Any?) = tree().d(message.toString())

    fun i(message: CharSequence, vararg args: Any?) = tree().i(message.toString(), *args)

    fun inf(message: String, vararg args: Any?) = tree().i(message, *args)

    fun info(message: String, vararg args: Any?) = tree().i(message, *args)

    fun debug(message: String, vararg args: Any?) = tree().d(message, *args)

    fun warn(message: String, vararg args: Any?) = tree().w(message, *args)

    fun verbose(message: String, vararg args: Any?) = tree().v(message, *args)

    /** Logs a throwable with its stack trace, or any other value as an error message. */
    fun error(error: Any?) {
        if (error is Throwable) tree().e(error) else tree().e(error.toString())
    }

    companion object {
        @JvmField
        val INSTANCE: Logger = Logger(null)

        @JvmField
        val instance: Logger = INSTANCE

        @JvmStatic
        fun tag(tag: String): Logger = Logger(tag)

        @JvmStatic
        fun withTag(tag: String): Logger = Logger(tag)

        @JvmStatic
        fun log(message: String?) = INSTANCE.log(message)

        @JvmStatic
        fun i(message: String, vararg args: Any?) = INSTANCE.i(message, *args)

        @JvmStatic
        fun error(t: Throwable?) = INSTANCE.error(t)

        @JvmStatic
        fun logError(t: Throwable?) = INSTANCE.error(t)

        fun inf(message: String, vararg args: Any?) = INSTANCE.inf(message, *args)

        fun logMessage(message: String) = INSTANCE.log(message)

        @JvmStatic
        fun logException(t: Throwable) = INSTANCE.error(t)
    }
}
