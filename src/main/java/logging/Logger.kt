package logging

import timber.log.Timber

/**
 * The app's log facade over Timber: untagged shortcuts on the class, and [Tree]s for a tag.
 */
class Logger private constructor() {

    /** Writes to Timber under [tagName], or Timber's own tag when it is null. */
    class Tree internal constructor(private val tagName: String?) {
        private fun tree(): Timber.Tree = if (tagName == null) Timber.Forest else Timber.tag(tagName)

        fun tag(tag: String): Tree = Tree(tag)

        fun withTag(tag: String): Tree = Tree(tag)

        fun log(message: Any?) = tree().d(message.toString())

        fun i(message: String, vararg args: Any?) = tree().i(message, *args)

        fun inf(message: String, vararg args: Any?) = tree().i(message, *args)

        fun info(message: String, vararg args: Any?) = tree().i(message, *args)

        fun debug(message: String, vararg args: Any?) = tree().d(message, *args)

        fun verbose(message: String, vararg args: Any?) = tree().v(message, *args)

        fun error(t: Throwable?) = tree().e(t)

        fun error(message: String, vararg args: Any?) = tree().e(message, *args)
    }

    companion object {
        @JvmField
        val INSTANCE: Tree = Tree(null)

        @JvmField
        val instance: Tree = INSTANCE

        @JvmStatic
        fun tag(tag: String): Tree = Tree(tag)

        @JvmStatic
        fun withTag(tag: String): Tree = Tree(tag)

        @JvmStatic
        fun log(message: Any?) = INSTANCE.log(message)

        @JvmStatic
        fun i(message: String, vararg args: Any?) = INSTANCE.i(message, *args)

        @JvmStatic
        fun error(t: Throwable?) = INSTANCE.error(t)

        @JvmStatic
        fun logError(t: Throwable?) = INSTANCE.error(t)

        @JvmStatic
        fun logException(t: Throwable) = INSTANCE.error(t)
    }
}
