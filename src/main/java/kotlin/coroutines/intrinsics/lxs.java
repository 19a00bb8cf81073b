package kotlin.coroutines.intrinsics;

public class lxs extends IntrinsicsKt__IntrinsicsJvmKt {
    /**
     * Returns the marker a suspending function hands back when it has suspended instead of
     * completing.
     */
    public static final Object OOoo() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
