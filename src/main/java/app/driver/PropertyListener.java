/*
 * A callback that receives a changed property of one PropertyValue subtype.
 */
package app.driver;

public interface PropertyListener<T extends PropertyValue> {
    void onChanged(T property);
}
