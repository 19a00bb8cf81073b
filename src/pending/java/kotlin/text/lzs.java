/*
 * Adds nothing to lzt beyond a public no-argument constructor.
 */
package kotlin.text;

class lzs extends lzt {
    public lzs() {}
}
