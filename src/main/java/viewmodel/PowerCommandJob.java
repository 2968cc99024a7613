/*
 * Runs one power-command lookup for a model on a coroutine. create copies the captured view model,
 * model name and command into a fresh instance bound to the given scope, and invoke runs that
 * instance's body at once. The body asks irRepository for the matching row and posts it when one
 * exists. Any throwable from the lookup or the post is printed and swallowed, so on failure the
 * observer gets no event at all.
 */
package viewmodel;

import app.remote.control.RemoteViewModel;

import com.lanvatro.fenrivio.model.Remote;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body started by a model page's power button: finds the model's "PowerOn" or "PowerOff"
 * row and posts it on remoteEvents. The only observer transmits the posted row, so nothing (not even
 * a loading flag) is posted when the row is missing or the read fails.
 */
public final class PowerCommandJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final String modelName;
    public final String command;
    public final RemoteViewModel this$0;

    public PowerCommandJob(RemoteViewModel remoteViewModel, String modelName, String command, Continuation continuation) {
        super(2, continuation);
        this.this$0 = remoteViewModel;
        this.modelName = modelName;
        this.command = command;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PowerCommandJob task = new PowerCommandJob(this.this$0, this.modelName, this.command, continuation);
        // L$0 keeps the scope object passed to create; the body never reads it.
        task.L$0 = obj;
        return task;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        PowerCommandJob task = (PowerCommandJob) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so invoke runs it to the end on the calling thread and
        // then returns Unit.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any lookup is made.
        ResultKt.throwOnFailure(obj);
        RemoteViewModel remoteViewModel = this.this$0;
        try {
            Remote remote = remoteViewModel.irRepository.findRemote(this.modelName, this.command);
            if (remote != null) {
                // Mask 5 sets the default bits of the first and third parameters, so only the
                // second argument, the found row, reaches the event; the passed false and null are
                // ignored.
                RemoteViewModel.postRemoteEvent$default(remoteViewModel, false, remote, null, 5);
            }
        } catch (Throwable th) {
            // Because of this catch, a failed read leaves the screen as it was: no row and no
            // message is posted.
            th.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
