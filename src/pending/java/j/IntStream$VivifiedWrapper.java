/*
 * Adapts a java.util.stream.IntStream to the j$ IntStream interface, and each method forwards to
 * the held java stream. Stream results are rewrapped by the convert method of the target element
 * type: this class for int, and the Long, Double, Stream or BaseStream wrappers for the others.
 * Optionals and summary statistics are mapped to j$ types by their conversion helpers, while int,
 * long, boolean and array results are returned directly. The held stream is single-use as in java,
 * so each wrapper supports one operation on it.
 */
package j$.util.stream;

import j$.util.IntSummaryStatistics;
import j$.util.IntSummaryStatisticsConversions;
import j$.util.OptionalConversions;
import j$.util.OptionalDouble;
import j$.util.OptionalInt;
import j$.util.PrimitiveIterator;
import j$.util.PrimitiveIterator$OfInt$VivifiedWrapper;
import j$.util.Spliterator;
import j$.util.Spliterator$OfInt$VivifiedWrapper;
import j$.util.Spliterator$VivifiedWrapper;

import java.util.Iterator;
import java.util.function.BiConsumer;
import java.util.function.IntBinaryOperator;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;
import java.util.function.IntPredicate;
import java.util.function.IntToDoubleFunction;
import java.util.function.IntToLongFunction;
import java.util.function.IntUnaryOperator;
import java.util.function.ObjIntConsumer;
import java.util.function.Supplier;

