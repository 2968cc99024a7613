/*
 * Looks up a Remote for a captured state and list through RemoteIrController.findFanRemote and
 * reports the outcome on the view model's remoteEvents. It posts a loading event first, then
 * either the Remote found or the failing exception's message. runCommand launches it in
 * viewModelScope. create copies the captured fields onto a fresh instance with the new
 * continuation, and invoke runs the body to completion at once. Unlike the power and temperature
 * actions, it leaves the RemoteState unchanged and posts nothing to stateEvents.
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

public final class SendCommandAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the scope argument; the body does not read it.
     */
    public Object L$0;
    public final ArrayList<Remote> list;
    public final RemoteState remoteState;
    public final RemoteViewModel this$0;

    public SendCommandAction(RemoteViewModel remoteViewModel, RemoteState remoteState, ArrayList<Remote> arrayList, Continuation continuation) {
        super(2, continuation);
        this.this$0 = remoteViewModel;
        this.remoteState = remoteState;
        this.list = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SendCommandAction sendCommandAction = new SendCommandAction(this.this$0, this.remoteState, this.list, continuation);
        sendCommandAction.L$0 = obj;
        return sendCommandAction;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SendCommandAction sendCommandAction = (SendCommandAction) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        sendCommandAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RemoteViewModel remoteViewModel = this.this$0;
        RemoteState remoteState = this.remoteState;
        ArrayList<Remote> arrayList = this.list;
        Object result;
        try {
            // The loading event goes out before the lookup. Being a postValue, it can be replaced
            // by the result post if both arrive before the main thread runs.
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, true, null, null, 6);
            remoteViewModel.irRepository.getClass();
            result = RemoteIrController.findFanRemote(remoteState, arrayList);
        } catch (Throwable th) {
            // Exceptions from the lookup are turned into a failure value here, so they do not
            // escape the coroutine.
            result = ResultKt.createFailure(th);
        }
        if (!(result instanceof Result.Failure)) {
            // A null lookup result still counts as success and is posted with an empty remote
            // field.
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, false, (Remote) result, null, 5);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            // String.valueOf turns a null message into the text "null".
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, false, null, String.valueOf(error.getMessage()), 3);
        }
        return Unit.INSTANCE;
    }
}
