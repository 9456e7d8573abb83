package util

import java.text.BreakIterator

/**
 * The characters of [text] as a reader counts them (user-perceived characters: an emoji or a letter
 * with its accents is one), which is how the list-name card counts a name against its 15.
 */
fun countCharacters(text: String): Int {
    val iterator = BreakIterator.getCharacterInstance()
    iterator.setText(text)
    var count = 0
    while (iterator.next() != BreakIterator.DONE) count++
    return count
}
