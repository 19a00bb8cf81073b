/*
 * Adds nothing to lzy beyond a public no-argument constructor.
 */
package kotlin.text;

class lzx extends lzy {
    public lzx() {}
}
