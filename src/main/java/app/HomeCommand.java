package app;

/**
 * A piece of work handed to the order hall screen (HomeMainFragment) to run on its main thread:
 * the screen's handleHomeCommand, applyHomeCommand and processHomeCommand each run it.
 */
public interface HomeCommand extends Runnable {
}
