/*
 * Presents a java.util.stream.LongStream as a j$ LongStream by sending every call to the stored
 * java stream. Returned streams are rewrapped by the convert method that matches their kind, and
 * optional, iterator, spliterator and statistics results go through their j$ conversion helpers.
 * long, boolean, array and collected results come back untouched. Functional arguments pass
 * straight through, apart from the flatMap mapper, which FlatMapApiFlips adapts first. As with any
 * java stream, the stored stream accepts one operation, after which a new wrapper takes over.
 */
package j$.util.stream;

import j$.util.LongSummaryStatistics;
import j$.util.LongSummaryStatisticsConversions;
import j$.util.OptionalConversions;
import j$.util.OptionalDouble;
import j$.util.OptionalLong;
import j$.util.PrimitiveIterator;
import j$.util.PrimitiveIterator$OfLong$VivifiedWrapper;
import j$.util.Spliterator;
import j$.util.Spliterator$OfLong$VivifiedWrapper;
import j$.util.Spliterator$VivifiedWrapper;

import java.util.Iterator;
import java.util.function.BiConsumer;
import java.util.function.LongBinaryOperator;
import java.util.function.LongConsumer;
import java.util.function.LongFunction;
import java.util.function.LongPredicate;
import java.util.function.LongToDoubleFunction;
import java.util.function.LongToIntFunction;
import java.util.function.LongUnaryOperator;
import java.util.function.ObjLongConsumer;
import java.util.function.Supplier;

