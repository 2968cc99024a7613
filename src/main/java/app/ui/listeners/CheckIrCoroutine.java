/*
 * Written as the state machine a Kotlin suspend lambda becomes: label records where to resume,
 * create makes a fresh copy for each launch so label starts at 0, and invoke runs that copy until
 * the delay suspends it. The delay later resumes invokeSuspend with label 1, which jumps past the
 * delay to the final step.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.binding.HeaderBinding;

import com.lanvatro.fenrivio.R;
import com.lanvatro.fenrivio.ui.activity.CheckIrActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Coroutine body behind CheckIrActivity's test button, run on the main dispatcher. It shows
 * pb_loading for CHECK_DURATION_MS, then hides it and writes into tv_result whether the phone has
 * an IR emitter (activity.isReady, set by CheckIrClickListener just before the launch).
 */
public final class CheckIrCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public static final long CHECK_DURATION_MS = 1000L;
    /**
     * 0 before the delay, 1 after it is requested; any other value reaches the
     * IllegalStateException branch.
     */
    public int label;
    public final HeaderBinding binding;
    public final CheckIrActivity activity;

    public CheckIrCoroutine(HeaderBinding headerBinding, CheckIrActivity checkIrActivity, Continuation continuation) {
        super(2, continuation);
        this.binding = headerBinding;
        this.activity = checkIrActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new CheckIrCoroutine(this.binding, this.activity, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((CheckIrCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.binding.statusText.setText(null);
                this.binding.progressBar.setVisibility(View.VISIBLE);
                this.label = 1;
                // If delay completes without suspending, control falls through to the break and
                // the final step runs in this same call.
                if (DelayKt.delay(CHECK_DURATION_MS, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A cancellation during the delay arrives here as a failure and is rethrown, so
                // the spinner and the result text are then left as they were.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.binding.progressBar.setVisibility(View.GONE);
        // isReady is read now, after the delay, so a value set while waiting is the one shown.
        this.binding.statusText.setText(this.activity.isReady ? R.string.text_ir_supported : R.string.text_ir_not_supported);
        return Unit.INSTANCE;
    }
}
