/*
 * Single completion callback, with a shared NO_OP instance that does nothing.
 */
package app.driver;

public interface CompleteListener {
  void onComplete();

  CompleteListener NO_OP = new CompleteListener() {
    @Override
    public void onComplete() {
    }
  };
}
