/*
 * Sends a power toggle as a coroutine body. It posts a loading event on the view model's
 * remoteEvents and asks RemoteIrController.findPowerRemote for a Remote matching the captured
 * state and list. It then either posts that Remote and flips the stored state, or posts the caught
 * exception's message. create copies the captured fields onto a fresh instance, and invoke runs
 * invokeSuspend to the end in one call, since the body never suspends.
 */
package app.remote.control;

import kotlin.ResultKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;

import com.lanvatro.fenrivio.model.Remote;
import com.lanvatro.fenrivio.model.RemoteState;

import app.fenrivio.ir.RemoteIrController;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class PowerToggleAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives the scope argument from create; invokeSuspend does not read it.
     */
    public Object L$0;
    public final ArrayList<Remote> list;
    public final RemoteState state;
    public final RemoteViewModel this$0;

    public PowerToggleAction(RemoteViewModel remoteViewModel, RemoteState remoteState, ArrayList<Remote> list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = remoteViewModel;
        this.state = remoteState;
        this.list = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PowerToggleAction powerToggleAction = new PowerToggleAction(this.this$0, this.state, this.list, continuation);
        powerToggleAction.L$0 = obj;
        return powerToggleAction;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        PowerToggleAction powerToggleAction = (PowerToggleAction) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        powerToggleAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // invoke passes Unit here, so this rethrow only fires for a failure value handed in some
        // other way.
        ResultKt.throwOnFailure(obj);
        RemoteViewModel remoteViewModel = this.this$0;
        RemoteState remoteState = this.state;
        ArrayList<Remote> arrayList = this.list;
        Object result;
        try {
            // Mask 6 keeps the true flag and clears remote and message, giving observers a bare
            // loading event before the lookup.
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, true, null, null, 6);
            remoteViewModel.irRepository.getClass();
            result = RemoteIrController.findPowerRemote(remoteState, arrayList);
        } catch (Throwable th) {
            // Any throwable from the loading post or the lookup becomes a failure value, so it is
            // reported below rather than leaving the coroutine.
            result = ResultKt.createFailure(th);
        }
        if (!(result instanceof Result.Failure)) {
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, false, (Remote) result, null, 5);
            // Flip the stored power state after a successful send
            if (StringsKt.endsWith(remoteState.getState(), "remote_off", false)) {
                remoteState.setState("remote_on");
            } else {
                remoteState.setState("remote_off");
            }
            // The same RemoteState instance, now changed, is posted to stateEvents.
            remoteViewModel.stateEvents.postValue(remoteState);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            // Mask 3 keeps only the message; a null exception message arrives as the text "null".
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, false, null, String.valueOf(error.getMessage()), 3);
        }
        return Unit.INSTANCE;
    }
}
