package app.driver;

/**
 * Variant with no pending slot: every image is passed on directly.
 */
final class NoopCloseableHolder extends hb {
  @Override
  if_ OOOO(no imageReaderProxy) {
    // Takes images through OOOo() on the reader, unlike the single-slot holder.
    return imageReaderProxy.OOOo();
  }

  @Override
  void OOOO(if_ resource) {
    pz.OOoO(
        OOOo(resource),
        new pw<Void>() {
          @Override
          public void OOOO(Throwable t) {
            // A failed downstream step closes the image; success leaves closing to the downstream
            // code.
            resource.close();
          }

          @Override
          public void OOOO(Void result) {

          }
        },
        pl.OOOO());
  }

  @Override
  void OOoO() {

  }
}
