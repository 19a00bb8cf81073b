/*
 * Declares CallDecisionType, an interface with no members that other types can implement as a
 * marker.
 */
package app.driver;

public interface CallDecisionType {

}