public final class LongStream$VivifiedWrapper implements LongStream {
  /**
   * The java LongStream that receives every forwarded call. It never changes after construction.
   */
  public final java.util.stream.LongStream wrappedValue;
  /**
   * Private, so every instance comes from convert and has passed its null and unwrap checks.
   */
  private LongStream$VivifiedWrapper(java.util.stream.LongStream delegate) {
    this.wrappedValue = delegate;
  }
  /**
   * unordered returns a BaseStream, so it is wrapped through BaseStream$VivifiedWrapper and not
   * rewrapped as a LongStream.
   */
  public final BaseStream unordered() {
    return (BaseStream)(BaseStream$VivifiedWrapper.convert(wrappedValue.unordered()));
  }
  /**
   * Each chaining call rewraps the new java stream through convert. The old wrapper's stream is
   * consumed, and using it again throws IllegalStateException.
   */
  public final LongStream takeWhile(LongPredicate predicate) {
    return (LongStream)(convert(wrappedValue.takeWhile(predicate)));
  }
  public final LongStream skip(long n) {
    return (LongStream)(convert(wrappedValue.skip(n)));
  }
  public final LongStream sequential() {
    return (LongStream)(convert(wrappedValue.sequential()));
  }
  /**
   * Forwards to the same java sequential call, but through BaseStream, to give the
   * BaseStream-typed j$ result; parallel_2 works alike.
   */
  public final BaseStream sequential_2() {
    return (BaseStream)(BaseStream$VivifiedWrapper.convert(((java.util.stream.BaseStream)wrappedValue).sequential()));
  }
  public final LongStream sorted() {
    return (LongStream)(convert(wrappedValue.sorted()));
  }
  public final LongStream peek(LongConsumer consumer) {
    return (LongStream)(convert(wrappedValue.peek(consumer)));
  }
  public final LongStream parallel() {
    return (LongStream)(convert(wrappedValue.parallel()));
  }
  public final BaseStream parallel_2() {
    return (BaseStream)(BaseStream$VivifiedWrapper.convert(((java.util.stream.BaseStream)wrappedValue).parallel()));
  }
  /**
   * The handler runs once close is called on this pipeline.
   */
  public final BaseStream onClose(Runnable closeHandler) {
    return (BaseStream)(BaseStream$VivifiedWrapper.convert(wrappedValue.onClose(closeHandler)));
  }
  public final Stream mapToObj(LongFunction mapper) {
    return (Stream)(Stream$VivifiedWrapper.convert(wrappedValue.mapToObj(mapper)));
  }
  public final LongStream map(LongUnaryOperator mapper) {
    return (LongStream)(convert(wrappedValue.map(mapper)));
  }
  public final LongStream limit(long maxSize) {
    return (LongStream)(convert(wrappedValue.limit(maxSize)));
  }
  public final boolean isParallel() {
    return (boolean)(wrappedValue.isParallel());
  }
  /**
   * Because the mapper returns streams, FlatMapApiFlips.flipFunctionReturningStream adapts it
   * before the java flatMap gets it.
   */
  public final LongStream flatMap(LongFunction mapper) {
    return (LongStream)(convert(wrappedValue.flatMap(FlatMapApiFlips.flipFunctionReturningStream(mapper))));
  }
  public final LongStream filter(LongPredicate predicate) {
    return (LongStream)(convert(wrappedValue.filter(predicate)));
  }
  public final LongStream dropWhile(LongPredicate predicate) {
    return (LongStream)(convert(wrappedValue.dropWhile(predicate)));
  }
  public final LongStream distinct() {
    return (LongStream)(convert(wrappedValue.distinct()));
  }
  public final boolean anyMatch(LongPredicate predicate) {
    return (boolean)(wrappedValue.anyMatch(predicate));
  }
  public final boolean allMatch(LongPredicate predicate) {
    return (boolean)(wrappedValue.allMatch(predicate));
  }
  // A stream that already wraps a j$ stream is unwrapped instead of wrapped again.
  public static LongStream convert(java.util.stream.LongStream delegate) {
    // A null input stays null.
    if (delegate == null) {
      return null;
    };
    // For example, a LongStream$Wrapper around j$ stream s converts straight back to s, so no
    // double wrapping builds up.
    if (delegate instanceof LongStream$Wrapper) {
      return ((LongStream$Wrapper)(delegate)).wrappedValue;
    };
    return new LongStream$VivifiedWrapper((java.util.stream.LongStream)(delegate));
  }
  public final Iterator iterator() {
    return (Iterator)(((java.util.stream.BaseStream)wrappedValue).iterator());
  }
  /**
   * iterator above returns the java Iterator unchanged, while this method wraps it as a j$
   * PrimitiveIterator.OfLong.
   */
  public final PrimitiveIterator.OfLong iterator_2() {
    return (PrimitiveIterator.OfLong)(PrimitiveIterator$OfLong$VivifiedWrapper.convert(wrappedValue.iterator()));
  }
  public final OptionalLong findFirst() {
    return (OptionalLong)(OptionalConversions.convert(wrappedValue.findFirst()));
  }
  public final OptionalLong findAny() {
    return (OptionalLong)(OptionalConversions.convert(wrappedValue.findAny()));
  }
  public final boolean noneMatch(LongPredicate predicate) {
    return (boolean)(wrappedValue.noneMatch(predicate));
  }
  public final Spliterator spliterator() {
    return (Spliterator)(Spliterator$VivifiedWrapper.convert(((java.util.stream.BaseStream)wrappedValue).spliterator()));
  }
  /**
   * The same java spliterator as spliterator, but wrapped as a j$ Spliterator.OfLong.
   */
  public final Spliterator.OfLong spliterator_2() {
    return (Spliterator.OfLong)(Spliterator$OfLong$VivifiedWrapper.convert(wrappedValue.spliterator()));
  }
  /**
   * Each long is converted to double, and values above 2^53 can round. For example, 2^53 + 1
   * becomes 2^53.
   */
  public final DoubleStream asDoubleStream() {
    return (DoubleStream)(DoubleStream$VivifiedWrapper.convert(wrappedValue.asDoubleStream()));
  }
  public final Object collect(Supplier supplier,ObjLongConsumer accumulator,BiConsumer combiner) {
    return (Object)(wrappedValue.collect(supplier,accumulator,combiner));
  }
  /**
   * The sum wraps around on overflow. For example, Long.MAX_VALUE plus 1 gives Long.MIN_VALUE.
   */
  public final long sum() {
    return (long)(wrappedValue.sum());
  }
  public final OptionalLong min() {
    return (OptionalLong)(OptionalConversions.convert(wrappedValue.min()));
  }
  public final OptionalLong reduce(LongBinaryOperator operator) {
    return (OptionalLong)(OptionalConversions.convert(wrappedValue.reduce(operator)));
  }
  public final OptionalLong max() {
    return (OptionalLong)(OptionalConversions.convert(wrappedValue.max()));
  }
  /**
   * Gives an OptionalDouble that is empty when there are no elements, mapped to the j$ type by
   * OptionalConversions.
   */
  public final OptionalDouble average() {
    return (OptionalDouble)(OptionalConversions.convert(wrappedValue.average()));
  }
  public final LongSummaryStatistics summaryStatistics() {
    return (LongSummaryStatistics)(LongSummaryStatisticsConversions.convert(wrappedValue.summaryStatistics()));
  }
  public final Stream boxed() {
    return (Stream)(Stream$VivifiedWrapper.convert(wrappedValue.boxed()));
  }
  public final DoubleStream mapToDouble(LongToDoubleFunction mapper) {
    return (DoubleStream)(DoubleStream$VivifiedWrapper.convert(wrappedValue.mapToDouble(mapper)));
  }
  /**
   * An empty stream returns the identity as is. For example, reduce(0, Long::sum) on no elements
   * gives 0.
   */
  public final long reduce(long identity,LongBinaryOperator operator) {
    return (long)(wrappedValue.reduce(identity,operator));
  }
  /**
   * Each long goes to int through the mapper, and the resulting java IntStream is wrapped by
   * IntStream$VivifiedWrapper.
   */
  public final IntStream mapToInt(LongToIntFunction mapper) {
    return (IntStream)(IntStream$VivifiedWrapper.convert(wrappedValue.mapToInt(mapper)));
  }
  public final void forEach(LongConsumer action) {
    wrappedValue.forEach(action);
  }
  public final long count() {
    return (long)(wrappedValue.count());
  }
  public final long[] toArray() {
    return (long[])(wrappedValue.toArray());
  }
  /**
   * A LongStream$VivifiedWrapper argument is unwrapped, so equality is decided by the two java
   * streams. hashCode forwards too.
   */
  public boolean equals(Object other) {
    return (boolean)(wrappedValue.equals((other instanceof LongStream$VivifiedWrapper) ? (((LongStream$VivifiedWrapper)(other)).wrappedValue) : (other)));
  }
  public int hashCode() {
    return (int)(wrappedValue.hashCode());
  }
  public final void forEachOrdered(LongConsumer action) {
    wrappedValue.forEachOrdered(action);
  }
  /**
   * Closes the stored java stream, which runs any handlers registered through onClose.
   */
  public final void close() {
    wrappedValue.close();
  }
}
