/*
 * Holds no members; the private constructor blocks creating any instance.
 */
package app.driver;

public class Constants3 {

    private Constants3(){}
}
