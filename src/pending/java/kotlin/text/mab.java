/*
 * Adds nothing to mac beyond a public no-argument constructor.
 */
package kotlin.text;

class mab extends mac {
    public mab() {}
}
