package app.driver;

/**
 * The type the home screens' generated member injectors (PriceBreakdownActivity_MembersInjector and
 * the others) declare they implement. Their components call the injectors' static inject methods
 * only, so it names no members.
 */
public interface InstanceInjector<T> {
}
