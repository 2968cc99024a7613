/*
 * Fetches the Remote for the captured state's mode through
 * RemoteIrController.findTempRemoteForMode and reports it on the view model's remoteEvents. The
 * sequence is a loading event, then the found Remote, or the message of whatever the lookup threw.
 * The view model, state and list are fixed at construction. create builds a new instance around a
 * new continuation, and invoke then runs invokeSuspend straight through. The RemoteState itself is
 * only read, never changed, and stateEvents is not touched.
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

public final class SendPresetAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives the object passed to create; nothing in the body uses it.
     */
    public Object L$0;
    public final ArrayList<Remote> list;
    public final RemoteState state;
    public final RemoteViewModel this$0;

    public SendPresetAction(RemoteViewModel remoteViewModel, RemoteState remoteState, ArrayList<Remote> arrayList, Continuation continuation) {
        super(2, continuation);
        this.this$0 = remoteViewModel;
        this.state = remoteState;
        this.list = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SendPresetAction sendPresetAction = new SendPresetAction(this.this$0, this.state, this.list, continuation);
        sendPresetAction.L$0 = obj;
        return sendPresetAction;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SendPresetAction sendPresetAction = (SendPresetAction) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        sendPresetAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // With Unit passed in by invoke, this check does not throw.
        ResultKt.throwOnFailure(obj);
        RemoteViewModel remoteViewModel = this.this$0;
        RemoteState remoteState = this.state;
        ArrayList<Remote> arrayList = this.list;
        Object result;
        try {
            // Mask 6: loading flag true, remote and message cleared.
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, true, null, null, 6);
            remoteViewModel.irRepository.getClass();
            result = RemoteIrController.findTempRemoteForMode(remoteState, arrayList);
        } catch (Throwable th) {
            // A thrown lookup is captured as a failure so the error event below can report it.
            result = ResultKt.createFailure(th);
        }
        if (!(result instanceof Result.Failure)) {
            // Mask 5 keeps the remote, which may be null, and clears the loading flag.
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, false, (Remote) result, null, 5);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            // Mask 3 sends only the message; the flag goes false and the remote stays null.
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, false, null, String.valueOf(error.getMessage()), 3);
        }
        return Unit.INSTANCE;
    }
}
