/*
 * Loads the list of saved remotes on a coroutine and reports its progress as status events. First
 * it posts a loading flag, then the list, or a message if anything throws. create and invoke build
 * a fresh instance and run its body at once; the body never suspends, so all posts happen inside
 * one invoke call.
 */
package viewmodel;

import app.remote.control.RemoteViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body started by MainActivity: reads every saved remote (ac_saved) and posts them on
 * statusEvents.
 */
public final class RemoteRefreshBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final RemoteViewModel this$0;

    public RemoteRefreshBlock(RemoteViewModel remoteViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = remoteViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RemoteRefreshBlock task = new RemoteRefreshBlock(this.this$0, continuation);
        task.L$0 = obj;
        return task;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        RemoteRefreshBlock task = (RemoteRefreshBlock) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RemoteViewModel remoteViewModel = this.this$0;
        try {
            // Mask 6 posts only the loading flag; mask 5 the result; mask 3 only the message.
            RemoteViewModel.postStatusEvent$default(remoteViewModel, true, null, null, 6);
            // getAllSavedAcs runs between the two posts; if it throws, the list post never happens
            // and control goes to the catch.
            RemoteViewModel.postStatusEvent$default(remoteViewModel, false, remoteViewModel.irRepository.getAllSavedAcs(), null, 5);
        } catch (Throwable th) {
            // String.valueOf turns a null exception message into the text "null", so the message
            // event is never posted with a null message.
            RemoteViewModel.postStatusEvent$default(remoteViewModel, false, null, String.valueOf(th.getMessage()), 3);
        }
        return Unit.INSTANCE;
    }
}
