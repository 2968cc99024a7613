/*
 * Loads the command rows of one saved model as a coroutine body. create makes a fresh task bound
 * to the new continuation, and invoke runs that task's body straight through. invokeSuspend
 * reaches the view model only through postListEvent$default, first with a loading event and then
 * with either the rows or the failure message.
 */
package control;

import app.remote.control.RemoteViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body started by DbRemoteActivity: loads every command row of the saved model and posts
 * them on listEvents.
 */
public final class LoadModelTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the scope handed to create; invokeSuspend never reads it.
     */
    public Object L$0;
    public final String modelAc;
    public final RemoteViewModel this$0;

    public LoadModelTask(RemoteViewModel remoteViewModel, String modelAc, Continuation continuation) {
        super(2, continuation);
        this.this$0 = remoteViewModel;
        this.modelAc = modelAc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadModelTask task = new LoadModelTask(this.this$0, this.modelAc, continuation);
        task.L$0 = obj;
        return task;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        LoadModelTask task = (LoadModelTask) create(coroutineScope, (Continuation) continuation);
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
            RemoteViewModel.postListEvent$default(remoteViewModel, true, null, null, 6);
            // Each set bit of the last argument leaves that parameter at its default: 5 is binary
            // 101, so only the second argument, the rows from getRemotesByFragment, is posted as
            // given.
            RemoteViewModel.postListEvent$default(remoteViewModel, false, remoteViewModel.irRepository.getRemotesByFragment(this.modelAc), null, 5);
        } catch (Throwable th) {
            // Any throwable from the query lands here; String.valueOf turns a null message into
            // the text "null", and 3 (binary 011) keeps only the message.
            RemoteViewModel.postListEvent$default(remoteViewModel, false, null, String.valueOf(th.getMessage()), 3);
        }
        return Unit.INSTANCE;
    }
}
