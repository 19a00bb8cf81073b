/*
 * Char helpers: OOOO delegates title-casing to _OneToManyTitlecaseMappingsKt, and OOoO tests two
 * chars for equality, optionally ignoring case.
 */
package kotlin.text;

public class lzo extends CharsKt__CharJVMKt {
    public static final String OOOO(char toTitleCase) {
        return _OneToManyTitlecaseMappingsKt.OOOo(toTitleCase);
    }

    public static final boolean OOoO(char char1, char char2, boolean ignoreCase) {
        boolean z = false;
        if (char1 == char2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperCase = Character.toUpperCase(char1);
        char upperCase2 = Character.toUpperCase(char2);
        // z is true only if the chars still differ after upper-casing and after lower-casing those
        // results, so 'a' and 'A' match.
        if (upperCase != upperCase2 && Character.toLowerCase(upperCase) != Character.toLowerCase(upperCase2)) {
            z = true;
        }
        return z ^ true;
    }
}
