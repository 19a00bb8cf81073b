/*
 * Adapts a java.util.stream.DoubleStream to the j$ DoubleStream interface by forwarding every call
 * to the held java stream. Results that are streams, optionals, iterators, spliterators or summary
 * statistics go back through the matching convert method, so callers keep getting j$ types.
 * Primitives, arrays and collected objects pass through unchanged. Functional arguments reach the
 * java stream as given, except the flatMap mapper, which is first adapted by FlatMapApiFlips. The
 * held stream keeps java stream rules, so each wrapper's stream can take only one chaining step or
 * terminal operation.
 */
package j$.util.stream;

import j$.util.DoubleSummaryStatistics;
import j$.util.DoubleSummaryStatisticsConversions;
import j$.util.OptionalConversions;
import j$.util.OptionalDouble;
import j$.util.PrimitiveIterator;
import j$.util.PrimitiveIterator$OfDouble$VivifiedWrapper;
import j$.util.Spliterator;
import j$.util.Spliterator$OfDouble$VivifiedWrapper;
import j$.util.Spliterator$VivifiedWrapper;

import java.util.Iterator;
import java.util.function.BiConsumer;
import java.util.function.DoubleBinaryOperator;
import java.util.function.DoubleConsumer;
import java.util.function.DoubleFunction;
import java.util.function.DoublePredicate;
import java.util.function.DoubleToIntFunction;
import java.util.function.DoubleToLongFunction;
import java.util.function.DoubleUnaryOperator;
import java.util.function.ObjDoubleConsumer;
import java.util.function.Supplier;

