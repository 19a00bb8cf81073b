/*
 * Adds nothing to lzs beyond a public no-argument constructor.
 */
package kotlin.text;

class lzr extends lzs {
    public lzr() {}
}