public final class IntStream$VivifiedWrapper implements IntStream {
  /**
   * The underlying java stream. It is set once by the constructor, and equals compares through it.
   */
  public final java.util.stream.IntStream wrappedValue;
  /**
   * Only convert calls this, so a DoubleStream-style unwrap of an existing IntStream$Wrapper
   * always happens before a new wrapper is made.
   */
  private IntStream$VivifiedWrapper(java.util.stream.IntStream delegate) {
    this.wrappedValue = delegate;
  }
  /**
   * The result is typed as BaseStream, so it is wrapped by BaseStream$VivifiedWrapper instead of
   * coming back as an IntStream.
   */
  public final BaseStream unordered() {
    return (BaseStream)(BaseStream$VivifiedWrapper.convert(wrappedValue.unordered()));
  }
  /**
   * Chaining calls pass the new java stream to convert. The wrapper they return is fresh, and the
   * receiver's stream should not be used again.
   */
  public final IntStream takeWhile(IntPredicate predicate) {
    return (IntStream)(convert(wrappedValue.takeWhile(predicate)));
  }
  public final IntStream skip(long n) {
    return (IntStream)(convert(wrappedValue.skip(n)));
  }
  public final IntStream sequential() {
    return (IntStream)(convert(wrappedValue.sequential()));
  }
  /**
   * Calls the same sequential method, but through the java BaseStream type, so the result is a j$
   * BaseStream wrapper; parallel_2 mirrors this.
   */
  public final BaseStream sequential_2() {
    return (BaseStream)(BaseStream$VivifiedWrapper.convert(((java.util.stream.BaseStream)wrappedValue).sequential()));
  }
  public final IntStream sorted() {
    return (IntStream)(convert(wrappedValue.sorted()));
  }
  public final IntStream peek(IntConsumer consumer) {
    return (IntStream)(convert(wrappedValue.peek(consumer)));
  }
  public final IntStream parallel() {
    return (IntStream)(convert(wrappedValue.parallel()));
  }
  public final BaseStream parallel_2() {
    return (BaseStream)(BaseStream$VivifiedWrapper.convert(((java.util.stream.BaseStream)wrappedValue).parallel()));
  }
  public final BaseStream onClose(Runnable closeHandler) {
    return (BaseStream)(BaseStream$VivifiedWrapper.convert(wrappedValue.onClose(closeHandler)));
  }
  public final Stream mapToObj(IntFunction mapper) {
    return (Stream)(Stream$VivifiedWrapper.convert(wrappedValue.mapToObj(mapper)));
  }
  public final IntStream map(IntUnaryOperator mapper) {
    return (IntStream)(convert(wrappedValue.map(mapper)));
  }
  public final IntStream limit(long maxSize) {
    return (IntStream)(convert(wrappedValue.limit(maxSize)));
  }
  public final boolean isParallel() {
    return (boolean)(wrappedValue.isParallel());
  }
  /**
   * Only this mapper is adapted by FlatMapApiFlips before forwarding, because it returns streams.
   * The predicates and other functions go to the java stream unchanged.
   */
  public final IntStream flatMap(IntFunction mapper) {
    return (IntStream)(convert(wrappedValue.flatMap(FlatMapApiFlips.flipFunctionReturningStream(mapper))));
  }
  public final IntStream filter(IntPredicate predicate) {
    return (IntStream)(convert(wrappedValue.filter(predicate)));
  }
  public final IntStream dropWhile(IntPredicate predicate) {
    return (IntStream)(convert(wrappedValue.dropWhile(predicate)));
  }
  public final IntStream distinct() {
    return (IntStream)(convert(wrappedValue.distinct()));
  }
  public final boolean anyMatch(IntPredicate predicate) {
    return (boolean)(wrappedValue.anyMatch(predicate));
  }
  public final boolean allMatch(IntPredicate predicate) {
    return (boolean)(wrappedValue.allMatch(predicate));
  }
  // A stream that already wraps a j$ stream is unwrapped instead of wrapped again.
  public static IntStream convert(java.util.stream.IntStream delegate) {
    // null in gives null out.
    if (delegate == null) {
      return null;
    };
    // For example, if an IntStream$Wrapper holds j$ stream s, converting it yields s directly
    // instead of a wrapper nested inside a wrapper.
    if (delegate instanceof IntStream$Wrapper) {
      return ((IntStream$Wrapper)(delegate)).wrappedValue;
    };
    return new IntStream$VivifiedWrapper((java.util.stream.IntStream)(delegate));
  }
  /**
   * Hands back the java Iterator without conversion, to match the java.util.Iterator return type.
   * iterator_2 returns the j$ PrimitiveIterator.OfInt.
   */
  public final Iterator iterator() {
    return (Iterator)(((java.util.stream.BaseStream)wrappedValue).iterator());
  }
  public final PrimitiveIterator.OfInt iterator_2() {
    return (PrimitiveIterator.OfInt)(PrimitiveIterator$OfInt$VivifiedWrapper.convert(wrappedValue.iterator()));
  }
  public final OptionalInt findFirst() {
    return (OptionalInt)(OptionalConversions.convert(wrappedValue.findFirst()));
  }
  public final OptionalInt findAny() {
    return (OptionalInt)(OptionalConversions.convert(wrappedValue.findAny()));
  }
  public final boolean noneMatch(IntPredicate predicate) {
    return (boolean)(wrappedValue.noneMatch(predicate));
  }
  /**
   * Wraps the spliterator as a generic j$ Spliterator; spliterator_2 wraps the same call as
   * Spliterator.OfInt.
   */
  public final Spliterator spliterator() {
    return (Spliterator)(Spliterator$VivifiedWrapper.convert(((java.util.stream.BaseStream)wrappedValue).spliterator()));
  }
  public final Spliterator.OfInt spliterator_2() {
    return (Spliterator.OfInt)(Spliterator$OfInt$VivifiedWrapper.convert(wrappedValue.spliterator()));
  }
  /**
   * Each int is widened to long, and the java LongStream is wrapped through
   * LongStream$VivifiedWrapper.
   */
  public final LongStream asLongStream() {
    return (LongStream)(LongStream$VivifiedWrapper.convert(wrappedValue.asLongStream()));
  }
  public final Object collect(Supplier supplier,ObjIntConsumer accumulator,BiConsumer combiner) {
    return (Object)(wrappedValue.collect(supplier,accumulator,combiner));
  }
  /**
   * The java sum returns an int and wraps around on overflow. For example, summing
   * Integer.MAX_VALUE and 1 gives Integer.MIN_VALUE.
   */
  public final int sum() {
    return (int)(wrappedValue.sum());
  }
  public final OptionalInt min() {
    return (OptionalInt)(OptionalConversions.convert(wrappedValue.min()));
  }
  public final OptionalInt reduce(IntBinaryOperator operator) {
    return (OptionalInt)(OptionalConversions.convert(wrappedValue.reduce(operator)));
  }
  /**
   * Each int becomes a double. Every int fits exactly, so no value changes.
   */
  public final DoubleStream asDoubleStream() {
    return (DoubleStream)(DoubleStream$VivifiedWrapper.convert(wrappedValue.asDoubleStream()));
  }
  public final OptionalInt max() {
    return (OptionalInt)(OptionalConversions.convert(wrappedValue.max()));
  }
  /**
   * The average is an OptionalDouble even for int elements, and it is empty for an empty stream;
   * OptionalConversions maps it to the j$ type.
   */
  public final OptionalDouble average() {
    return (OptionalDouble)(OptionalConversions.convert(wrappedValue.average()));
  }
  /**
   * The java statistics object is turned into the j$ IntSummaryStatistics by
   * IntSummaryStatisticsConversions.
   */
  public final IntSummaryStatistics summaryStatistics() {
    return (IntSummaryStatistics)(IntSummaryStatisticsConversions.convert(wrappedValue.summaryStatistics()));
  }
  public final Stream boxed() {
    return (Stream)(Stream$VivifiedWrapper.convert(wrappedValue.boxed()));
  }
  public final DoubleStream mapToDouble(IntToDoubleFunction mapper) {
    return (DoubleStream)(DoubleStream$VivifiedWrapper.convert(wrappedValue.mapToDouble(mapper)));
  }
  public final int reduce(int identity,IntBinaryOperator operator) {
    return (int)(wrappedValue.reduce(identity,operator));
  }
  public final LongStream mapToLong(IntToLongFunction mapper) {
    return (LongStream)(LongStream$VivifiedWrapper.convert(wrappedValue.mapToLong(mapper)));
  }
  public final void forEach(IntConsumer action) {
    wrappedValue.forEach(action);
  }
  /**
   * The count is a long even though the elements are int, so counts above Integer.MAX_VALUE do not
   * wrap.
   */
  public final long count() {
    return (long)(wrappedValue.count());
  }
  public final int[] toArray() {
    return (int[])(wrappedValue.toArray());
  }
  /**
   * Unwraps other when it is an IntStream$VivifiedWrapper, so two wrappers around one java stream
   * are equal. hashCode forwards to match.
   */
  public boolean equals(Object other) {
    return (boolean)(wrappedValue.equals((other instanceof IntStream$VivifiedWrapper) ? (((IntStream$VivifiedWrapper)(other)).wrappedValue) : (other)));
  }
  public int hashCode() {
    return (int)(wrappedValue.hashCode());
  }
  public final void forEachOrdered(IntConsumer action) {
    wrappedValue.forEachOrdered(action);
  }
  /**
   * Closes the java stream and triggers its onClose handlers.
   */
  public final void close() {
    wrappedValue.close();
  }
}
