/*
 * Loads the models of one brand as a coroutine body. create binds a fresh task to the new
 * continuation, and invoke runs it straight through. invokeSuspend posts to the view model only
 * through postCommandEvent$default, first with a loading event and then with either the models or
 * the failure message.
 */
package viewmodel;

import app.remote.control.RemoteViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body started by ModelContainerActivity1: loads the distinct models of one brand and posts
 * them on commandEvents.
 */
public final class BrandLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the scope handed to create; invokeSuspend never reads it.
     */
    public Object L$0;
    public final String brand;
    public final RemoteViewModel this$0;

    public BrandLoadJob(RemoteViewModel remoteViewModel, String brand, Continuation continuation) {
        super(2, continuation);
        this.this$0 = remoteViewModel;
        this.brand = brand;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BrandLoadJob task = new BrandLoadJob(this.this$0, this.brand, continuation);
        task.L$0 = obj;
        return task;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        BrandLoadJob task = (BrandLoadJob) create(coroutineScope, (Continuation) continuation);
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
            RemoteViewModel.postCommandEvent$default(remoteViewModel, true, null, null, 6);
            // A set bit in the last argument keeps that parameter at its default; 5 is binary 101,
            // so only the second argument, the models from getFragmentsByBrand, is posted as
            // given.
            RemoteViewModel.postCommandEvent$default(remoteViewModel, false, remoteViewModel.irRepository.getFragmentsByBrand(this.brand), null, 5);
        } catch (Throwable th) {
            // Any throwable from the query ends here as a message event; a null message becomes
            // the text "null", and 3 (binary 011) keeps only the message.
            RemoteViewModel.postCommandEvent$default(remoteViewModel, false, null, String.valueOf(th.getMessage()), 3);
        }
        return Unit.INSTANCE;
    }
}
