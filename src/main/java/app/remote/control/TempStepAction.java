/*
 * Sends a one-step temperature change through RemoteIrController.findTempStepRemote, passing the
 * captured state, list and step. It posts loading and result events on the view model's
 * remoteEvents like the other actions, adjusts the stored temperature when a Remote comes back,
 * and posts the state to stateEvents. create carries the step along with the other captured
 * fields, and invoke runs the body in one call.
 */
package app.remote.control;

import kotlin.ResultKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.lanvatro.fenrivio.model.Remote;
import com.lanvatro.fenrivio.model.RemoteState;

import app.fenrivio.ir.RemoteIrController;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class TempStepAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final ArrayList<Remote> list;
    public final RemoteState state;
    /**
     * Direction of the change: 1 raises the temperature, any other value lowers it.
     */
    public final int step;
    public final RemoteViewModel this$0;

    public TempStepAction(RemoteViewModel remoteViewModel, RemoteState remoteState, ArrayList<Remote> arrayList, int i, Continuation continuation) {
        super(2, continuation);
        this.this$0 = remoteViewModel;
        this.state = remoteState;
        this.list = arrayList;
        this.step = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TempStepAction tempStepAction = new TempStepAction(this.this$0, this.state, this.list, this.step, continuation);
        tempStepAction.L$0 = obj;
        return tempStepAction;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        TempStepAction tempStepAction = (TempStepAction) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        tempStepAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RemoteViewModel remoteViewModel = this.this$0;
        RemoteState remoteState = this.state;
        ArrayList<Remote> arrayList = this.list;
        int i = this.step;
        Object result;
        try {
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, true, null, null, 6);
            remoteViewModel.irRepository.getClass();
            // The step is also passed to the lookup, so it can pick a code for the target
            // temperature.
            result = RemoteIrController.findTempStepRemote(remoteState, arrayList, i);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if (!(result instanceof Result.Failure)) {
            Remote remote = (Remote) result;
            // The remote is posted before the temperature is adjusted, and both posts use
            // postValue.
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, false, remote, null, 5);
            // A step of 1 raises the temperature, anything else lowers it
            if (remote != null) {
                // With temp 24, a step of 1 gives 25, while a step of -1 or 0 gives 23; no range
                // limit is applied here.
                remoteState.setTemp(i == 1 ? remoteState.getTemp() + 1 : remoteState.getTemp() - 1);
            }
            // Posted whenever nothing was thrown, so a null result still sends the unchanged
            // state.
            remoteViewModel.stateEvents.postValue(remoteState);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            // The message, or "null" if it has none, is posted with the loading flag cleared.
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, false, null, String.valueOf(error.getMessage()), 3);
        }
        return Unit.INSTANCE;
    }
}
