/*
 * Suspending task storage. The current task is a LoginParams value that can be saved and loaded,
 * and the task record is a PlaceLabel that can be saved and loaded. There are also a count by int
 * type, a pending-task check, and progress updates with current and total values. The clear, reset
 * and refresh operations resume with Unit.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TaskRepository {
    Object clearTasks(Continuation<? super Unit> $completion);

    Object countTasks(int type, Continuation<? super Integer> $completion);

    Object hasPendingTask(Continuation<? super Boolean> $completion);

    Object loadCurrentTask(Continuation<? super LoginParams> $completion);

    Object loadTasks(Continuation<? super PlaceLabel> $completion);

    Object refreshTasks(Continuation<? super Unit> $completion);

    Object resetTasks(Continuation<? super Unit> $completion);

    Object saveTask(LoginParams loginParams, Continuation<? super Unit> $completion);

    Object saveTaskRecord(PlaceLabel placeLabel, Continuation<? super Unit> $completion);

    Object updateProgress(int current, int total, Continuation<? super Unit> $completion);
}
