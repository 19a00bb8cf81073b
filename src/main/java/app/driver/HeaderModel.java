/*
 * Container model with no fields of its own; ListModel builds it for listHeaderView.
 */
package app.driver;

public class HeaderModel extends ContainerViewModel {
}