public final class DoubleStream$VivifiedWrapper implements DoubleStream {
  /**
   * The java stream that every call forwards to. It is public and final, and equals reads it from
   * the other wrapper.
   */
  public final java.util.stream.DoubleStream wrappedValue;
  /**
   * Private, so convert is the only way to build an instance, and its null and unwrap checks apply
   * to each one.
   */
  private DoubleStream$VivifiedWrapper(java.util.stream.DoubleStream delegate) {
    this.wrappedValue = delegate;
  }
  /**
   * unordered is typed as a j$ BaseStream, so its result goes through BaseStream$VivifiedWrapper
   * rather than through this class's convert.
   */
  public final BaseStream unordered() {
    return (BaseStream)(BaseStream$VivifiedWrapper.convert(wrappedValue.unordered()));
  }
  /**
   * Each intermediate operation builds a new java stream and rewraps it with convert. The
   * receiver's stream is then used up, and calling it again makes the java stream throw
   * IllegalStateException.
   */
  public final DoubleStream takeWhile(DoublePredicate predicate) {
    return (DoubleStream)(convert(wrappedValue.takeWhile(predicate)));
  }
  public final DoubleStream skip(long n) {
    return (DoubleStream)(convert(wrappedValue.skip(n)));
  }
  public final DoubleStream sequential() {
    return (DoubleStream)(convert(wrappedValue.sequential()));
  }
  /**
   * Makes the same java call as sequential, but through the BaseStream type, and wraps the result
   * as a j$ BaseStream; parallel_2 follows the same pattern.
   */
  public final BaseStream sequential_2() {
    return (BaseStream)(BaseStream$VivifiedWrapper.convert(((java.util.stream.BaseStream)wrappedValue).sequential()));
  }
  public final DoubleStream sorted() {
    return (DoubleStream)(convert(wrappedValue.sorted()));
  }
  public final DoubleStream peek(DoubleConsumer consumer) {
    return (DoubleStream)(convert(wrappedValue.peek(consumer)));
  }
  public final DoubleStream parallel() {
    return (DoubleStream)(convert(wrappedValue.parallel()));
  }
  public final BaseStream parallel_2() {
    return (BaseStream)(BaseStream$VivifiedWrapper.convert(((java.util.stream.BaseStream)wrappedValue).parallel()));
  }
  /**
   * The handler runs when close is called on the returned stream or on any stream in the same
   * pipeline.
   */
  public final BaseStream onClose(Runnable closeHandler) {
    return (BaseStream)(BaseStream$VivifiedWrapper.convert(wrappedValue.onClose(closeHandler)));
  }
  public final Stream mapToObj(DoubleFunction mapper) {
    return (Stream)(Stream$VivifiedWrapper.convert(wrappedValue.mapToObj(mapper)));
  }
  public final DoubleStream map(DoubleUnaryOperator mapper) {
    return (DoubleStream)(convert(wrappedValue.map(mapper)));
  }
  public final DoubleStream limit(long maxSize) {
    return (DoubleStream)(convert(wrappedValue.limit(maxSize)));
  }
  public final boolean isParallel() {
    return (boolean)(wrappedValue.isParallel());
  }
  /**
   * The mapper returns streams rather than plain values, so
   * FlatMapApiFlips.flipFunctionReturningStream adapts it before the java flatMap receives it.
   */
  public final DoubleStream flatMap(DoubleFunction mapper) {
    return (DoubleStream)(convert(wrappedValue.flatMap(FlatMapApiFlips.flipFunctionReturningStream(mapper))));
  }
  public final DoubleStream filter(DoublePredicate predicate) {
    return (DoubleStream)(convert(wrappedValue.filter(predicate)));
  }
  public final DoubleStream dropWhile(DoublePredicate predicate) {
    return (DoubleStream)(convert(wrappedValue.dropWhile(predicate)));
  }
  public final DoubleStream distinct() {
    return (DoubleStream)(convert(wrappedValue.distinct()));
  }
  public final boolean anyMatch(DoublePredicate predicate) {
    return (boolean)(wrappedValue.anyMatch(predicate));
  }
  public final boolean allMatch(DoublePredicate predicate) {
    return (boolean)(wrappedValue.allMatch(predicate));
  }
  // A stream that already wraps a j$ stream is unwrapped instead of wrapped again.
  public static DoubleStream convert(java.util.stream.DoubleStream delegate) {
    // A null java stream becomes null, so an absent stream stays absent on the j$ side.
    if (delegate == null) {
      return null;
    };
    // For example, if a j$ stream s is held by a DoubleStream$Wrapper w, convert(w) returns s
    // itself, so a round trip gives back the original object.
    if (delegate instanceof DoubleStream$Wrapper) {
      return ((DoubleStream$Wrapper)(delegate)).wrappedValue;
    };
    return new DoubleStream$VivifiedWrapper((java.util.stream.DoubleStream)(delegate));
  }
  /**
   * Returns the java Iterator as is, because the declared type is java.util.Iterator. iterator_2
   * gives the j$ PrimitiveIterator.OfDouble view of the same call.
   */
  public final Iterator iterator() {
    return (Iterator)(((java.util.stream.BaseStream)wrappedValue).iterator());
  }
  public final PrimitiveIterator.OfDouble iterator_2() {
    return (PrimitiveIterator.OfDouble)(PrimitiveIterator$OfDouble$VivifiedWrapper.convert(wrappedValue.iterator()));
  }
  /**
   * The java optional, which is empty when the stream has no elements, is turned into a j$
   * OptionalDouble by OptionalConversions. min, max, average and the one-argument reduce do the
   * same.
   */
  public final OptionalDouble findFirst() {
    return (OptionalDouble)(OptionalConversions.convert(wrappedValue.findFirst()));
  }
  public final OptionalDouble findAny() {
    return (OptionalDouble)(OptionalConversions.convert(wrappedValue.findAny()));
  }
  public final boolean noneMatch(DoublePredicate predicate) {
    return (boolean)(wrappedValue.noneMatch(predicate));
  }
  /**
   * Gives the generic j$ Spliterator view, while spliterator_2 wraps the same java spliterator as
   * a j$ Spliterator.OfDouble.
   */
  public final Spliterator spliterator() {
    return (Spliterator)(Spliterator$VivifiedWrapper.convert(((java.util.stream.BaseStream)wrappedValue).spliterator()));
  }
  public final Spliterator.OfDouble spliterator_2() {
    return (Spliterator.OfDouble)(Spliterator$OfDouble$VivifiedWrapper.convert(wrappedValue.spliterator()));
  }
  public final Object collect(Supplier supplier,ObjDoubleConsumer accumulator,BiConsumer combiner) {
    return (Object)(wrappedValue.collect(supplier,accumulator,combiner));
  }
  public final DoubleSummaryStatistics summaryStatistics() {
    return (DoubleSummaryStatistics)(DoubleSummaryStatisticsConversions.convert(wrappedValue.summaryStatistics()));
  }
  public final OptionalDouble reduce(DoubleBinaryOperator operator) {
    return (OptionalDouble)(OptionalConversions.convert(wrappedValue.reduce(operator)));
  }
  public final double sum() {
    return (double)(wrappedValue.sum());
  }
  public final Stream boxed() {
    return (Stream)(Stream$VivifiedWrapper.convert(wrappedValue.boxed()));
  }
  public final double reduce(double identity,DoubleBinaryOperator operator) {
    return (double)(wrappedValue.reduce(identity,operator));
  }
  public final OptionalDouble min() {
    return (OptionalDouble)(OptionalConversions.convert(wrappedValue.min()));
  }
  public final OptionalDouble max() {
    return (OptionalDouble)(OptionalConversions.convert(wrappedValue.max()));
  }
  public final double[] toArray() {
    return (double[])(wrappedValue.toArray());
  }
  public final OptionalDouble average() {
    return (OptionalDouble)(OptionalConversions.convert(wrappedValue.average()));
  }
  public final LongStream mapToLong(DoubleToLongFunction mapper) {
    return (LongStream)(LongStream$VivifiedWrapper.convert(wrappedValue.mapToLong(mapper)));
  }
  public final IntStream mapToInt(DoubleToIntFunction mapper) {
    return (IntStream)(IntStream$VivifiedWrapper.convert(wrappedValue.mapToInt(mapper)));
  }
  public final void forEach(DoubleConsumer action) {
    wrappedValue.forEach(action);
  }
  public final long count() {
    return (long)(wrappedValue.count());
  }
  /**
   * When other is a wrapper of this class it is unwrapped, so two wrappers over the same java
   * stream compare by that stream. hashCode also forwards, so equal wrappers hash alike.
   */
  public boolean equals(Object other) {
    return (boolean)(wrappedValue.equals((other instanceof DoubleStream$VivifiedWrapper) ? (((DoubleStream$VivifiedWrapper)(other)).wrappedValue) : (other)));
  }
  public int hashCode() {
    return (int)(wrappedValue.hashCode());
  }
  public final void forEachOrdered(DoubleConsumer action) {
    wrappedValue.forEachOrdered(action);
  }
  /**
   * Closes the held java stream, which runs the handlers added through onClose.
   */
  public final void close() {
    wrappedValue.close();
  }
}
