/*
 * Builds the device names from two sources, the database brands and the asset file names, as a
 * coroutine body. create binds a new continuation and invoke runs the body to completion.
 * invokeSuspend posts a loading event, then either the sorted list or an error, on the view model.
 */
package viewmodel;

import app.remote.control.RemoteViewModel;

import app.fenrivio.ir.RemoteIrController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body started by SelectDeviceActivity: builds the device-name list and posts it on
 * deviceNameEvents. Database brands carry the "(1)" mark (DeviceClickListener opens
 * ModelContainerActivity1 for them with the mark removed); the JSON brands are the files of
 * assets/remotes/ac, shown with a capital initial (ModelContainerActivity2 lower-cases the name
 * again). The list is sorted ignoring case.
 */
public final class LoadRemotesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final RemoteViewModel this$0;

    public LoadRemotesTask(RemoteViewModel remoteViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = remoteViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadRemotesTask task = new LoadRemotesTask(this.this$0, continuation);
        task.L$0 = obj;
        return task;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        LoadRemotesTask task = (LoadRemotesTask) create(coroutineScope, (Continuation) continuation);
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
            RemoteViewModel.postDeviceNamesEvent$default(remoteViewModel, true, null, null, 6);
            RemoteIrController repository = remoteViewModel.irRepository;
            ArrayList<String> names = new ArrayList<>();
            for (String brand : repository.getAllBrands()) {
                // A brand "Abc" becomes "Abc(1)"; the mark lets the click handler tell database
                // brands from JSON ones.
                names.add(brand + "(1)");
            }
            String[] files = repository.context.getAssets().list("remotes/ac");
            // With a null listing only the database brands are posted.
            if (files != null) {
                for (String file : files) {
                    // The first character is upper-cased in the root locale, so "abc" becomes
                    // "Abc" on any device language.
                    names.add(file.substring(0, 1).toUpperCase(Locale.ROOT) + file.substring(1));
                }
            }
            // The comparison ignores case, so "Abc", "bcd(1)" and "Cde" keep that order where a
            // plain sort would put the lower-case name last; the sort is stable, so names equal
            // apart from case keep their insertion order.
            Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
            // 5 is binary 101, so the list is the only argument posted as given.
            RemoteViewModel.postDeviceNamesEvent$default(remoteViewModel, false, names, null, 5);
        } catch (Throwable th) {
            // A failure from the database or from the asset listing ends here as a single message
            // event.
            RemoteViewModel.postDeviceNamesEvent$default(remoteViewModel, false, null, String.valueOf(th.getMessage()), 3);
        }
        return Unit.INSTANCE;
    }
}
