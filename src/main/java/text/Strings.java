/*
 * Thin Java entry point to Kotlin's contains, with the caller choosing whether letter case is
 * ignored.
 */
package text;

import kotlin.text.StringsKt;

/**
 * The text search the IR finders use, handed on to Kotlin's String functions.
 */
public final class Strings {
    private Strings() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
